/*
 * Binds a settings switch row: the title scrolls as a marquee, Glide loads the icon from itemIcon,
 * and the switch graphic reflects itemKey.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSwitchBinding

class SettingSwitchViewHolder(itemBinding: ItemSettingSwitchBinding) : BaseViewHolder<SettingItemContent>(itemBinding.root) {
    private val binding: ItemSettingSwitchBinding = itemBinding

    override fun bind(data: SettingItemContent) {
        binding.titleText.text = data.itemName
        // A TextView marquee only runs while the view is selected or focused, so the title is
        // marked selected.
        binding.titleText.isSelected = true
        binding.titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
        Glide.with(binding.itemImage)
            .asDrawable()
            .fitCenter()
            .load(data.itemIcon)
            .into(binding.itemImage)
        // The switch shows on only when itemKey is exactly "1"; any other value, including null,
        // shows it off.
        binding.switchImage.isSelected = data.itemKey == "1"
    }
}
