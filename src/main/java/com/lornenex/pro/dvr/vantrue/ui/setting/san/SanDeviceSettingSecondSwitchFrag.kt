/*
 * Shows the second-level switch rows of one menu entry and sends a tapped row to
 * SecondSwitchPresenter. The rows are the entry's secondList, set in initView and replaced by
 * setMenuInfo. Unlike the rotate list, initView runs even with no entry, success posts no fragment
 * result, and onDestroy clears only menuInfo. Results come back through onSettingSuccess and
 * showSettingFailed, which update the row and the loading dialog state.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingChildSwitchListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.mvp.setting.SecondSwitchPresenter

import com.lornenex.pro.dvr.vantrue.mvp.setting.SecondSwitchView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class SanDeviceSettingSecondSwitchFrag : BaseSanDeviceSettingFrag<SecondSwitchView, SecondSwitchPresenter>(),
    SecondSwitchView, OnItemClickListener {

    private lateinit var binding: FragDeviceSettingChildSwitchBinding
    private var menuInfo: SanMenuInfoBean? = null
    /**
     * Created in initView whether or not menuInfo is present.
     */
    private var adapter: SanDeviceSettingChildSwitchListAdapter? = null

    companion object {
        fun newInstance(menuInfo: SanMenuInfoBean) = SanDeviceSettingSecondSwitchFrag().apply {
            arguments = Bundle().apply {
                putParcelable("menu_info", menuInfo)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no entry the title is set to null and setData receives null.
        binding.toolbar.toolbarTitle?.text = menuInfo?.itemName
        adapter = SanDeviceSettingChildSwitchListAdapter()
        adapter?.setOnItemClickListener(this)
        adapter?.setData(menuInfo?.secondList)
        binding.recyclerSettingList.adapter = adapter
        //Add the divider
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!)
        binding.recyclerSettingList.addItemDecoration(itemDecoration)
    }

    override fun getMenuTitle(): String? {
        return menuInfo?.cmd
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        // This local shadows the field; only the tapped row is sent, and the stored entry is left
        // unchanged.
        val menuInfo = this.adapter!!.getItem(position) as SanMenuInfoBean
        presenter.setMenuItem(menuInfo)
    }

    override fun createPresenter(): SecondSwitchPresenter {
        return SecondSwitchPresenter(requireContext())
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    /**
     * Only the row and the dialog change here; no fragment result is posted.
     */
    override fun onSettingSuccess(itemInfo: SanMenuInfoBean) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        adapter?.updateItem(itemInfo)
    }

    override fun setMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        // Replaces the stored entry and all rows at once; if the adapter is still null, only the
        // field changes.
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
    ): View {
        binding = FragDeviceSettingChildSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is kept, so later adapter?. calls still reach it.
        menuInfo = null
    }

    override fun isMenuEnabled(): Boolean {
        return false
    }


}
