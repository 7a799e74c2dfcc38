/*
 * Lists the child settings under a setting entry, one row per SanMenuInfoBean, each showing a
 * scrolling title and a value text passed through TextResolver. The ssid given to the constructor
 * is checked with SanDeviceUtils.isS2 on every bind, and in that case rows whose cmd is "2132" get
 * a fixed 13dp text size while all other rows get the layout's own sizes back. Clicks on
 * setting_item are registered in init, and each new holder is passed to bindViewClickListener in
 * onCreateViewHolder.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.utils.DisplayUtils
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SanDeviceSettingChildToChildListAdapter(private val ssid: String?) :
    BaseRecyclerAdapter<SanMenuInfoBean, SanDeviceSettingChildToChildListAdapter.ChildViewHolder>() {

    init {
        addClickViewIds(R.id.setting_item)
    }

    inner class ChildViewHolder(private val binding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {

        /**
         * Both sizes are read once, in pixels, when the holder is built, so the else branch in
         * bind can restore the layout sizes after a recycled holder has shown a resized "2132"
         * row.
         */
        private val defaultTitleSize = binding.itemTitle.textSize
        private val defaultValueSize = binding.tvItemValue.textSize

        init {
            // The click scale effect is attached once per holder here rather than in bind, because
            // bind runs again each time the holder is reused.
            binding.settingItem.addClickScale()
        }

        override fun bind(data: SanMenuInfoBean) {
            binding.itemTitle.isSelected = true
            binding.itemTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            binding.itemTitle.text = data.itemName
            // A null itemVal yields null, which clears the text rather than leaving the value from
            // the row this holder showed before.
            binding.tvItemValue.text = data.itemVal?.let {
                TextResolver.resolve(it, binding.tvItemValue.context)
            }
            // TextView.textSize takes sp, so the 13dp size goes through DisplayUtils.dpToPx and then
            // pxToSp before being applied to both texts.
            if (SanDeviceUtils.isS2(ssid) && data.cmd.equals("2132")) {
                binding.itemTitle.textSize =
                    DisplayUtils.pxToSp(binding.tvItemValue.context, DisplayUtils.dpToPx(binding.tvItemValue.context, 13f))
                        .toFloat()
                binding.tvItemValue.textSize =
                    DisplayUtils.pxToSp(binding.tvItemValue.context, DisplayUtils.dpToPx(binding.tvItemValue.context, 13f))
                        .toFloat()
            } else {
                // COMPLEX_UNIT_PX is required because textSize returned pixels, and handing those
                // numbers to the plain sp setter would scale them a second time.
                binding.itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize)
                binding.tvItemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValueSize)
            }
        }
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        holder.bind(getData()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val binding =
            ItemSettingChildToChildContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        val vh = ChildViewHolder(binding)
        bindViewClickListener(vh, viewType)
        return vh
    }
}
