/*
 * Shows resolution choices in one row layout and marks the chosen one. The choice lives in
 * selectedPosition, a string that each row compares with its item's position turned to a string.
 * Rows only change when they are rebound, so callers that change selectedPosition must refresh the
 * list for it to show. fl_item_content is the registered clickable child.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingResolutionContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import ext.addClickScale
import util.DeviceSettingStateHolder

class SanDeviceSettingResolutionListAdapter :
    BaseRecyclerAdapter<SanMenuInfoBean, SanDeviceSettingResolutionListAdapter.ResolutionContentViewHolder>() {

    /**
     * Null matches no row, so nothing is marked. For example, "2" marks the item whose position is
     * 2.
     */
    var selectedPosition: String? = null

    init {
        addChildClickViewIds(R.id.fl_item_content)
    }

    override fun onBindViewHolder(holder: ResolutionContentViewHolder, position: Int) {
        holder.bind(getData()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResolutionContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSettingResolutionContentBinding.inflate(inflater, parent, false)
        val t = ResolutionContentViewHolder(binding)
        bindViewClickListener(t, viewType)
        return t
    }

    inner class ResolutionContentViewHolder(val binding: ItemSettingResolutionContentBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {

        init {
            // The click scale effect is added once when the holder is created, not on every bind,
            // so recycled rows do not stack it.
            binding.flItemContent.addClickScale()
        }

        override fun bind(data: SanMenuInfoBean) {
            val posValue = data.position
            // Comparing as strings means a position of 2 matches "2" but not "02".
            val isSelected = selectedPosition == posValue.toString()
            binding.flItemContent.isSelected = isSelected
            binding.tvItemName.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.tvItemName.text = data.itemName
            binding.tvItemValue.ellipsize = TextUtils.TruncateAt.MARQUEE
            // The value is only shown for the selected resolution
            binding.tvItemValue.text = if (selectedPosition == posValue.toString()) {
                data.itemVal
                    ?.let { DeviceSettingStateHolder.format(it, binding.tvItemValue.context) }
            } else {
                ""
            }
        }
    }

}
