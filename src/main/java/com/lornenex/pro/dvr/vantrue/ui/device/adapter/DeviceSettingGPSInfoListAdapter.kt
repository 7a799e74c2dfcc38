/*
 * Feeds the GPS information settings list, with each row's itemType used as its view type. Type 2
 * is a title with a switch driven by isSelected. Type 3 is a plain title with its value and arrow
 * hidden. Type 4 is a speed-unit option driven by isSelected. Every other type draws a chart from
 * a comma-separated itemVal. Only types 2 and 4 are passed to bindViewClickListener, and the other
 * types are bound for display.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingGpsInfoBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSpeedUnitSelectorBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class DeviceSettingGPSInfoListAdapter :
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
                2 -> {
                    SwitchViewHolder(ItemSettingChildSwitchBinding.inflate(inflater, parent, false)).also { bindViewClickListener(it, viewType) }
                }
                3 -> {
                    ContentViewHolder(ItemSettingChildToChildContentBinding.inflate(inflater, parent, false))
                }
                4 -> {
                    SelectorViewHolder(ItemSettingSpeedUnitSelectorBinding.inflate(inflater, parent, false)).also { bindViewClickListener(it, viewType) }
                }
                else -> {
                    NormalViewHolder(ItemSettingGpsInfoBinding.inflate(inflater, parent, false))
                }
            }
        return holder
    }

    /**
     * The row's itemType picks the holder in onCreateViewHolder. For example, itemType 0 or 5
     * falls into the else branch and gets the chart holder.
     */
    override fun getItemViewType(position: Int): Int = getData()[position].itemType

    override fun onBindViewHolder(
        holder: BaseViewHolder<MenuInfoBean>,
        i: Int,
    ) {
        holder.bind(getData()[i])
    }

    private inner class SwitchViewHolder(itemBinding: ItemSettingChildSwitchBinding) :
        BaseViewHolder<MenuInfoBean>(itemBinding.root) {
        private val binding = itemBinding

        /**
         * The whole bind is wrapped so a failure leaves this switch row unbound instead of
         * stopping the list.
         */
        override fun bind(data: MenuInfoBean) {
            try {
                binding.apply {
                    // Selecting the TextView is what starts its marquee, so long titles scroll
                    // instead of being cut off.
                    itemTitle.isSelected = true
                    itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                    itemTitle.text = data.itemName
                    // The switch icon's look comes from its selected state, which mirrors
                    // isSelected on the bean.
                    switchIcon.isSelected = data.isSelected
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private inner class ContentViewHolder(itemBinding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<MenuInfoBean>(itemBinding.root) {
        private val binding = itemBinding

        override fun bind(data: MenuInfoBean) {
            binding.apply {
                // Both the value and the arrow are always hidden, so type 3 rows here show only a
                // title. INVISIBLE keeps their space so rows stay aligned.
                tvItemValue.visibility = View.INVISIBLE
                arrowRightIcon.visibility = View.INVISIBLE
                itemTitle.isSelected = true
                itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                itemTitle.text = data.itemName
            }
        }
    }

    private inner class SelectorViewHolder(itemBinding: ItemSettingSpeedUnitSelectorBinding) :
        BaseViewHolder<MenuInfoBean>(itemBinding.root) {
        private val binding = itemBinding

        override fun bind(data: MenuInfoBean) {
            binding.apply {
                // The name is set as given, with no TextResolver.localize call, unlike the
                // selector rows in the date/time and parking-mode adapters.
                nameSmall.text = data.itemName
                // Marks this unit option as the chosen one when isSelected is true on the bean.
                parkingMode.isSelected = data.isSelected
            }
        }
    }

    /**
     * Handles every itemType other than 2, 3 and 4.
     */
    private inner class NormalViewHolder(itemBinding: ItemSettingGpsInfoBinding) :
        BaseViewHolder<MenuInfoBean>(itemBinding.root) {
        private val binding = itemBinding

        override fun bind(data: MenuInfoBean) {
            try {
                binding.apply {
                    // itemVal is a comma-separated list with spaces removed before splitting, e.g.
                    // "12, 34,56" gives ["12","34","56"]. A null itemVal gives an empty list,
                    // so a recycled chart does not keep another row's data.
                    chartView.setDataList(data.itemVal?.replace(" ", "")?.split(",")?.toMutableList() ?: mutableListOf())
                }
            } catch (e: Exception) {
                // A failure inside setDataList or while parsing the list is printed and swallowed,
                // so one bad row does not take down the list.
                e.printStackTrace()
            }
        }
    }
}
