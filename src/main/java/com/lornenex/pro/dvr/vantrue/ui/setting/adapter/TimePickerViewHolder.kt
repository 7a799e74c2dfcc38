/*
 * Time picker row holder that writes an already formatted string, such as "05", into the
 * timeContent text view.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemTimePickerCommonBinding

class TimePickerViewHolder(itemBinding: ItemTimePickerCommonBinding) : BaseViewHolder<String>(itemBinding.root) {
    private val binding: ItemTimePickerCommonBinding = itemBinding

    override fun bind(data: String) {
        binding.timeContent.text = data
    }
}
