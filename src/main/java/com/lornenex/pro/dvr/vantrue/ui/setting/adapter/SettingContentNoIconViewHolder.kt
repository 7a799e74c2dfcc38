/*
 * Binds a title-only settings row with marquee scrolling; it sets no icon or value, and adds no
 * click scale effect.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingContentNoIconBinding

class SettingContentNoIconViewHolder(private val itemBinding: ItemSettingContentNoIconBinding) :
    BaseViewHolder<SettingItemContent>(itemBinding.root) {
    override fun bind(data: SettingItemContent) {
        itemBinding.itemTitle.text = data.itemName
        itemBinding.itemTitle.isSelected = true
        itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
    }
}
