/*
 * Draws one switch row: a scrolling item name and a switch that is on only when itemKey is exactly
 * "1".
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding

class SanDeviceSettingChildSwitchViewHolder(
    private val binding: ItemSettingChildSwitchBinding
) : BaseViewHolder<SanMenuInfoBean>(binding.root) {
    override fun bind(data: SanMenuInfoBean) {
        // Any exception is printed and swallowed, and the views keep whatever was set before the
        // failure.
        try {
            binding.tvItemName.isSelected = true
            binding.tvItemName.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.tvItemName.text = data.itemName
            binding.ivSwitch.isSelected = data.itemKey == "1"
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
