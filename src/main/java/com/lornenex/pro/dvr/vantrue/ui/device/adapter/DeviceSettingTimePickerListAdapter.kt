/*
 * Feeds a list of Ints into time picker rows. Each number is formatted as text in the adapter
 * before the holder receives it.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.databinding.ItemTimePickerBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class DeviceSettingTimePickerListAdapter :
    BaseRecyclerAdapter<Int, DeviceSettingTimePickerViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceSettingTimePickerViewHolder {

        val binding =
            ItemTimePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val deviceSettingTimePickerViewHolder =
            DeviceSettingTimePickerViewHolder(binding)
        bindViewClickListener(deviceSettingTimePickerViewHolder, viewType)
        return deviceSettingTimePickerViewHolder
    }

    override fun onBindViewHolder(holder: DeviceSettingTimePickerViewHolder, i: Int) {

        // %02d pads to at least two digits: 5 becomes "05" and 12 stays "12". It never cuts
        // digits, so 123 stays "123".
        holder.bind(String.format("%02d", getData()[i]))
    }
}
