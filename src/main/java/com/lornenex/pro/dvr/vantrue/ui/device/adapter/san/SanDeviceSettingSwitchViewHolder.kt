/*
 * Binds a top-level switch row: it shows the name with a scrolling marquee, loads itemIcon through
 * the Glide request the adapter passed in, and turns the switch on only when itemKey is "1". Any
 * exception is printed, and the remaining steps are skipped.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentSwitchBinding
import glide.GlideRequest

class SanDeviceSettingSwitchViewHolder(
    val binding: ItemSettingParentSwitchBinding,
    val imgLoader: GlideRequest<Drawable>
) :
    BaseViewHolder<SanMenuInfoBean>(binding.root) {
    override fun bind(data: SanMenuInfoBean) {
        try {
            binding.tvName.isSelected = true
            binding.tvName.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.tvName.text = data.itemName
            imgLoader.load(data.itemIcon).into(binding.ivIcon)
            binding.switchButton.isSelected = data.itemKey == "1"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
