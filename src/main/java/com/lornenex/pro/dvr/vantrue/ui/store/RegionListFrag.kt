/*
 * Builds one region page from the "dict" and "translate_tab" arguments that newInstance puts in.
 * The regions are sorted by their shown name, and a type-1 header item goes before the first
 * region of each first letter. Those letters also fill the side index. Tapping a letter scrolls
 * the list to its header, and tapping a row sends the item to the parent RegionTabSelectorDialog.
 * Without those arguments the page shows empty lists.
 */
package com.lornenex.pro.dvr.vantrue.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornenex.pro.dvr.vantrue.bean.DictInfoBean.Array01Bean.DictBean.Array02Bean.Array03Bean.Dict02Bean
import com.lornenex.pro.dvr.vantrue.bean.RegionInfoItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.DialogRegionListBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import java.io.Serializable

/**
 * One tab page of the region picker: the area's regions sorted by their shown name under letter
 * headers, with the letter index beside them. Picking a region marks it and hands it to the
 * picker, which keeps it until OK.
 */
class RegionListFrag : Fragment() {
    /**
     * Set in onCreateView, so it is only valid while the view exists.
     */
    private lateinit var binding: DialogRegionListBinding
    private val regionAdapter = RegionListAdapter()
    private val letterAdapter = RegionLetterSortListAdapter()

    companion object {
        private const val KEY_DICT = "dict"
        private const val KEY_TRANSLATE_TAB = "translate_tab"

        // The translation table is copied into a HashMap, because putSerializable needs a
        // Serializable value.
        fun newInstance(dict: ArrayList<Dict02Bean>, translateTab: Map<String, String>): RegionListFrag {
            return RegionListFrag().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_DICT, dict)
                    putSerializable(KEY_TRANSLATE_TAB, HashMap(translateTab) as Serializable)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRegionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give an empty list, and the page stays blank.
        val dict = arguments?.getParcelableArrayList<Dict02Bean>(KEY_DICT) ?: arrayListOf()
        // A missing or different value gives an empty table, so every region shows its raw key.
        val translateTab = arguments?.getSerializable(KEY_TRANSLATE_TAB) as? Map<String, String> ?: emptyMap()
        val regions = dict.map {
            // The shown name is the translation, or the key when there is none; itemKey always
            // keeps the key, and type 0 marks a region row.
            RegionInfoItemInfo(itemName = translateTab[it.string] ?: it.string, itemType = 0, itemKey = it.string, childList = it.array?.dict ?: arrayListOf())
        }.sortedBy { it.itemName ?: "" }
        val items = ArrayList<RegionInfoItemInfo>()
        val letters = ArrayList<String>()
        for (region in regions) {
            // The header letter is the shown name's first character in capitals; an empty name
            // gives the header "".
            val letter = region.itemName?.take(1)?.uppercase() ?: ""
            // The check keeps one header per letter; for example "Basel", "Bern" gives "B",
            // "Basel", "Bern".
            if (!letters.contains(letter)) {
                letters.add(letter)
                // A header row has type 1 and no key.
                items.add(RegionInfoItemInfo(itemName = letter, itemType = 1))
            }
            items.add(region)
        }
        binding.recyclerRegionList.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerRegionList.adapter = regionAdapter
        regionAdapter.setDataList(items)
        regionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, itemView: View, position: Int) {
                // Reads the adapter's current list at the tapped position, so the positions match
                // what is on screen.
                val item = regionAdapter.getDataList()[position]
                regionAdapter.selectItem(item)
                (parentFragment as? RegionTabSelectorDialog)?.setSelectedItem(item)
            }
        })
        binding.recyclerSort.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerSort.adapter = letterAdapter
        letterAdapter.setDataList(letters)
        letterAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, itemView: View, position: Int) {
                // letters and the index adapter share one order, so the tapped position names its
                // letter; a negative result means no match, and nothing scrolls.
                val target = regionAdapter.findPositionByLetter(letters[position])
                if (target >= 0) {
                    (binding.recyclerRegionList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(target, 0)
                }
            }
        })
    }
}
