/*
 * Binds a top-level setting row: a marquee title, an icon loaded through the RequestBuilder shared
 * by the owning adapter, and a value text filled only for itemType 3. Any exception raised while
 * binding is printed, not thrown.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentContentBinding
import com.lornenex.app.lib.device.module.addClickScale
import com.bumptech.glide.RequestBuilder
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SanDeviceSettingContentViewHolder(
    private val binding: ItemSettingParentContentBinding,
    private val imageLoader: RequestBuilder<Drawable>
) : BaseViewHolder<SanMenuInfoBean>(binding.root) {
    init {
        binding.settingItem.addClickScale()
    }

    override fun bind(data: SanMenuInfoBean) {
        try {

            binding.titleText.isSelected = true
            binding.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            binding.titleText.text = data.itemName
            imageLoader
                .load(data.itemIcon)
                .into(binding.itemImage)
            // Every other type sets the value to empty explicitly, so a recycled holder cannot
            // keep text from an earlier type-3 row, and a type-3 row with null itemVal also ends
            // up empty.
            if (data.itemType == 3) {
                val context = binding.valueText.context
                binding.valueText.text = data.itemVal?.let {
                    TextResolver.resolve(it, context)
                } ?: ""
            } else {
                binding.valueText.text = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
