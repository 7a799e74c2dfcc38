/*
 * Binds one selectable option row. The option text from itemVal is resolved into both a small and
 * a large text view, and isSelected decides which one is visible. For example, a selected option
 * shows the large text and hides the small one, and an unselected option does the reverse. The
 * click scale effect is added once, when the holder is created.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.view.View
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingOptionContentBinding
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SettingOptionViewHolder(private val itemBinding: ItemSettingOptionContentBinding) :
    BaseViewHolder<SettingItemContent>(itemBinding.root) {
    init {
        itemBinding.llSettingItem.addClickScale()
    }

    override fun bind(data: SettingItemContent) {
        // The state view's selected flag follows the option, so its look switches with the row.
        itemBinding.itemStateContent.isSelected = data.isSelected
        // Both views get the same resolved text, so changing the selection only swaps visibility.
        // A null itemVal clears both.
        itemBinding.tvNameSmall.text =
            data.itemVal?.let { TextResolver.resolveText(it, itemBinding.tvNameSmall.context) }
        itemBinding.tvNameLarge.text =
            data.itemVal?.let { TextResolver.resolveText(it, itemBinding.tvNameLarge.context) }
        // A selected option shows its name in the large text view
        if (data.isSelected) {
            // INVISIBLE, unlike GONE, keeps the hidden view's space, so the row does not change
            // size when its selection changes.
            itemBinding.tvNameLarge.visibility = View.VISIBLE
            itemBinding.tvNameSmall.visibility = View.INVISIBLE
        } else {
            itemBinding.tvNameSmall.visibility = View.VISIBLE
            itemBinding.tvNameLarge.visibility = View.INVISIBLE
        }
    }
}
