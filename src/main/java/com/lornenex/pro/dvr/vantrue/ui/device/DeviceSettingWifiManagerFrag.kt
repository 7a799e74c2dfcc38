/*
 * Shows a Wi-Fi settings submenu built from a MenuInfoBean that newInstance passes in the
 * arguments under "menu_info". onCreate reads the bean, initView builds the list only if the bean
 * is present, and onLazyInitView asks the presenter to load the child items, which arrive through
 * showMenuList. A tapped item is either saved at once, confirmed through a dialog and then sent as
 * a Wi-Fi mode change, or opened as a child list for a result. When a save succeeds, the same bean
 * is returned as the fragment result.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingWifiManagerListAdapter
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingWifiManagerPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingWifiManagerView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

class DeviceSettingWifiManagerFrag :
    BaseDeviceSettingFrag<DeviceSettingWifiManagerView, DeviceSettingWifiManagerPresenter>(),
    DeviceSettingWifiManagerView,
    OnItemClickListener {
    /**
     * Stays null when the fragment is created without the "menu_info" argument. In that case
     * initView builds no adapter, and onLazyInitView throws.
     */
    private var menuInfo: MenuInfoBean? = null
    private var adapter: DeviceSettingWifiManagerListAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingWifiManagerFrag {
            val bundle = Bundle()
            bundle.putParcelable("menu_info", menuInfo)
            val frag = DeviceSettingWifiManagerFrag()
            frag.arguments = bundle
            return frag
        }
    }

    private fun showWifiModeChangeDialog(bean: MenuInfoBean) {
        // The confirm listener carries the tapped bean, so the mode change applies to that item.
        val alertDialog = AppAlertDialog.newInstanceWithRes(R.string.wifi_mode_change_dialog)
        alertDialog.setOnConfirmListener(WifiModeChangeListener(alertDialog, this, bean))
        alertDialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    /**
     * A nested class holding the dialog, fragment and bean it needs. Confirming dismisses the
     * dialog, sets the loading resources and then requests the mode change, in that order.
     */
    class WifiModeChangeListener(
        val dialog: AppAlertDialog,
        val frag: DeviceSettingWifiManagerFrag,
        val bean: MenuInfoBean
    ) : AppAlertDialog.ConfirmListener {
        override fun onConfirm() {
            dialog.dismiss()
            frag.setLoadingRes(
                Activity.RESULT_OK,
                R.string.set_successfully,
                R.string.setting_failed
            )
            frag.presenter.changeWifiMode(bean)
        }

    }

    private lateinit var settingChildListBinding: FragDeviceSettingChildListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        settingChildListBinding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return settingChildListBinding.root;
    }

    override fun initView(savedInstanceState: Bundle?) {
        menuInfo?.let {
            settingChildListBinding.toolbar.toolbarTitle?.text = it.itemName
            adapter = DeviceSettingWifiManagerListAdapter();
            adapter?.setOnItemClickListener(this@DeviceSettingWifiManagerFrag)
            // The divider decoration uses the setting_divider drawable, and the !! throws if that
            // drawable cannot be loaded.
            val linearLayoutManager = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            linearLayoutManager.setDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!
            )
            settingChildListBinding.recyclerSettingList.let {
                it.adapter = adapter;
                it.setHasFixedSize(true)
                it.addItemDecoration(linearLayoutManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun createPresenter(): DeviceSettingWifiManagerPresenter {
        return DeviceSettingWifiManagerPresenter(requireContext());
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Loading waits for lazy initialisation, and menuInfo must have been set by onCreate from
        // the arguments.
        presenter.loadMenuList(menuInfo!!)
    }


    override fun getMenuCmd(): String? {
        return null
    }

    override fun isSettingEnabled(): Boolean {
        return false
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onSaveSuccess() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // The result carries the same bean this fragment received, so the caller can tell which
        // menu was saved.
        setFragmentResult(Activity.RESULT_OK, Bundle().let {
            it.putParcelable("menu_info", menuInfo)
            it
        })
    }

    override fun showMenuList(dataList: MutableList<MenuInfoBean>) {
        adapter?.setNewData(dataList)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // The item is taken from the fragment's own adapter field rather than the adapter
        // parameter, and is cast to MenuInfoBean.
        val child = this.adapter!!.getItem(position) as MenuInfoBean

        when {
            // The branches are checked in order. Items with cmd "2222" are saved immediately, with
            // loading resources set first.
            child.cmd == "2222" -> {
                setLoadingRes(Activity.RESULT_OK, R.string.set_successfully, R.string.setting_failed)
                presenter.updateMenu(child)
            }

            // Only cmd "2212" with itemType 4 asks for confirmation. Any other "2212" item falls
            // through to the child list.
            child.cmd == "2212" && child.itemType == 4 -> {
                showWifiModeChangeDialog(child)
            }

            else -> {
                DeviceSettingChildListFrag.newInstance(child).let {
                    // Opened for a result with request code 1, so the child screen can report back
                    // to this fragment.
                    startForResult(it, 1)
                }
            }
        }
    }
}
