/*
 * Lists the parking-mode options of one device-setting entry and sends the option the user taps to
 * the device. Unlike the plain switch screen, the title and the list load in onLazyInitView. A tap
 * on a row's setting_item view may first ask for confirmation, because switching the parking mode
 * on can change the resolution. A tap on any other child view goes to presenter.handleChildClick.
 * When the presenter calls onFinishSetting, the entry is handed back as a fragment result and the
 * dialog shows success.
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
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingParkingModeBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingParkingModeListAdapter
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingParkingModePresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingParkingModeView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

import com.lornenex.app.lib.device.control.DeviceStateHolder
import com.lornenex.app.lib.device.utils.SanDeviceUtils


import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class DeviceSettingSettingParkingModeFrag : BaseDeviceSettingFrag<DeviceSettingParkingModeView, DeviceSettingParkingModePresenter>(), DeviceSettingParkingModeView, OnItemClickListener {
    /**
     * Read from the "menu_info" argument in onCreate; each presenter call below uses it with !!,
     * so a missing argument throws on the first tap.
     */
    private var menuInfo: MenuInfoBean? = null
    private var listAdapter: DeviceSettingParkingModeListAdapter? = null
    private lateinit var parkingModeBinding: FragDeviceSettingParkingModeBinding

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    /**
     * Returns the same entry under "menu_info" with result code -1 to whatever started this
     * fragment, then flips the dialog to success.
     */
    override fun onFinishSetting() {
        val bundle = Bundle()
        bundle.putParcelable("menu_info", menuInfo)
        setFragmentResult(-1, bundle)
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
    }

    /**
     * The update is sent only from onConfirm, so without a confirmation no request reaches the
     * presenter.
     */
    private fun showResolutionConfirm(item: MenuInfoBean) {
        val notifyDialog = AppAlertDialog.newInstanceWithRes(R.string.resolution_automatically_change)
        notifyDialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                presenter.updateMenuValue(menuInfo!!, item)
            }
        })
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        notifyDialog.show(childFragmentManager, "data_change_dialog")
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        view.run {
            // Inside view.run, id below is the tapped view's id, not the fragment's.
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            val bean = listAdapter!!.getItem(position) as MenuInfoBean
            // Separates taps on the row's setting_item view from taps on other clickable child
            // views.
            if (id == R.id.setting_item) {
                // A confirmation is only considered when the item value is "0" and
                // the dashcam is outside the San family. Every other tap on setting_item
                // updates at once.
                if (bean.itemVal == "0" && !SanDeviceUtils.isSan(DeviceStateHolder.getState())) {
                    // PARKING_MODE_KEY is "2".
                    if (bean.itemKey == PARKING_MODE_KEY) {
                        // These resolution options change when this mode is switched on, so ask first
                        val index = presenter.getResolutionOption().index
                        // Example: a non-San dashcam, itemVal "0", itemKey "2", resolution index
                        // "4" leads to the dialog; with index "1" the same tap falls through and
                        // updates at once.
                        if (index == "4" || index == "8") {
                            showResolutionConfirm(bean)
                            // Returning skips the immediate update; the dialog's confirm listener
                            // sends it instead.
                            return
                        }
                    }
                    presenter.updateMenuValue(menuInfo!!, bean)
                } else {
                    presenter.updateMenuValue(menuInfo!!, bean)
                }
            } else {
                presenter.handleChildClick(menuInfo!!, bean)
            }
        }
    }

    /**
     * Only builds the list here; the title and the data wait for onLazyInitView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val adapter = DeviceSettingParkingModeListAdapter()
        listAdapter = adapter
        adapter.setOnItemClickListener(this)
        parkingModeBinding.recyclerView.setAdapter(adapter)
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!)
        parkingModeBinding.recyclerView.addItemDecoration(decoration)
    }

    override fun createPresenter(): DeviceSettingParkingModePresenter {
        return DeviceSettingParkingModePresenter(requireActivity())
    }

    override fun getMenuCmd(): String? {
        return menuInfo?.cmd
    }

    override fun isSettingEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parkingModeBinding = FragDeviceSettingParkingModeBinding.inflate(inflater, container, false)
        return parkingModeBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
        // After this, late presenter callbacks reach the ?. calls on a null adapter and do
        // nothing.
        listAdapter = null
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // If the argument is missing, neither the title is set nor anything loaded.
        menuInfo?.let {
            parkingModeBinding.toolbar.toolbarTitle?.text = it.itemName
            presenter.loadMenuList(it)
        }
    }

    override fun showDataList(list: List<MenuInfoBean>) {
        listAdapter?.setNewData(list)
    }

    companion object {
        /**
         * Compared with MenuInfoBean.itemKey to recognise the parking-mode option itself.
         */
        const val PARKING_MODE_KEY: String = "2"

        @JvmStatic
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingSettingParkingModeFrag {
            val bundle = Bundle()
            bundle.putParcelable("menu_info", menuInfo)
            return DeviceSettingSettingParkingModeFrag().apply {
                arguments = bundle
            }
        }
    }
}
