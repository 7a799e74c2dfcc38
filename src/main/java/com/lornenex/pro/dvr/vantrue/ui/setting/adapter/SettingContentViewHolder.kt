/*
 * Binds a top-level settings row with a scrolling title, an icon loaded by Glide and, for items of
 * type 1 only, a resolved value. SettingListAdapter builds this holder for any item type it does
 * not list. The click scale effect is added once, when the holder is created.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingContentBinding
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SettingContentViewHolder(private val itemBinding: ItemSettingContentBinding) :
    BaseViewHolder<SettingItemContent>(itemBinding.root) {
    init {
        itemBinding.llSettingItem.addClickScale()
    }

    override fun bind(data: SettingItemContent) {
        itemBinding.itemTitle.text = data.itemName
        itemBinding.itemTitle.isSelected = true
        itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
        // Glide.with(view) ties the load to that view, and into() replaces any earlier load on the
        // same recycled ImageView.
        Glide.with(itemBinding.icon).asDrawable().fitCenter().load(data.itemIcon).into(itemBinding.icon)
        // Only items of type 1 show their value
        itemBinding.tvItemValue.text =
            if (data.itemType == 1) data.itemVal?.let { TextResolver.resolveText(it, itemBinding.tvItemValue.context) }
                ?: "" else ""
    }
}
