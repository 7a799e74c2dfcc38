/*
 * Binds a top-level settings row: its name, an icon loaded through the GlideRequestBuilder handed
 * in, and a current value shown only for items whose itemType is 3.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.graphics.drawable.Drawable
import android.text.TextUtils
import effect.pressEffect
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentContentBinding
import menu.DeviceSettingStateHolder
import imageloader.GlideRequestBuilder

class SanDeviceSettingContentViewHolder(
    private val itemBinding: ItemSettingParentContentBinding,
    private val imageLoader: GlideRequestBuilder<Drawable>
) : BaseViewHolder<SanMenuInfoBean>(itemBinding.root) {
    init {
        // Press feedback is attached once per holder.
        itemBinding.settingItem.pressEffect()
    }
    override fun bind(data: SanMenuInfoBean) {
        // Any exception is printed and swallowed, and fields set before the failure stay as they
        // are.
        try {
            itemBinding.tvItemName.isSelected = true
            itemBinding.tvItemName.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.tvItemName.text = data.itemName
            imageLoader.load(data.itemIcon).into(itemBinding.ivItemIcon)
            // Type 3 rows show the translated itemVal, or "" when itemVal is null. Other types
            // clear the value so that a reused holder drops its old text.
            if (data.itemType == 3) {
                itemBinding.tvItemValue.text =
                    data.itemVal?.let {
                        DeviceSettingStateHolder.translate(it, itemBinding.tvItemValue.context)
                    } ?: ""
            } else {
                itemBinding.tvItemValue.text = ""
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
