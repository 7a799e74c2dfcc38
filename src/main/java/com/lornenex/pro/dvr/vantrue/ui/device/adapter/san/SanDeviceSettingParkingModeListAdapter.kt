/*
 * Lists parking mode options with two row kinds: itemType 2 gives a switch row, and every other
 * type gives a smaller row with a selector mark. Both rows read their on or off state from itemVal
 * being exactly "1". Every holder gets a click listener, and the setting_item and fl_item_content
 * child views are registered for clicks.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchSelectorBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import util.DeviceSettingStateHolder

class SanDeviceSettingParkingModeListAdapter :
    BaseRecyclerAdapter<SanMenuInfoBean, BaseViewHolder<SanMenuInfoBean>>() {

    init {
        addChildClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SanMenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        // Any itemType other than 2 is shown as a selector row.
        val holder = if (viewType == 2) {
            val binding = ItemSettingChildSwitchBinding.inflate(inflater, parent, false)
            ParentViewHolder(binding)
        } else {
            val binding = ItemSettingChildSwitchSelectorBinding.inflate(inflater, parent, false)
            SanChildViewHolder(binding)
        }
        bindViewClickListener(holder, viewType)

        return holder
    }

    override fun getItemViewType(position: Int) = (getData()[position] as SanMenuInfoBean).itemType

    override fun onBindViewHolder(holder: BaseViewHolder<SanMenuInfoBean>, position: Int) {
        holder.bind(getData()[position])
    }

    inner class ParentViewHolder(val binding: ItemSettingChildSwitchBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            // This adapter keys the switch off itemVal, whereas the GPS and top-level switch rows
            // read itemKey; "1" means on and anything else, null included, means off.
            binding.switchButton.isSelected = data.itemVal == "1"
            binding.tvName.text = data.itemName
        }
    }


    inner class SanChildViewHolder(val binding: ItemSettingChildSwitchSelectorBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {

        override fun bind(data: SanMenuInfoBean) {
            // The name goes through DeviceSettingStateHolder.format with the view's context before
            // display, rather than being shown raw as in the switch row.
            binding.tvNameSmall.text = DeviceSettingStateHolder.format(data.itemName, binding.tvNameSmall.context)
            binding.ivSelector.isSelected = data.itemVal == "1"
        }
    }
}
