/*
 * Time picker row holder that writes the given preformatted string into the timeContent text view
 * of an ItemTimePickerBinding.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemTimePickerBinding

class DeviceSettingTimePickerViewHolder(itemBinding: ItemTimePickerBinding) : BaseViewHolder<String>(itemBinding.root) {
    private val binding: ItemTimePickerBinding = itemBinding

    override fun bind(data: String) {
        binding.timeContent.text = data
    }
}
