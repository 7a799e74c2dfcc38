/*
 * Lists setting rows, including a chart row. onCreateViewHolder picks the holder from each item's
 * itemType (via getItemViewType): 6 is an option row, 8 a switch row, 1 a title-only row, and
 * every other type a chart row built from the item's value. Each holder is passed to
 * bindViewClickListener. onBindViewHolder calls bind with the item at that position.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildContent1Binding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildOptionBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingGpsInfoBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SetGpsInfoAdapter : BaseRecyclerAdapter<SettingItemContent, BaseViewHolder<SettingItemContent>>() {

    init {
        // Registers two row container ids with the base adapter's child-click list once, at
        // construction.
        addChildClickViewIds(R.id.ll_setting_item,R.id.fl_item_content)
    }

    override fun getItemViewType(position: Int): Int = getDataList()[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SettingItemContent> {
        val inflater = LayoutInflater.from(parent.context)
        // Unlike the other setting adapters, the fallback branch here is the chart row, so an
        // unlisted itemType such as 3 shows a chart, not a name-value row.
        val holder = when (viewType) {
            // option item
            6 -> {
                ItemSettingChildOptionBinding.inflate(inflater, parent, false)
                    .let(::OptionContentViewHolder)
                    .also { bindViewClickListener(it, viewType) }
            }

            // switch item
            8 -> {
                ItemSettingChildSwitchBinding.inflate(inflater, parent, false)
                    .let(::SwitchViewHolder)
                    .also { bindViewClickListener(it, viewType) }
            }

            // plain text item
            1 -> {
                ItemSettingChildContent1Binding.inflate(inflater, parent, false)
                    .let(::ContentViewHolder)
                    .also { bindViewClickListener(it, viewType) }
            }

            else -> {
                ItemSettingGpsInfoBinding.inflate(inflater, parent, false)
                    .let(::GpsInfoViewHolder)
                    .also { bindViewClickListener(it, viewType) }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SettingItemContent>, position: Int) {
        holder.bind(getDataList()[position])
    }

    inner class OptionContentViewHolder(val itemBinding: ItemSettingChildOptionBinding) :
        BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            itemBinding.nameSmall.text = data.itemName?.let { TextResolver.resolve(it, itemBinding.nameSmall.context) }
            itemBinding.selectorIcon.isSelected = data.isSelected
        }
    }

    inner class SwitchViewHolder(val itemBinding: ItemSettingChildSwitchBinding) : BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            // Exceptions while binding are printed and swallowed, leaving the row partly bound.
            try {
                itemBinding.itemTitle.isSelected = true
                itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                itemBinding.itemTitle.text = data.itemName
                itemBinding.switchIcon.isSelected = data.isSelected
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class GpsInfoViewHolder(val itemBinding: ItemSettingGpsInfoBinding) :
        BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            try {
                // the item value holds comma-separated chart values
                itemBinding.chartView.setDataList(data.itemVal?.replace(" ", "")?.split(",")?.toMutableList() ?: mutableListOf())
            } catch (e: Exception) {
                e.printStackTrace()
                // If the parsing or setDataList throws, the chart is given an empty list, so a
                // recycled holder is rebound to empty data rather than left as it was.
                itemBinding.chartView.setDataList(mutableListOf())
            }
        }
    }

    inner class ContentViewHolder(val itemBinding: ItemSettingChildContent1Binding) : BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            // Type 1 hides both the value and the arrow, leaving only the marquee title.
            itemBinding.tvItemValue.visibility = View.INVISIBLE
            itemBinding.arrowRight.visibility = View.INVISIBLE
            // Selecting the title lets its MARQUEE ellipsize scroll long names.
            itemBinding.itemTitle.isSelected = true
            itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.itemTitle.text = data.itemName
        }
    }
}
