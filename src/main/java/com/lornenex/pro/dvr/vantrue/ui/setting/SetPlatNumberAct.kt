/*
 * Edits the plate number. It takes the setting row from the launching intent only for the title,
 * asks the presenter for the stored plate, then fills the field and counter and attaches
 * PlateInputHelper. Saving sends the raw field text to the presenter. Back finishes without a
 * result, which SetManagerAct's handleResult ignores.
 */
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
import com.lornenex.pro.dvr.vantrue.utils.PlateInputHelper
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetPlateNumberPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetPlateNumberView

class SetPlatNumberAct : BaseViewBindingAct<SetPlateNumberView, SetPlateNumberPresenter, DeviceSettingPlateNumberBinding>(), SetPlateNumberView {
    private var settingItem: SettingItemContent? = null

    @SuppressLint("SetTextI18n")
    override fun showPlateNumber(plateNumberData: PlateNumberData) {
        binding.etPlate.setText(plateNumberData.plateNumber)
        // The counter starts from the loaded text, for example "AB123" shows "5/9"; the 9 is fixed
        // text here.
        binding.tvPlateCount.text = plateNumberData.plateNumber.length.toString() + "/9"
        // Places the cursor after the loaded text.
        binding.etPlate.setSelection(plateNumberData.plateNumber.length)
        // A new helper is created on every showPlateNumber call, using the language that came with
        // the data.
        val plateInputHelper = PlateInputHelper(this, binding.etPlate, binding.tvPlateCount, plateNumberData.language)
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
        // The row is read from the same key that SetManagerAct.startSettingAct writes. A missing
        // row only leaves the toolbar title unset.
        settingItem = IntentCompat.getParcelableExtra(intent, "set_item_content_info", SettingItemContent::class.java)
        settingItem?.itemName?.let {
            binding.toolbar.toolbarTitle?.text = it
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        binding.btnOk.setOnClickListener {
            onSaveClick(it)
        }

        // Long press is turned off on the field.
        binding.etPlate.isLongClickable = false
        binding.etPlate.isFocusable = true

        getPresenter().loadPlateNumber()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSaveClick(view: View) {
        // The success and failure messages are set before the save call, as the other setting
        // screens do.
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        val number = binding.etPlate.text.toString()
        getPresenter().savePlateNumber(number)
    }
}
