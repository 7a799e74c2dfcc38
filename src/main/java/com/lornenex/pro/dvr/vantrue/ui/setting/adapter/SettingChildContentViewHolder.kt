/*
 * Binds a settings child row with a scrolling title taken from itemName and a value resolved
 * through TextResolver. The row container gets its click scale effect once, when the holder is
 * created, so rebinding a recycled holder does not add it again.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.text.TextUtils
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildContent1Binding
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SettingChildContentViewHolder(private val itemBinding: ItemSettingChildContent1Binding) :
    BaseViewHolder<SettingItemContent>(itemBinding.root) {
    init {
        itemBinding.llSettingItem.addClickScale()
    }

    override fun bind(data: SettingItemContent) {
        itemBinding.itemTitle.isSelected = true
        itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
        itemBinding.itemTitle.text = data.itemName
        // A null itemVal sets the text to null, which clears any value left from a recycled row.
        // Only the value is resolved; the title is shown as given.
        itemBinding.tvItemValue.text =
            data.itemVal?.let { TextResolver.resolveText(it, itemBinding.tvItemValue.context) }
    }
}
