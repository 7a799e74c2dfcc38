/*
 * A settings screen that shows a device's plate number and sends an edited one back. Its menu info
 * arrives through the "menu_info" argument from newInstance, or later through onMenuInfo. Either
 * way the presenter loads it and calls back showPlateNumber, which fills the field and counter and
 * attaches a keyboard helper. The OK button passes the field's text to the presenter's
 * savePlateNumber. The device connection behind that keyboard choice is built lazily, on the first
 * call to showPlateNumber.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solleza.vantrue.R
import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.manager.IDeviceManager
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingPlateNumberBinding
import com.lordenor.lib.net.AbNetDelegate

import com.lornenex.pro.dvr.vantrue.mvp.setting.PlateNumberPresenter

import io.reactivex.rxjava3.disposables.CompositeDisposable

import com.lornenex.pro.dvr.vantrue.mvp.setting.PlateNumberView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

import com.lornenex.pro.dvr.vantrue.widget.keyboard.JpKeywordHelper
import com.lornenex.pro.dvr.vantrue.widget.keyboard.KeywordHelper


class SunMuDeviceSettingPlateNumberFrag : BaseSanDeviceSettingFrag<PlateNumberView, PlateNumberPresenter>(), PlateNumberView {
    private var menuInfo: SanMenuInfoBean? = null
    private lateinit var plateNumberBinding: FragDeviceSettingPlateNumberBinding

    companion object {
        fun newInstance(menuInfo: SanMenuInfoBean): SunMuDeviceSettingPlateNumberFrag {
            val bundle = Bundle()
            // The key must match the one read back in onCreate.
            bundle.putParcelable("menu_info", menuInfo)
            return SunMuDeviceSettingPlateNumberFrag().apply {
                arguments = bundle
            }
        }
    }

    override fun getMenuTitle(): String? {
        return menuInfo?.cmd
    }

    override fun isMenuEnabled(): Boolean {
        return false
    }

    /**
     * Replaces the stored menu info and reloads through the presenter each time new info is
     * pushed.
     */
    override fun onMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        presenter.loadMenuInfo(menuInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onLazyInitView relies on this being set, because its !! throws if the fragment was
        // created without arguments.
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        plateNumberBinding = FragDeviceSettingPlateNumberBinding.inflate(inflater, container, false)
        return plateNumberBinding.root
    }

    /**
     * The lazy value is the Builder itself, since apply returns its receiver. Creating it needs an
     * attached context, and it also creates compositeDisposable on first use.
     */
    private val netBuilder by lazy {
        AbNetDelegate.Builder(DeviceConstants.BASE_URL, requireContext()).apply {
            setLoadErrType(0)
                .setLoadType(0)
                .setCompositeDisposable(compositeDisposable)
                .build()
        }
    }

    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Built on first access from showPlateNumber, which pulls in netBuilder and
     * compositeDisposable at that point.
     */
    private val deviceApi: IDeviceManager by lazy {
        DeviceManagerImpl(netBuilder)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.menuInfo = null
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        presenter.loadMenuInfo(menuInfo!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        menuInfo?.let {
            plateNumberBinding.toolbar.toolbarTitle?.text = it.itemName
        }
        plateNumberBinding.btnOk.setOnClickListener {
            // The result resources are set before saving, so the loading dialog has its success
            // and failure texts when the presenter reports back.
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.savePlateNumber(plateNumberBinding.etPlate.text.toString())
        }
        plateNumberBinding.etPlate.run {
            // Long-press actions are turned off on the plate field.
            isLongClickable = false
            isFocusable = true
        }
    }

    override fun hideLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
    }

    /**
     * After the base handling, the stack trace is printed only when a throwable is present.
     */
    override fun showError(code: Int, msg: String?, throwable: Throwable?) {
        super.showError(code, msg, throwable)
        throwable?.printStackTrace()
    }

    override fun createPresenter(): PlateNumberPresenter {
        return PlateNumberPresenter(requireContext())
    }

    override fun showPlateNumber(dvrCode: Int, plateNumber: String) {
        plateNumberBinding.apply {
            etPlate.setText(plateNumber)
            // The counter shows the length over 9, so "ABC123" gives "6/9".
            tvCount.text = "${plateNumber.length}/9"
            // Moves the cursor to the end of the loaded text.
            etPlate.setSelection(plateNumber.length)
            // Both helpers get the same arguments. The flag only picks which keyboard drives
            // etPlate and tvCount.
            if (CmdCodeSan.supportJpKeywordForSunMu) {
                // The SSID check runs on every call, against the current connection info.
                JpKeywordHelper(
                    requireActivity(), etPlate, tvCount,
                    dvrCode, SanDeviceUtils.isJpSsid(deviceApi.getConnectInfo().ssid)
                ).run {
                    // init runs before show on each new helper.
                    init()
                    show()
                }
            } else {
                KeywordHelper(
                    requireActivity(), etPlate, tvCount,
                    dvrCode, SanDeviceUtils.isJpSsid(deviceApi.getConnectInfo().ssid)
                ).run {
                    init()
                    show()
                }
            }
        }
    }
}
