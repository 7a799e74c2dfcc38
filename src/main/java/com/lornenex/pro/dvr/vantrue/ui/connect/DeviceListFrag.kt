/*
 * Lists the saved dashcams through DeviceListPresenter and connects one by either of two paths. On
 * the add path, DeviceChooseAct returns the joined ssid, which goes straight to connect. On the
 * row path, the phone's current ssid is compared with the row's first. connect opens a
 * ConnectingDialog and asks the presenter to connect. The presenter's callbacks then end or drop
 * that dialog and clear connectingDialog, and success leads to onRetryConnect, which reloads the
 * list and opens the live view.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.device.utils.AppHelper
import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceListBinding
import com.lornenex.pro.dvr.vantrue.mvp.connect.DeviceListPresenter
import com.lornenex.pro.dvr.vantrue.mvp.connect.DeviceListView
import com.lornenex.pro.dvr.vantrue.ui.connect.adapter.DeviceListAdapter
import com.lornenex.pro.dvr.vantrue.ui.dialog.ConnectCallback
import com.lornenex.pro.dvr.vantrue.ui.dialog.ConnectPromptDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.ConnectingDialog
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.SunMuWiFiLivePreviewAct
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.WiFiLivePreviewAct
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.animation.AnimationCallback
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The connect tab of HomeAct: the saved dashcams, swipe one to delete it, the add row opens
 * DeviceChooseAct; a dashcam whose WiFi the phone has joined is connected and its live view opens.
 */
class DeviceListFrag : BaseMVPFragment<DeviceListView, DeviceListPresenter>(), DeviceListView,
    AnimationCallback, OnItemClickListener, ConnectCallback, ConnectingDialog.DialogCallback {

    private var connectingDialog: ConnectingDialog? = null

    private lateinit var deviceListBinding: FragDeviceListBinding

    /**
     * Created on first use. A row's delete hands the item to the presenter, and the row only
     * leaves the list when onDeviceRemoved comes back.
     */
    private val adapter by lazy {
        DeviceListAdapter(this).apply {
            delListener = { presenter.removeDevice(it) }
            setOnItemClickListener(this@DeviceListFrag)
        }
    }

    /** DeviceChooseAct hands back the joined WiFi's name under "ssid_get". */
    private val chooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val ssid = it.data?.getStringExtra("ssid_get")
        // Both RESULT_OK and a non-empty ssid are needed; a cancelled choice or an empty name
        // connects nothing.
        if (it.resultCode == Activity.RESULT_OK && !ssid.isNullOrEmpty()) {
            connect(ssid)
        }
    }

    override fun createPresenter() = DeviceListPresenter(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        deviceListBinding = FragDeviceListBinding.inflate(inflater, container, false)
        return deviceListBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceListBinding.recyclerViewDeviceList.layoutManager = LinearLayoutManager(requireContext())
        deviceListBinding.recyclerViewDeviceList.adapter = adapter
        // A click on the add row calls onAnimationEnd directly, so the click and the animation's
        // end open the same choose screen.
        deviceListBinding.flAddDevice.setOnClickListener { onAnimationEnd() }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The list first loads when the fragment is first shown, not when its view is created.
        refreshDeviceList()
    }

    fun refreshDeviceList() {
        presenter.loadDeviceList()
    }

    /** The add row's animation has ended: choose the dashcam's model. */
    override fun onAnimationEnd() {
        adapter.scheduleConnectReset()
        chooseLauncher.launch(Intent(_mActivity, DeviceChooseAct::class.java))
    }

    /**
     * A saved dashcam: connected when the phone is on its WiFi, else the prompt tells how to join it.
     */
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, pos: Int) {
        // A row whose dashcam has no ssid does nothing.
        val ssid = this.adapter.getItem(pos).dashcamInfo?.ssId ?: return
        // The current ssid arrives on the main thread; an error is only printed, so the click then
        // has no visible effect.
        AppHelper.getInstance(requireContext()).getCurrentSsid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ current ->
                if (current == ssid) {
                    connect(ssid)
                } else {
                    ConnectPromptDialog(this).show(childFragmentManager, ConnectPromptDialog::class.java.name)
                }
            }, { it.printStackTrace() })
    }

    override fun onConfirm() {
        onAnimationEnd()
    }

    override fun showDeviceList(list: MutableList<DeviceInfoView>) {
        adapter.setData(list)
    }

    override fun onDeviceRemoved(info: DeviceInfoView) {
        adapter.removeItem(info)
    }

    /** The connecting dialog shows while the on-connect steps run; it ends with their result. */
    private fun connect(ssid: String) {
        // Each connect builds a new dialog, passed 30 000 ms, and keeps it in connectingDialog so
        // the callbacks below can end it.
        connectingDialog = ConnectingDialog.newInstance(CONNECT_TIME_OUT_MS).apply {
            setDialogCallback(this@DeviceListFrag)
            show(this@DeviceListFrag.childFragmentManager, ConnectingDialog.TAG)
        }
        presenter.connectDevice(ssid)
    }

    override fun onDeviceConnected() {
        (_mActivity as? HomeAct)?.presenter?.onDeviceConnected()
        // When connectingDialog is null, the safe call yields null and onRetryConnect runs here,
        // so the list still reloads and the live view still opens.
        connectingDialog?.dismissWithResult(true) ?: onRetryConnect()
        // Cleared so that a later callback cannot end the same dialog again.
        connectingDialog = null
    }

    override fun showError(errorCode: Int, message: String?, throwable: Throwable?) {
        // An open connecting dialog ends with false before the base class shows the error; with no
        // dialog, only the error shows.
        connectingDialog?.dismissWithResult(false)
        connectingDialog = null
        super.showError(errorCode, message, throwable)
    }

    override fun showWifiSettingsDialog() {
        // The reference is dropped before the system Wi-Fi settings open.
        connectingDialog = null
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * A reload request from the presenter just loads the list again.
     */
    override fun reloadDevices() {
        refreshDeviceList()
    }

    /**
     * A failed connect reloads the list so that the rows show the current state.
     */
    override fun onConnectFailed() {
        refreshDeviceList()
    }

    /** Connected: the cached family picks the live view, as LivePreviewAct does. */
    override fun onRetryConnect() {
        refreshDeviceList()
        // The cached device manager's class name decides: NovatekManager gives WiFiLivePreviewAct,
        // and any other value, none included, gives SunMuWiFiLivePreviewAct.
        val novatek = DeviceManagerUtils.getDeviceManagerByCache() == NovatekManager::class.java.name
        startActivity(Intent(_mActivity, if (novatek) WiFiLivePreviewAct::class.java else SunMuWiFiLivePreviewAct::class.java))
    }

    companion object {
        /**
         * 30 * 1000 = 30 000 ms, that is 30 seconds.
         */
        const val CONNECT_TIME_OUT_MS = 30 * 1000L
    }
}
