/*
 * Binds one DeviceSeriesInfo into a device-choice row: it resizes the icon view to the size the
 * data carries, loads the icon through Glide tied to the fragment, and sets the name text.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceChooseInfoBinding
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.DeviceSeriesInfo
import me.yokeyword.fragmentation.SupportFragment
import glide.GlideApp

class DeviceSeriesChildViewHolder(
    val fragment: SupportFragment,
    val binding: ItemDeviceChooseInfoBinding
) : BaseViewHolder<DeviceSeriesInfo>(binding.root) {

    override fun bind(data: DeviceSeriesInfo) {
        try {
            // The params are assigned back so that the new size is applied before the image loads.
            val layoutParam = binding.ivIcon.layoutParams
            layoutParam.width = data.iconWidth
            layoutParam.height = data.iconHeight
            binding.ivIcon.layoutParams = layoutParam
            GlideApp.with(fragment)
                .load(data.icon)
                .into(binding.ivIcon)
            binding.tvName.text = data.itemName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
