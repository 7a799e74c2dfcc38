/*
 * Fills one switch row with a scrolling title and an on/off state taken from a MenuInfoBean.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding

class DeviceSettingChildSwitchViewHolder(private val switchBinding: ItemSettingChildSwitchBinding) :
    BaseViewHolder<MenuInfoBean>(switchBinding.root) {

    override fun bind(data: MenuInfoBean) {
        try {
            switchBinding.itemTitle.isSelected = true
            switchBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            switchBinding.itemTitle.text = data.itemName
            // Only an itemKey of exactly "1" shows the switch on. Any other value, null included,
            // shows it off. An exception is printed, and the row stays as far as it got.
            switchBinding.switchIcon.isSelected = data.itemKey == "1"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
