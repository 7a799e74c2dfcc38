/*
 * Binds one resolution option row from a SettingItemContent. The selection flag drives both the
 * container's selected state and whether a value is shown, and both text views are set to marquee
 * truncation.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingResolutionContentBinding
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SettingResolutionParentViewHolder(itemBinding: ItemSettingResolutionContentBinding) : BaseViewHolder<SettingItemContent>(itemBinding.root) {
    private val binding: ItemSettingResolutionContentBinding = itemBinding

    init {
        itemBinding.flItemContent.addClickScale()
    }

    override fun bind(data: SettingItemContent) {
        binding.flItemContent.isSelected = data.isSelected
        binding.titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.titleText.text = data.itemName
        binding.tvItemValue.ellipsize = TextUtils.TruncateAt.MARQUEE
        // Only a selected row shows its value, and the value is passed through TextResolver first.
        // An unselected row gets an empty string, and a selected row with a null itemVal gets null
        // text.
        binding.tvItemValue.text = if (data.isSelected) data.itemVal?.let { TextResolver.resolve(it, binding.tvItemValue.context) }
        else ""
    }
}
