/*
 * Binds one settings row that pairs a marquee title and an icon, loaded through a shared Glide
 * RequestBuilder, with an on/off switch image. The switch reads its state from itemKey, and any
 * exception thrown while binding is printed rather than passed on.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentSwitchBinding
import com.bumptech.glide.RequestBuilder

class SanDeviceSettingSwitchViewHolder(
    switchBinding: ItemSettingParentSwitchBinding,
    private val imgLoader: RequestBuilder<Drawable>
) :
    BaseViewHolder<SanMenuInfoBean>(switchBinding.root) {

    private val binding = switchBinding

    override fun bind(data: SanMenuInfoBean) {
        try {
            // A TextView marquee only scrolls while the view is selected, so selection is set
            // alongside MARQUEE.
            binding.tvItemName.isSelected = true
            binding.tvItemName.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.tvItemName.text = data.itemName
            // The bean's itemIcon is loaded with the RequestBuilder passed in, so any options set
            // on that builder apply to every row.
            imgLoader.load(data.itemIcon).into(binding.ivItemIcon)
            binding.ivSwitch.isSelected = data.itemKey == "1"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
