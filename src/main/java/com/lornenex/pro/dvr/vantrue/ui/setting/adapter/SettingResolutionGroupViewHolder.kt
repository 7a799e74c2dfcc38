/*
 * Displays a resolution group header row by copying the item name of a SettingItemContent into the
 * resolutionGroup text view; nothing else on the item is read.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemResolutionGroupBinding

class SettingResolutionGroupViewHolder(itemBinding: ItemResolutionGroupBinding) : BaseViewHolder<SettingItemContent>(itemBinding.root) {
    private val binding: ItemResolutionGroupBinding = itemBinding

    override fun bind(data: SettingItemContent) {
        binding.resolutionGroup.text = data.itemName
    }

}
