package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentSwitchBinding
import imageloader.ImageRequest

class SanDeviceSettingSwitchViewHolder(
    switchBinding: ItemSettingParentSwitchBinding,
    private val imgLoader: ImageRequest<Drawable>
) :
    BaseViewHolder<SanMenuInfoBean>(switchBinding.root) {

    private val binding = switchBinding

    override fun bind(data: SanMenuInfoBean) {
        // If anything here throws, including the image load, the exception is only printed. Fields
        // not yet set keep whatever the recycled holder showed before.
        try {
            // TextView only scrolls a marquee while it is selected, so this line is needed for the
            // ellipsize below to move.
            binding.titleText.isSelected = true
            binding.titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.titleText.text = data.itemName
            imgLoader.load(data.itemIcon).into(binding.itemImage)
            // The switch state is read from itemKey, not itemVal. Only "1" shows it on.
            binding.switchImage.isSelected = data.itemKey == "1"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
