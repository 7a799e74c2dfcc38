/*
 * Adapter for device setting time picker rows; each integer is zero-padded to two digits and then
 * bound through DeviceSettingTimePickerViewHolder.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.databinding.ItemTimePickerBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class DeviceSettingTimePickerListAdapter : BaseRecyclerAdapter<Int, DeviceSettingTimePickerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSettingTimePickerViewHolder {
        val viewHolder = DeviceSettingTimePickerViewHolder(
            ItemTimePickerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        bindViewClickListener(viewHolder, viewType)
        return viewHolder
    }

    override fun onBindViewHolder(holder: DeviceSettingTimePickerViewHolder, position: Int) {
        // String.format without a Locale uses the device default locale, so 7 becomes "07" with
        // that locale's digits.
        holder.bind(String.format("%02d", data[position]))
    }
}
