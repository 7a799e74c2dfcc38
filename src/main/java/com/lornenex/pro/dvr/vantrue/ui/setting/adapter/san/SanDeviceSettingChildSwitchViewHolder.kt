/*
 * Binds one child setting row with a marquee title and an on/off switch icon, where the icon is
 * selected only when itemKey is exactly "1" (null or any other key shows it off), and prints any
 * exception raised while binding instead of throwing it.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding

class SanDeviceSettingChildSwitchViewHolder(private val binding: ItemSettingChildSwitchBinding) :
    BaseViewHolder<SanMenuInfoBean>(binding.root) {
    override fun bind(data: SanMenuInfoBean) {
        try {
            binding.itemTitle.isSelected = true
            binding.itemTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            binding.itemTitle.text = data.itemName
            binding.switchIcon.isSelected = data.itemKey == "1"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
