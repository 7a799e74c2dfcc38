/*
 * Binds one selectable setting row and is used as a standalone holder outside the adapters here.
 * Both labels receive the same itemVal text, and the item's isSelected flag decides which one
 * shows, so switching selection only needs a rebind.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.view.View
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildContentNoMoreBinding
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SetChildContentNoMoreViewHolder(val itemBinding: ItemSettingChildContentNoMoreBinding) :
    BaseViewHolder<SettingItemContent>(itemBinding.root) {

    init {
        // Runs once per holder, not on each bind.
        itemBinding.llSettingItem.addClickScale()
    }

    override fun bind(data: SettingItemContent) {
        itemBinding.itemStateContent.isSelected = data.isSelected
        itemBinding.tvNameSmall.text = data.itemVal?.let { TextResolver.resolve(it, itemBinding.tvNameSmall.context) }
        itemBinding.tvNameLarge.text = data.itemVal?.let { TextResolver.resolve(it, itemBinding.tvNameLarge.context) }
        // selected items show the large label, others the small one
        if (data.isSelected) {
            // INVISIBLE rather than GONE keeps the hidden label's space, so the row size does not
            // change with selection.
            itemBinding.tvNameLarge.visibility = View.VISIBLE
            itemBinding.tvNameSmall.visibility = View.INVISIBLE
        } else {
            itemBinding.tvNameSmall.visibility = View.VISIBLE
            itemBinding.tvNameLarge.visibility = View.INVISIBLE
        }
    }
}
