/*
 * Binds one function button in the portrait grid layout of the live-view extension bar, setting
 * its selection state, its icon and half or full opacity.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.live.adapter

import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.ExtendButtonInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemExtendedViewPortraitGridBinding

/**
 *竖屏模式视图holder
 */
class ExtendButtonViewPortraitGridHolder(private val itemBinding: ItemExtendedViewPortraitGridBinding) : BaseViewHolder<ExtendButtonInfo>(
    itemBinding.root) {
    override fun bind(data: ExtendButtonInfo) {
        // addClickScale runs on every bind, so a recycled row gets it again each time it is
        // reused.
        itemBinding.root.addClickScale()
        itemBinding.extendInfoButton.isSelected = data.isSelected
        itemBinding.extendInfoButton.setImageResource(data.buttonImg)
        itemBinding.extendInfoButton.alpha = if (data.isEnable){
            1.0f
        }else{
            0.5f
        }
    }
}
