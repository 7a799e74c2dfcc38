/*
 * Fills one mileage row with a title and a value and tints the value by level. The value view's
 * starting ColorStateList is kept so that it can be put back later.
 */
package com.lornenex.pro.dvr.vantrue.ui.mileage.adapter

import androidx.core.content.ContextCompat
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemMileageContentBinding
import com.lornenex.pro.dvr.vantrue.bean.MileagePointInfo

class MileageInfoViewHolder(val itemBinding: ItemMileageContentBinding) : BaseViewHolder<MileagePointInfo>(itemBinding.root) {

    /**
     * Captured at construction, before any bind changes the color. Without it, a recycled holder
     * that once showed a low level would keep text_add_device for every later item.
     */
    private val defaultValueColors = itemBinding.itemValue.textColors

    override fun bind(data: MileagePointInfo) {
        itemBinding.itemTitle.text = data.title
        itemBinding.itemValue.text = data.value
        // Levels at or below 1, zero and negatives included, get text_add_device; other levels
        // get the view's original color.
        if (data.level <= 1) {
            itemBinding.itemValue.setTextColor(ContextCompat.getColor(itemBinding.itemValue.context, R.color.text_add_device))
        } else {
            itemBinding.itemValue.setTextColor(defaultValueColors)
        }
    }
}
