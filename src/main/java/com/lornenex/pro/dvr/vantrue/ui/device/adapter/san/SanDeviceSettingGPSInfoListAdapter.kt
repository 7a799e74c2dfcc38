/*
 * Shows a device's GPS settings as a RecyclerView list, choosing a row layout from each item's
 * itemType: 2 is a switch, 3 is a name-only row, 4 is a selector, and any other value is the GPS
 * chart row. getItemViewType supplies that type, onCreateViewHolder inflates the matching binding
 * and holder, and onBindViewHolder hands the item at the same position to that holder's bind.
 * Click handling is wired only for switch and selector holders. The child views setting_item and
 * fl_item_content are registered once in init.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingGpsInfoBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSpeedUnitSelectorBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class SanDeviceSettingGPSInfoListAdapter :
    BaseRecyclerAdapter<SanMenuInfoBean, BaseViewHolder<SanMenuInfoBean>>() {

    init {
        addChildClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SanMenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            2 -> {
                val binding = ItemSettingChildSwitchBinding.inflate(inflater, parent, false)
                SanSwitchViewHolder(binding)
            }

            3 -> {
                val binding = ItemSettingChildToChildContentBinding.inflate(inflater, parent, false)
                SanContentViewHolder(binding)
            }

            4 -> {
                val binding =
                    ItemSettingSpeedUnitSelectorBinding.inflate(inflater, parent, false)
                SanSelectorViewHolder(binding)
            }

            else -> {
                val binding = ItemSettingGpsInfoBinding.inflate(inflater, parent, false)
                NormalViewHolder(binding)
            }
        }
        // Only the switch and selector rows react to clicks
        if (viewType == 2 || viewType == 4) {
            bindViewClickListener(holder, viewType)
        }
        return holder
    }

    /**
     * The cast item's itemType is the viewType that onCreateViewHolder switches on, so an item
     * with itemType 4 gets the speed unit selector layout, while 0, 1 or 5 all fall through to the
     * GPS chart layout.
     */
    override fun getItemViewType(position: Int) = (getData()[position] as SanMenuInfoBean).itemType

    override fun onBindViewHolder(holder: BaseViewHolder<SanMenuInfoBean>, position: Int) {
        holder.bind(getData()[position])
    }

    inner class SanSwitchViewHolder(val binding: ItemSettingChildSwitchBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            try {
                // A TextView only scrolls a MARQUEE ellipsis while it is selected or focused, so
                // selecting it here lets long names scroll.
                binding.tvName.isSelected = true
                binding.tvName.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.tvName.text = data.itemName
                // Only the exact string "1" turns the switch on; "0", "", null or "true" all show
                // it off. This row reads itemKey, not itemVal.
                binding.switchButton.isSelected = data.itemKey == "1"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    inner class SanContentViewHolder(val binding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {

        override fun bind(data: SanMenuInfoBean) {
            // INVISIBLE hides the value and arrow but keeps their layout space.
            binding.tvItemValue.visibility = View.INVISIBLE
            binding.ivArrow.visibility = View.INVISIBLE
            binding.tvName.isSelected = true
            binding.tvName.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.tvName.text = data.itemName
        }
    }


    inner class SanSelectorViewHolder(val binding: ItemSettingSpeedUnitSelectorBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            binding.tvName.text = data.itemName
            // As with the switch row, only itemKey "1" marks the selector as chosen.
            binding.ivSelector.isSelected = data.itemKey == "1"
        }
    }

    inner class NormalViewHolder(val binding: ItemSettingGpsInfoBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            // Spaces are stripped before splitting, so "10, 20,30" becomes ["10","20","30"], and
            // an empty string becomes a list with one empty entry. Any exception here is caught
            // and the chart keeps whatever it showed before.
            try {
                // itemVal holds the chart values as a comma-separated list
                binding.gpsChart.setDataList(data.itemVal.replace(" ", "").split(",").toMutableList())
            } catch (e: Exception) {

            }
        }
    }


}
