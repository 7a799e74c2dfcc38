/*
 * Shows an already formatted string in a time picker row; all formatting is done by the adapter
 * before bind.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemTimePickerBinding

class DeviceSettingTimePickerViewHolder(private val itemBinding: ItemTimePickerBinding) :
    BaseViewHolder<String>(itemBinding.root) {


    override fun bind(data: String) {
        itemBinding.timeContent.text = data
    }
}
