/*
 * Shows a region list that mixes selectable region rows with letter header rows, using each item's
 * itemType to pick the layout. Type 0 gets a ContentViewHolder that shows a selection mark, and
 * any other type gets a GroupViewHolder that shows only the letter. selectItem rewrites the
 * isSelected flag on every item and redraws every row. findPositionByLetter finds the adapter
 * position of a header so the list can jump to it.
 */
package com.lornenex.pro.dvr.vantrue.ui.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.RegionInfoItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemRegionContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemRegionLetterContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class RegionListAdapter : BaseRecyclerAdapter<RegionInfoItemInfo, BaseViewHolder<RegionInfoItemInfo>>() {
    override fun onBindViewHolder(holder: BaseViewHolder<RegionInfoItemInfo>, position: Int) {
        holder.bind(getDataList()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RegionInfoItemInfo> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any viewType other than 0 is treated as a header. Header rows skip setupViewHolder, so
        // only content rows get the setup that registration applies.
        return if (viewType == 0) {
            val binding = ItemRegionContentBinding.inflate(layoutInflater, parent, false)
            ContentViewHolder(binding).also { holder ->
                setupViewHolder(holder, viewType)
            }
        } else {
            val binding = ItemRegionLetterContentBinding.inflate(layoutInflater, parent, false)
            GroupViewHolder(binding)
        }
    }

    /**
     * Items are matched by itemName, so every item with the same name is selected, headers
     * included, and all other items are cleared. If no name matches, every item ends up
     * unselected.
     */
    fun selectItem(itemInfo: RegionInfoItemInfo){
        for (i in getDataList().indices){
            getDataList()[i].isSelected = itemInfo.itemName == getDataList()[i].itemName
        }
        // Notifies the whole range, because any row may have changed its flag.
        notifyItemRangeChanged(0, getDataList().size)
    }

    override fun getItemViewType(position: Int): Int {
        return getDataList()[position].itemType
    }

    inner class ContentViewHolder(
        val binding: ItemRegionContentBinding
    ) : BaseViewHolder<RegionInfoItemInfo>(binding.root) {
        override fun bind(data: RegionInfoItemInfo) {
            binding.regionContent.text = data.itemName
            // INVISIBLE keeps the mark's space, so the row layout does not shift when the
            // selection changes.
            if(data.isSelected){
                binding.isSelected.visibility = View.VISIBLE
            }else{
                binding.isSelected.visibility = View.INVISIBLE
            }
        }
    }

    inner class GroupViewHolder(
        val binding: ItemRegionLetterContentBinding
    ) : BaseViewHolder<RegionInfoItemInfo>(binding.root) {
        override fun bind(data: RegionInfoItemInfo) {
            binding.letterContent.text = data.itemName
        }
    }

    // Letter group headers have item type 1
    fun findPositionByLetter(letter: String): Int {
        // The probe is compared with each element using RegionInfoItemInfo equality. The result is
        // -1 when no element equals it.
        return getDataList().indexOf(RegionInfoItemInfo(itemName = letter, itemType = 1))
    }
}
