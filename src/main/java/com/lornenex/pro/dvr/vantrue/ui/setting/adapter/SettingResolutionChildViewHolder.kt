/*
 * Binds one resolution choice row: the choice text is itemVal resolved through TextResolver, and
 * the state marker's selected flag follows isSelected. The click scale effect is added once, when
 * the holder is created.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemResolutionChildBinding
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SettingResolutionChildViewHolder(private val itemBinding: ItemResolutionChildBinding) :
    BaseViewHolder<SettingItemContent>(itemBinding.root) {
    init {
        itemBinding.llSettingItem.addClickScale()
    }

    override fun bind(data: SettingItemContent) {
        // This uses the root view's context for resolution. A null itemVal sets the text to null,
        // which clears any text left from a recycled row.
        itemBinding.resolutionContent.text =
            data.itemVal?.let { TextResolver.resolveText(it, itemBinding.root.context) }
        itemBinding.resolutionState.isSelected = data.isSelected
    }
}
