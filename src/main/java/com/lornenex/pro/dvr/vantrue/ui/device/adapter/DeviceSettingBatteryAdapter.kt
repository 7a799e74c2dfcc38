/*
 * Lists battery setting options under a fixed header row. Position 0 always gets a normal row that
 * shows the battery voltage label, with the first item's id as its value. Every later position
 * gets a selector row that shows a localized option name and its selection state. Only selector
 * rows are passed to bindViewClickListener, so the header row is not wired to the click ids
 * registered in init.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSpeedUnitSelectorBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class DeviceSettingBatteryAdapter :
    BaseRecyclerAdapter<DeviceMenuOptionInfo, BaseViewHolder<DeviceMenuOptionInfo>>() {

    init {
        addChildClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<DeviceMenuOptionInfo> {
        val context = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so type 0 only ever belongs to the first position.
        val viewHolder = when (viewType) {
            0 -> {
                NormalViewHolder(
                    itemBinding = ItemSettingChildToChildContentBinding.inflate(
                        context,
                        parent,
                        false
                    )
                )
            }

            else -> {
                SelectorViewHolder(
                    ItemSettingSpeedUnitSelectorBinding.inflate(
                        context,
                        parent,
                        false
                    )
                ).also {
                    bindViewClickListener(it, viewType)
                }
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // For a list of three items the types are 0, 1, 1. The first item's data is shown as the
        // voltage value, not as an option.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DeviceMenuOptionInfo>, position: Int) {
        holder.bind(getDataList()[position])
    }

    inner class NormalViewHolder(private val itemBinding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<DeviceMenuOptionInfo>(itemBinding.root) {
        override fun bind(data: DeviceMenuOptionInfo) {
            // The arrow is made INVISIBLE rather than GONE, so it still takes its space in the
            // row.
            itemBinding.tvItemValue.visibility = View.VISIBLE
            itemBinding.arrowRightIcon.visibility = View.INVISIBLE

            // isSelected must be true for the MARQUEE ellipsize to scroll a long title.
            itemBinding.itemTitle.isSelected = true
            itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.itemTitle.text = itemBinding.itemTitle.context.getString(R.string.setting_battery_voltage)

            itemBinding.tvItemValue.text = data.id
        }
    }

    inner class SelectorViewHolder(private val itemBinding: ItemSettingSpeedUnitSelectorBinding) :
        BaseViewHolder<DeviceMenuOptionInfo>(itemBinding.root) {

        override fun bind(data: DeviceMenuOptionInfo) {
            // A null id skips localizeName and leaves the name empty.
            itemBinding.nameSmall.text = data.id?.let {
                TextResolver.localizeName(it, itemBinding.nameSmall.context)
            }
            itemBinding.parkingMode.isSelected = data.isSelected
        }
    }
}
