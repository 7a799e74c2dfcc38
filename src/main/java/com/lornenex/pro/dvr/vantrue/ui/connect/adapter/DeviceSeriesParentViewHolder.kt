/*
 * Binds a DeviceSeriesInfo into a series header row, showing its name and marking the name view
 * selected when the data is selected.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceSeriesBinding
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.DeviceSeriesInfo

class DeviceSeriesParentViewHolder(val binding: ItemDeviceSeriesBinding) : BaseViewHolder<DeviceSeriesInfo>(binding.root) {

    /**
     * Exceptions are printed and not rethrown.
     */
    override fun bind(data: DeviceSeriesInfo) {
        try {
            binding.tvName.text = data.itemName
            binding.tvName.isSelected = data.isSelected
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
