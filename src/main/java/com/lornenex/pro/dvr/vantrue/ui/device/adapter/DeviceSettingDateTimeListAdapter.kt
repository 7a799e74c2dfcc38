/*
 * Feeds the date/time settings sub-list, where each row's itemType is also its view type. Types 1
 * and 3 share ChildViewHolder: type 1 is a plain title, and type 3 adds an arrow and the click
 * scale. Type 2 uses DeviceSettingChildSwitchViewHolder. Every other type becomes a
 * ChildSelectedViewHolder, which shows a localized option name and a selection icon. Types 2, 3
 * and the default pass through bindViewClickListener, while type 1 does not.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornenex.app.lib.device.module.addClickScale
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchSelectorBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class DeviceSettingDateTimeListAdapter :
    BaseRecyclerAdapter<MenuInfoBean, BaseViewHolder<MenuInfoBean>>() {

    init {
        addChildClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<MenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        val holder =
            when (viewType) {
                1 -> {
                    val binding = ItemSettingChildToChildContentBinding.inflate(inflater, parent, false)
                    ChildViewHolder(binding)
                }
                2 -> {
                    DeviceSettingChildSwitchViewHolder(ItemSettingChildSwitchBinding.inflate(inflater, parent, false)).also { bindViewClickListener(it, viewType) }
                }
                3 -> {
                    ChildViewHolder(ItemSettingChildToChildContentBinding.inflate(inflater, parent, false)).also { bindViewClickListener(it, viewType) }
                }
                else -> {
                    ChildSelectedViewHolder(ItemSettingChildSwitchSelectorBinding.inflate(inflater, parent, false)).also { bindViewClickListener(it, viewType) }
                }
            }
        return holder
    }

    /**
     * The number that picks the layout in onCreateViewHolder is the same itemType that
     * ChildViewHolder tests in bind, so both must stay in step.
     */
    override fun getItemViewType(position: Int): Int = getData()[position].itemType

    override fun onBindViewHolder(
        holder: BaseViewHolder<MenuInfoBean>,
        i: Int,
    ) {
        holder.bind(getData()[i])
    }

    /**
     * Shared by types 1 and 3. RecyclerView pools holders by view type, so a holder made for type
     * 1 is never rebound with type 3 data.
     */
    private inner class ChildViewHolder(item: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<MenuInfoBean>(item.root) {
        private val binding = item

        override fun bind(data: MenuInfoBean) {
            binding.apply {
                // INVISIBLE hides the value but keeps its space in the layout, so titles line up
                // the same way on every row.
                tvItemValue.visibility = View.INVISIBLE
                // Only types 1 and 3 reach this holder, so type 1 rows hide the arrow and type 3
                // rows show it.
                arrowRightIcon.visibility = if (data.itemType == 1) View.INVISIBLE else View.VISIBLE
                itemTitle.isSelected = true
                itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                itemTitle.text = data.itemName
                // Only type 3 rows get the click scale, matching the type-3 branch, which is also
                // the one passed to bindViewClickListener.
                if (data.itemType == 3) settingItem.addClickScale()
            }
        }
    }

    private inner class ChildSelectedViewHolder(child: ItemSettingChildSwitchSelectorBinding) :
        BaseViewHolder<MenuInfoBean>(child.root) {
        private val binding = child

        override fun bind(data: MenuInfoBean) {
            // A null itemName sets null text, which a TextView shows as empty. This clears the
            // name left by a recycled row.
            binding.tvNameSmall.text = data.itemName?.let { raw ->
                TextResolver.localize(raw, binding.tvNameSmall.context)
            }
            // The icon's selected state follows isSelected on the bean; itemVal plays no part
            // here.
            binding.parkingModeIcon.isSelected = data.isSelected
        }
    }
}
