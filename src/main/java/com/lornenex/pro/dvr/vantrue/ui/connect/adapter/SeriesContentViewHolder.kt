/*
 * Binds one device-series content row. The image view is sized from the series' Wi-Fi icon
 * dimensions divided by 1.3, the icon is loaded through Glide with the fragment that the
 * choose-list adapter passes in, and the device name is shown. Exceptions during binding are
 * printed and swallowed.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import com.bumptech.glide.Glide
import com.lornenex.app.lib.device.module.DeviceSeriesInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceSeriesContentBinding
import me.yokeyword.fragmentation.SupportFragment

class SeriesContentViewHolder(
    act: SupportFragment,
    private val itemBinding: ItemDeviceSeriesContentBinding
) :
    BaseViewHolder<DeviceSeriesInfo>(itemBinding.root) {

    private val fragment: SupportFragment

    init {
        fragment = act
    }

    override fun bind(data: DeviceSeriesInfo) {
        try {
            //更新LayoutParams
            val params = itemBinding.deviceImage.layoutParams
            // Missing icon info gives 0 for both sides, and a 65-pixel side becomes 50.
            params.width = ((data.wifiInfo?.iconInfo?.iconWidth ?: 0) / 1.3).toInt()
            params.height = ((data.wifiInfo?.iconInfo?.iconHeight ?: 0) / 1.3).toInt()
            itemBinding.deviceImage.layoutParams = params

            // The image is set only when an icon exists; the name is set for every row.
            data.wifiInfo?.iconInfo?.icon?.let {
                Glide.with(fragment)
                    .load(it)
                    .into(itemBinding.deviceImage)
            }
            // A missing name clears the text, so a recycled row does not keep the previous item's
            // name.
            itemBinding.deviceNameText.text = data.wifiInfo?.deviceName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
