/*
 * Lets the user view and edit a license plate string for one device menu and send it back to the
 * device. Menu info comes either from the "menu_info" argument in onCreate or from loadMenuInfo,
 * and both routes then call the presenter's loadPlateNumber. The presenter replies with
 * showPlateNumber, which fills the field and attaches a keyword input helper. Tapping save opens a
 * loading dialog and passes the field's text to savePlateNumber, while showLoading and hideLoading
 * switch that dialog's status between 1 and 0.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.control.DeviceControl
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingPlateNumberBinding
import sanpresenter.SunMuPlateNumberPresenter
import sanpresenter.SunMuPlateNumberView
import inputhelper.JpKeywordInputHelper
import inputhelper.KeywordInputHelper
import deviceutil.ParkingModeChecker
import com.solleza.vantrue.R

class SunMuDeviceSettingPlateNumberFrag :
        BaseSanDeviceSettingFrag<SunMuPlateNumberView, SunMuPlateNumberPresenter>(),
        SunMuPlateNumberView {

    /**
     * Null before onCreate has read the arguments, and again after onDestroy clears menuInfo.
     */
    override val menuCmd: String?
        get() = menuInfo?.cmd

    private var menuInfo: SanMenuInfoBean? = null
    private lateinit var plateNumberBinding: FragDeviceSettingPlateNumberBinding

    override fun isLazyLoad(): Boolean = false

    override fun createPresenter() = SunMuPlateNumberPresenter(requireContext())

    override fun showLoading() {
        loadingDialog?.updateStatus(1)
    }

    override fun hideLoading() {
        loadingDialog?.updateStatus(0)
    }

    override fun showError(code: Int, message: String?, throwable: Throwable?) {
        super.showError(code, message, throwable)
        throwable?.printStackTrace()
    }

    override fun loadMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        // Replaces any menu info taken from the arguments, then reloads the plate for the new
        // menu.
        presenter.loadPlateNumber(this.menuInfo!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        menuInfo?.run {
            plateNumberBinding.toolbar.toolbarTitle?.text = itemName
        }
        plateNumberBinding.btnSave.setOnClickListener {
            onSaveClick(it)
        }
        plateNumberBinding.etPlateNumber.isLongClickable = false
        plateNumberBinding.etPlateNumber.isFocusable = true
    }

    override fun showPlateNumber(
            type: Int,
            plateNum: String
    ) {
        //设置车牌号
        plateNumberBinding.etPlateNumber.setText(plateNum)
        // The counter shows the current length against 9, so a plate of "ABC123" gives "6/9", and
        // the cursor is then placed after the last of those 6 characters.
        plateNumberBinding.tvCount.text = "${plateNum.length}/9"
        plateNumberBinding.etPlateNumber.setSelection(plateNum.length)

        // 日版使用JpKeywordInputHelper，其他版本使用KeywordInputHelper
        if (CmdCodeSan.supportJpKeywordForSunMu) {
            // The helper gets a flag saying whether the device is in parking mode, judged from the
            // SSID of the current Wi-Fi connection.
            JpKeywordInputHelper(
                requireActivity(),
                plateNumberBinding.etPlateNumber,
                plateNumberBinding.tvCount,
                type,
                ParkingModeChecker.isParkingMode(DeviceControl.getInstance(requireContext()).getWifiInfo().ssid)
            ).run {
                initInput()
                initListener()
            }
        } else {
            KeywordInputHelper(
                requireActivity(),
                plateNumberBinding.etPlateNumber,
                plateNumberBinding.tvCount,
                type,
                ParkingModeChecker.isParkingMode(DeviceControl.getInstance(requireContext()).getWifiInfo().ssid)
            ).run {
                initInput()
                initListener()
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Throws if the fragment was built without a "menu_info" argument, so it must be created
        // through create().
        presenter.loadPlateNumber(menuInfo!!)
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
        plateNumberBinding = FragDeviceSettingPlateNumberBinding.inflate(inflater, container, false)
        return plateNumberBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
    }

    private fun onSaveClick(view: View) {
        // The dialog is opened before the request so that the presenter's result can be shown in
        // it with the success or failure text.
        showLoadingDialog(-1, R.string.set_successfully, R.string.setting_failed)
        presenter.savePlateNumber(plateNumberBinding.etPlateNumber.text.toString())
    }

    companion object {
        fun create(menuInfo: SanMenuInfoBean): SunMuDeviceSettingPlateNumberFrag {
            return SunMuDeviceSettingPlateNumberFrag().apply {
                arguments = Bundle()
                arguments?.putParcelable("menu_info", menuInfo)
            }
        }
    }
}
