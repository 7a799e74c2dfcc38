/*
 * Lists setting rows and chooses the row layout from each item's itemType. getItemViewType passes
 * itemType to onCreateViewHolder, which maps 6 to an option row, 8 to a switch row, 7 to a
 * title-only row and every other type to a name-value row, and hands each holder to
 * bindViewClickListener. onBindViewHolder then calls bind with the item at that position, so each
 * holder fills its views from SettingItemContent alone. Type 7 and the fallback share one layout
 * and differ only in which views they hide.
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
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SetDateInfoAdapter : BaseRecyclerAdapter<SettingItemContent, BaseViewHolder<SettingItemContent>>() {

    init {
        // Three view ids are registered with the base adapter's child-click list once, at
        // construction.
        addChildClickViewIds(R.id.ll_setting_item,R.id.fl_item_content,R.id.setting_item)
    }

    override fun getItemViewType(position: Int): Int = getDataList()[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SettingItemContent> {
        val inflater = LayoutInflater.from(parent.context)
        // Example: an item with itemType 3 matches no branch and gets a NormalViewHolder showing
        // both its name and its value.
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
            // text item without value
            7 -> {
                ItemSettingChildContent1Binding.inflate(inflater, parent, false)
                    .let(::ContentViewHolder).also {
                        bindViewClickListener(it, viewType)
                    }
            }
            else -> {
                ItemSettingChildContent1Binding.inflate(inflater, parent, false)
                    .let(::NormalViewHolder)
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

    inner class SwitchViewHolder(val itemBinding: ItemSettingChildSwitchBinding) :
        BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            // Any exception while filling the switch row is printed and swallowed, so the row may
            // be left partly bound instead of failing the whole list.
            try {
                itemBinding.itemTitle.isSelected = true
                itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                itemBinding.itemTitle.text = data.itemName
                // The switch icon shows on or off through its selected state, copied from
                // isSelected.
                itemBinding.switchIcon.isSelected = data.isSelected
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class NormalViewHolder(val itemBinding: ItemSettingChildContent1Binding) : BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            // The arrow is hidden but keeps its space, while the value text stays visible.
            itemBinding.arrowRight.visibility = View.INVISIBLE
            itemBinding.itemTitle.isSelected = true
            itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.itemTitle.text = data.itemName
            itemBinding.tvItemValue.text = data.itemVal
        }
    }

    inner class ContentViewHolder(val itemBinding: ItemSettingChildContent1Binding) : BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            // Type 7 reuses the name-value layout but hides the value, and the arrow is left as
            // the layout sets it. RecyclerView recycles holders per view type, so this hidden
            // state is never carried into a fallback-type row.
            itemBinding.tvItemValue.visibility = View.INVISIBLE
            itemBinding.itemTitle.isSelected = true
            itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.itemTitle.text = data.itemName
        }
    }
}
