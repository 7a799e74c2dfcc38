/*
 * Binds a series header row by showing the series name and setting the name view's selected state
 * from the item's flag; any exception while binding is printed and ignored.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import com.lornenex.app.lib.device.module.DeviceSeriesInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceSeriesGroupBinding

class DeviceSeriesGroupViewHolder(val binding: ItemDeviceSeriesGroupBinding) :
    BaseViewHolder<DeviceSeriesInfo>(binding.root) {

    override fun bind(data: DeviceSeriesInfo) {
        try {
            binding.seriesNameText.text = data.itemName
            binding.seriesNameText.isSelected = data.isSelected
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
