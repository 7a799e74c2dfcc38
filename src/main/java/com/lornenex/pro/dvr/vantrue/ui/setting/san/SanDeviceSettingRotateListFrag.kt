/*
 * Shows the child options of one menu entry as switch rows and sends a tapped option to
 * RotateListPresenter. The rows come from the entry's secondList, which is set in initView and
 * replaced whenever the presenter calls setMenuInfo. A tap sets the loading resources and calls
 * setMenuItem. onSettingSuccess updates the row, marks the dialog successful and posts the current
 * entry as the fragment result, while showSettingFailed marks it failed. onDestroy drops the entry
 * and the adapter.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration

import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.mvp.setting.RotateListPresenter

import com.lornenex.pro.dvr.vantrue.mvp.setting.RotateListView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class SanDeviceSettingRotateListFrag : BaseSanDeviceSettingFrag<RotateListView, RotateListPresenter>(),
    RotateListView, OnItemClickListener {

    private lateinit var binding: FragDeviceSettingChildListBinding
    private var menuInfo: SanMenuInfoBean? = null
    /**
     * This is the inner ChildAdapter below; it is null until initView runs with a non-null
     * menuInfo, and again after onDestroy.
     */
    private var adapter: ChildAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(menuInfo: SanMenuInfoBean) = SanDeviceSettingRotateListFrag().apply {
            arguments = Bundle().apply {
                putParcelable("menu_info", menuInfo)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no menu entry, nothing is set up and the list stays empty.
        menuInfo?.let {
            binding.toolbar.toolbarTitle?.text = it.itemName
            adapter = ChildAdapter()
            adapter?.setOnItemClickListener(this@SanDeviceSettingRotateListFrag)
            //Add the divider
            val itemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!)
            binding.recyclerSettingList.apply {
                adapter = this@SanDeviceSettingRotateListFrag.adapter
                setHasFixedSize(true)
                addItemDecoration(itemDecoration)
            }
            // The rows are the entry's secondList, set after the adapter is attached.
            adapter?.setData(it.secondList)
        }
    }

    override fun getMenuTitle(): String? {
        // Uses the entry's cmd, not its name, as the menu title; returns null when there is no
        // entry.
        return menuInfo?.cmd
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        // getItem returns the row at the tapped position; it is cast back to SanMenuInfoBean
        // because the adapter is reached through its base type.
        presenter.setMenuItem((this.adapter!!.getItem(position) as SanMenuInfoBean))
    }

    override fun createPresenter(): RotateListPresenter {
        // Built with the activity rather than the fragment context.
        return RotateListPresenter(requireActivity())
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onSettingSuccess(menuInfo: SanMenuInfoBean) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        adapter?.updateItem(menuInfo)
        // The parameter shadows the field, so this.menuInfo posts the fragment's entry, which
        // setMenuInfo may have replaced.
        setFragmentResult(-1, bundleOf("menu_info" to this.menuInfo))
    }

    override fun setMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        // If the adapter does not exist yet, only the field changes; initView later reads it.
        adapter?.setData(menuInfo.secondList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing both makes later adapter?. and menuInfo?. calls do nothing.
        menuInfo = null
        adapter = null
    }

    inner class ChildAdapter : BaseRecyclerAdapter<SanMenuInfoBean, ChildViewHolder>() {

        init {
            // Registers setting_item for click dispatch; bindViewClickListener wires it up for
            // each new holder.
            addClickViewIds(R.id.setting_item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            val vh = ChildViewHolder(
                ItemSettingChildSwitchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            bindViewClickListener(vh, viewType)
            return vh
        }

        override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
            // Binds the data row at the same index as the holder.
            holder.bind(getData()[position])
        }
    }


    inner class ChildViewHolder(private val binding: ItemSettingChildSwitchBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            // The switch is selected only when itemKey is exactly "1"; "0", an empty string or any
            // other value leaves it unselected.
            binding.switchIcon.isSelected = data.itemKey == "1"
            binding.itemTitle.text = data.itemName
        }
    }

    override fun isMenuEnabled(): Boolean {
        return false
    }

}
