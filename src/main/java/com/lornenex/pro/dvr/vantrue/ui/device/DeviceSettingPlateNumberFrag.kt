/*
 * Fragment screen for editing a plate number: onCreate reads the menu item passed in by
 * newInstance, lazy init asks the presenter to load the plate, and tapping OK sends the field's
 * text to the presenter to save. showPlateNumber fills the field and the character counter and
 * attaches a PlateInputHelper. All view access goes through the binding inflated in onCreateView,
 * so the other methods depend on that having run first.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingPlateNumberBinding
import com.lornenex.pro.dvr.vantrue.utils.PlateInputHelper
import com.lornenex.pro.dvr.vantrue.mvp.device.PlateNumberPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.PlateNumberView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

/**
 * 功能描述:车牌设置
 */
class DeviceSettingPlateNumberFrag :
    BaseDeviceSettingFrag<PlateNumberView, PlateNumberPresenter>(),
    PlateNumberView {
    /**
     * Read from the "menu_info" argument in onCreate and cleared in onDestroy. It is null when no
     * argument was given, which leaves the toolbar title unset and makes getMenuCmd return null.
     */
    private var menuInfo: MenuInfoBean? = null
    private lateinit var plateNumberBinding: FragDeviceSettingPlateNumberBinding
    override fun createPresenter(): PlateNumberPresenter {
        return PlateNumberPresenter(requireContext())
    }

    override fun initView(bundle: Bundle?) {
        menuInfo?.let { menuInfo ->
            plateNumberBinding.toolbar.toolbarTitle?.text = menuInfo.getItemName()
        }
        plateNumberBinding.btnOk.setOnClickListener {
            // The loading texts for success and failure are set before the save request is sent.
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.savePlateNumber(plateNumberBinding.etPlate.text.toString())
        }
        // With long click disabled, a long press on the field cannot open the text-selection menu.
        plateNumberBinding.etPlate.isLongClickable = false
        plateNumberBinding.etPlate.isFocusable = true
    }

    @SuppressLint("SetTextI18n")
    override fun showPlateNumber(type: Int, plateNum: String) {
        plateNumberBinding.etPlate.setText(plateNum)
        // The counter shows the length against a fixed 9, so "AB12345" gives "7/9".
        plateNumberBinding.tvCount.text = plateNum.length.toString() + "/9"
        // Moves the cursor after the last character so that typing continues at the end.
        plateNumberBinding.etPlate.setSelection(plateNum.length)
        // A new helper is built on every call, and the type is passed through exactly as received.
        PlateInputHelper(
            requireActivity(),
            plateNumberBinding.etPlate,
            plateNumberBinding.tvCount,
            type
        ).also {
            it.setupInput()
            it.setupCounter()
        }

    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun hideLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
    }

    override fun showError(code: Int, msg: String?, throwable: Throwable?) {
        super.showError(code, msg, throwable)
        throwable?.printStackTrace()
    }

    override fun getMenuCmd(): String? {
        return menuInfo?.getCmd()
    }

    override fun isSettingEnabled(): Boolean {
        return false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        plateNumberBinding = FragDeviceSettingPlateNumberBinding.inflate(layoutInflater, viewGroup,false)
        return plateNumberBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
    }

    override fun onLazyInitView(bundle: Bundle?) {
        super.onLazyInitView(bundle)
        // The plate is requested at lazy init, not in initView.
        presenter.loadPlateNumber()
    }

    companion object {
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingPlateNumberFrag {
            val fragment = DeviceSettingPlateNumberFrag()
            val bundle = Bundle()
            // This key must match the one onCreate reads, or menuInfo stays null.
            bundle.putParcelable("menu_info", menuInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
