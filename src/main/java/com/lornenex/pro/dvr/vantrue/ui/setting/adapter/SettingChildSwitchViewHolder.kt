/*
 * Binds a child switch row: a scrolling title from itemName, with the switch icon's selected state
 * taken from isSelected. By contrast, the wifi adapter's switch reads an itemKey of "1".
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding

class SettingChildSwitchViewHolder(private val itemBinding: ItemSettingChildSwitchBinding) :
    BaseViewHolder<SettingItemContent>(itemBinding.root) {
    override fun bind(data: SettingItemContent) {
        itemBinding.itemTitle.isSelected = true
        itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
        itemBinding.itemTitle.text = data.itemName
        itemBinding.switchIcon.isSelected = data.isSelected
    }
}
