package com.lornenex.pro.dvr.vantrue.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.bean.PlateNumberData
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.DeviceSettingPlateNumberBinding
import com.solleza.vantrue.R
import u4.PlateInputHelper
import v3.SetPlateNumberPresenter
import w3.SetPlateNumberView

/**
 * Plate number editor. It reads its own item from the intent, because it does not extend
 * BaseSetMangerAct.
 */
class SetPlatNumberAct : BaseViewBindingAct<SetPlateNumberView, SetPlateNumberPresenter, DeviceSettingPlateNumberBinding>(), SetPlateNumberView {
    private var settingItem: SettingItemContent? = null

    @SuppressLint("SetTextI18n")
    override fun showPlateNumber(plateNumberData: PlateNumberData) {
        getBinding().etPlate.setText(plateNumberData.plateNumber)
        // Counter shows the length against 9, for example "ABC123" gives "6/9".
        getBinding().tvPlateCount.text = plateNumberData.plateNumber.length.toString() + "/9"
        // Cursor goes to the end of the loaded text.
        getBinding().etPlate.setSelection(plateNumberData.plateNumber.length)
        // The helper is built on every call, using the language that came with the loaded data.
        val plateInputHelper = PlateInputHelper(this, getBinding().etPlate, getBinding().tvPlateCount, plateNumberData.language)
        plateInputHelper.setupInput()
        plateInputHelper.setupCounter()
    }

    override fun createPresenter(): SetPlateNumberPresenter {
        return SetPlateNumberPresenter(this)
    }

    override fun createBinding(): DeviceSettingPlateNumberBinding {
        return DeviceSettingPlateNumberBinding.inflate(layoutInflater)
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        // Same extra key SetManagerAct writes. If the key is missing, the toolbar keeps its
        // default title.
        settingItem = IntentCompat.getParcelableExtra(intent, "set_item_content_info", SettingItemContent::class.java)
        settingItem?.itemName?.let {
            getBinding().toolbar.toolbarTitle?.text = it
        }
        getBinding().toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        getBinding().btnOk.setOnClickListener {
            onSaveClick(it)
        }

        // Turning off long click blocks the long-press text menu on the field.
        getBinding().etPlate.isLongClickable = false
        getBinding().etPlate.isFocusable = true

        getPresenter().loadPlateNumber()
    }

    private fun onBackClick(view: View) {
        // No result is set here before finishing.
        finish()
    }

    private fun onSaveClick(view: View) {
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        // The raw field text is sent, with no trimming here.
        val number = getBinding().etPlate.text.toString()
        getPresenter().savePlateNumber(number)
    }
}
