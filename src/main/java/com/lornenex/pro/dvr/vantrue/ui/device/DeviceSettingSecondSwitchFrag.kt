/*
 * Shows the child on/off options under one parent device-setting entry and writes the option the
 * user taps back to the device. The parent entry arrives as a parcelable under "menu_info", is
 * read in onCreate, and initView then uses it to set the title and ask the presenter for the
 * option list. The presenter answers through showDataList. A tap sends the parent's cmd and the
 * tapped option to the presenter, which answers through onSettingUpdated; that callback marks the
 * loading dialog successful and refreshes that one row.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingChildSwitchListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingSecondSwitchPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingSecondSwitchView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class DeviceSettingSecondSwitchFrag : BaseDeviceSettingFrag<DeviceSettingSecondSwitchView,
        DeviceSettingSecondSwitchPresenter>(),
    DeviceSettingSecondSwitchView, OnItemClickListener {

    /**
     * Set only in onCreateView; as a lateinit, reading it before that throws instead of yielding
     * null.
     */
    private lateinit var mChildSwitchBinding: FragDeviceSettingChildSwitchBinding

    companion object {
        /**
         * Stores the entry under the same "menu_info" key that onCreate reads, so the two keys
         * must stay equal.
         */
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingSecondSwitchFrag {
            val bundle = Bundle()
            bundle.putParcelable("menu_info", menuInfo)
            return DeviceSettingSecondSwitchFrag().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The parent entry: its cmd serves getMenuCmd and every update, and it is dropped in
     * onDestroy.
     */
    private var menuInfo: MenuInfoBean? = null

    /**
     * Nullable so presenter callbacks that arrive before initView or without an adapter do nothing
     * through the ?. calls.
     */
    private var listAdapter: DeviceSettingChildSwitchListAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        mChildSwitchBinding.toolbar.toolbarTitle?.text = menuInfo?.itemName
        val adapter = DeviceSettingChildSwitchListAdapter()
        listAdapter = adapter
        // The fragment is the adapter's click listener, so row taps arrive in onItemClick below.
        adapter.setOnItemClickListener(this)

        mChildSwitchBinding.recyclerSettingList.setAdapter(adapter)
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the setting_divider drawable cannot be resolved.
        decoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.setting_divider
            )!!
        )
        mChildSwitchBinding.recyclerSettingList.addItemDecoration(decoration)

        // The !! throws if the fragment was built without the "menu_info" argument, for example
        // through the bare constructor instead of newInstance.
        presenter.loadMenuList(menuInfo!!)
    }

    override fun createPresenter(): DeviceSettingSecondSwitchPresenter {
        return DeviceSettingSecondSwitchPresenter(requireContext())
    }

    override fun getMenuCmd(): String? {
        return menuInfo?.cmd
    }

    override fun isSettingEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mChildSwitchBinding = FragDeviceSettingChildSwitchBinding.inflate(inflater, container, false)
        return mChildSwitchBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
    }

    override fun showDataList(list: List<MenuInfoBean>) {
        listAdapter?.setNewData(list)
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        view.run {
            // The dialog's result texts are set before the request is sent, so the success or
            // failure state shows the matching string.
            setLoadingRes(
                -1, R.string.set_successfully, R.string
                    .setting_failed
            )
            // The position indexes the adapter's current list, and the cast throws if that item is
            // not a MenuInfoBean.
            val bean = listAdapter!!.getItem(position) as MenuInfoBean
            // The parent's cmd goes with the chosen child; the device reply comes back through
            // onSettingUpdated.
            presenter.updateMenuValue(menuInfo?.cmd!!, bean)
        }
    }

    override fun onSettingUpdated(data: MenuInfoBean) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // Only the returned item is refreshed, not the whole list.
        listAdapter?.updateItem(data)
    }
}
