/*
 * Shows the device picture and name at the top of the OTA version list. The picture is sized from
 * the item before Glide loads it into the view.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota.adapter

import com.bumptech.glide.Glide
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.VersionItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionDeviceInfoBinding
import me.yokeyword.fragmentation.SupportFragment

/**
 *设备图片识别holder
 */
class DeviceImageViewHolder (val frag: SupportFragment, private val itemBinding: ItemVersionDeviceInfoBinding) :
    BaseViewHolder<VersionItemInfo>(itemBinding.root) {

    override fun bind(data: VersionItemInfo) {
        try {
            val layoutParams = itemBinding.deviceImage.layoutParams
            // Both sides are divided by 1.3 and truncated, so an icon width of 130 gives 100
            // pixels.
            layoutParams.width = (data.iconWidth / 1.3).toInt()
            layoutParams.height = (data.iconHeight / 1.3).toInt()
            itemBinding.deviceImage.layoutParams = layoutParams
            Glide.with(frag).load(data.iconPath)
                .into(itemBinding.deviceImage)
            itemBinding.deviceName.text = data.deviceName
        }catch (e: Exception){
            // Any failure is only logged here, so the row may stay partly bound.
            e.printStackTrace()
        }

    }
}
