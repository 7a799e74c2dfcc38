/*
 * Lists battery-related SanOptionBean options using two row types chosen by position. The first
 * row is a read-only line labelled as battery voltage, which shows the option's id as its value.
 * Every later row is a selectable option whose highlight depends on selectedIndex. Only the
 * selector rows are passed to bindViewClickListener, and clicks on the setting_item and
 * fl_item_content children are registered in init. Whoever sets selectedIndex must refresh the
 * adapter for the highlight to change.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSpeedUnitSelectorBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SanDeviceSettingBatteryAdapter : BaseRecyclerAdapter<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean, BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>>() {
    /**
     * Compared with each option's index during bind; the matching selector row shows as selected.
     */
    var selectedIndex: String? = null

    init {
        addChildClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Position 0 gets view type 0 (voltage row); every other position gets 1, so a list of 4
     * yields types 0, 1, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            0
        else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean> {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 builds the voltage row without a click binding; type 1 builds a selector row and
        // registers it for clicks.
        return if (viewType == 0)
            NormalViewHolder(
                ItemSettingChildToChildContentBinding.inflate(
                    inflater, parent, false
                )
            )
        else {
            val viewHolder = SelectorViewHolder(
                ItemSettingSpeedUnitSelectorBinding.inflate(
                    inflater, parent, false
                )
            )
            bindViewClickListener(viewHolder, viewType)
            viewHolder
        }
    }

    inner class NormalViewHolder(itemBinding: ItemSettingChildToChildContentBinding) : BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>(itemBinding.root) {
        private val binding: ItemSettingChildToChildContentBinding = itemBinding

        override fun bind(data: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
            binding.tvItemValue.visibility = View.VISIBLE
            binding.arrowRightIcon.visibility = View.INVISIBLE
            binding.itemTitle.isSelected = true
            binding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.itemTitle.text = binding.itemTitle.context.getString(R.string.setting_battery_voltage)
            // The raw id is shown without TextResolver, unlike in the selector rows.
            binding.tvItemValue.text = data.id
        }
    }

    inner class SelectorViewHolder(itemBinding: ItemSettingSpeedUnitSelectorBinding) : BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>(itemBinding.root) {
        private val binding: ItemSettingSpeedUnitSelectorBinding = itemBinding

        override fun bind(data: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
            // A null id leaves the label with null text rather than a resolved string.
            binding.nameSmall.text = data.id?.let { TextResolver.resolve(it, binding.nameSmall.context) }
            // Kotlin == is null-safe, so a null selectedIndex also matches an option whose index
            // is null.
            binding.parkingMode.isSelected = selectedIndex == data.index
        }
    }
}
