/*
 * Shows the Wi-Fi management submenu for one parent menu entry, which reaches the fragment through
 * its arguments. The list is set up in initView, but its children are only requested from the
 * presenter in the lazy-init hook, and they come back through onListLoaded into the adapter. A tap
 * is routed by the item's cmd string to one of three paths: a direct presenter call, a
 * confirmation dialog, or a nested child-list screen. When the presenter reports an update,
 * onMenuInfoUpdated refreshes that row and sets an OK result that carries the parent entry.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingWifiManagerListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanWifiManagerView
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanWifiManagerPresenter
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

/**
 * wifi管理展示
 */
class SanDeviceSettingWifiManagerFrag: BaseSanDeviceSettingFrag<SanWifiManagerView, SanWifiManagerPresenter>(), SanWifiManagerView, OnItemClickListener {
    private var wifiAdapter : SanDeviceSettingWifiManagerListAdapter?= null

    private var menuInfo : SanMenuInfoBean?= null
    private lateinit var settingChildListBinding : FragDeviceSettingChildListBinding
    companion object {
        @JvmStatic
        fun create(menuInfo: SanMenuInfoBean): SanDeviceSettingWifiManagerFrag {
            val args = Bundle()
            args.putParcelable("menu_info", menuInfo)
            val fragment = SanDeviceSettingWifiManagerFrag()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This stays null if the fragment was not created through create(). Both initView and
        // onLazyInitView depend on it being set.
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        settingChildListBinding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return settingChildListBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no menu entry, the adapter is never created, so every later wifiAdapter?. call does
        // nothing.
        menuInfo?.let { bean ->
            settingChildListBinding.toolbar.toolbarTitle?.text = bean.itemName

            wifiAdapter = SanDeviceSettingWifiManagerListAdapter()
            wifiAdapter?.setOnItemClickListener(this)
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be resolved.
            divider.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.setting_divider
                )!!
            )
            with(settingChildListBinding.recyclerSettingList){
                adapter = wifiAdapter
                setHasFixedSize(true)
                addItemDecoration(divider)
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // The request waits for the lazy hook instead of running in initView, so the adapter
        // already exists when results arrive. menuInfo!! throws if the fragment was not built
        // through create().
        presenter.loadWifiMenuList(menuInfo!!)
    }

    override fun onListLoaded(dataList: MutableList<SanMenuInfoBean>) {
        // Replaces the adapter contents with the children the presenter loaded for the parent
        // entry.
        wifiAdapter?.setData(dataList)
    }

    override fun createPresenter(): SanWifiManagerPresenter = SanWifiManagerPresenter(requireContext())

    override fun getMenuTitle(): String? {
        return null
    }

    override fun isMenuEnabled(): Boolean {
       return false
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // The branches are tested in order: first an exact match on "2222", then substring
        // matches. A cmd containing both "2212" and "2225" therefore opens the mode dialog. For
        // example, cmd "2225" is sent straight to setWifiItem, while any cmd that matches nothing
        // opens a nested list with request code 1.
        val item = wifiAdapter!!.getItem(position) as SanMenuInfoBean
        if (item.cmd == "2222") {
            // The loading messages are set before the presenter call, so the dialog for that call
            // can show either the success or the failure text.
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.setMenuItem(item)
        } else if (item.cmd.contains("2212")) {
            showWifiModeDialog(item)
        } else if (item.cmd.contains("2225")) {
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.setWifiItem(item)
        } else {
            startForResult(
                SanDeviceSettingChildListFrag.newInstance(item),
                1
            )
        }
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    /**
     * The presenter call runs only after the user confirms. Closing the dialog any other way
     * leaves the Wi-Fi mode untouched.
     */
    fun showWifiModeDialog(bean: SanMenuInfoBean){
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.wifi_mode_change_dialog)
        dialog.setOnConfirmListener(
            object : AppAlertDialog.ConfirmListener {
                override fun onConfirm() {
                    dialog.dismiss()
                    setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                    presenter.setWifiMode(bean)
                }

            }
        )
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    /**
     * Refreshes the changed row and switches the loading dialog to success. It then returns
     * RESULT_OK with the original parent entry under "menu_info", so the caller can refresh its
     * own list.
     */
    override fun onMenuInfoUpdated(itemInfo: SanMenuInfoBean) {
        wifiAdapter?.updateItem(itemInfo)
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        setFragmentResult(
            Activity.RESULT_OK,
            Bundle().apply {
                putParcelable("menu_info", menuInfo)
            }
        )
    }
}
