/*
 * Lists setting rows whose layout is picked by each item's itemType. getItemViewType hands
 * itemType to onCreateViewHolder, which builds an option row for type 6 and a name-value row for
 * every other type, and passes each new holder to bindViewClickListener. onBindViewHolder then
 * calls the holder's bind with the item at that position. Both holders only read
 * SettingItemContent and keep no state of their own.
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
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SetBatteryListAdapter : BaseRecyclerAdapter<SettingItemContent, BaseViewHolder<SettingItemContent>>() {

    init {
        // Registers the row container ids of both layouts with the base adapter's child-click list
        // once, when the adapter is built.
        addChildClickViewIds(R.id.ll_setting_item,R.id.fl_item_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SettingItemContent> {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            // option item
            6 -> {
                ItemSettingChildOptionBinding.inflate(inflater, parent, false)
                    .let(::OptionContentViewHolder)
                    .also { bindViewClickListener(it, viewType) }
            }

            else -> {
                ItemSettingChildContent1Binding.inflate(inflater, parent, false)
                    .let(::NormalViewHolder)
                    .also { bindViewClickListener(it, viewType) }
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int = getDataList()[position].itemType

    override fun onBindViewHolder(holder: BaseViewHolder<SettingItemContent>, position: Int) {
        holder.bind(getDataList()[position])
    }

    inner class NormalViewHolder(val itemBinding: ItemSettingChildContent1Binding) : BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            // INVISIBLE hides the arrow but keeps its space in the layout.
            itemBinding.arrowRight.visibility = View.INVISIBLE
            // A TextView marquee only scrolls while the view is selected, so the title is selected
            // before MARQUEE is set.
            itemBinding.itemTitle.isSelected = true
            itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.itemTitle.text = data.itemName
            itemBinding.tvItemValue.text = data.itemVal
        }
    }

    inner class OptionContentViewHolder(val itemBinding: ItemSettingChildOptionBinding) :
        BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            // A null itemName leaves the label empty; otherwise TextResolver turns it into display
            // text using the view's context.
            itemBinding.nameSmall.text = data.itemName?.let { TextResolver.resolve(it, itemBinding.nameSmall.context) }
            itemBinding.selectorIcon.isSelected = data.isSelected
        }
    }
}
