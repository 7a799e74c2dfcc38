/*
 * Feeds the parking-mode settings list. itemType 2 rows are the main switch, and every other type
 * is a selectable option whose name is passed through TextResolver.localize. Unlike the other
 * adapters, both holders read their on or off state from itemVal equal to "1" rather than from
 * isSelected. Every holder is passed to bindViewClickListener.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchSelectorBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class DeviceSettingParkingModeListAdapter :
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
                    ParentViewHolder(ItemSettingChildSwitchBinding.inflate(inflater, parent, false)).also { bindViewClickListener(it, viewType) }
                }
                else -> {
                    ChildViewHolder(ItemSettingChildSwitchSelectorBinding.inflate(inflater, parent, false)).also { bindViewClickListener(it, viewType) }
                }
            }
        return holder
    }

    override fun getItemViewType(position: Int): Int = getData()[position].itemType

    override fun onBindViewHolder(
        holder: BaseViewHolder<MenuInfoBean>,
        i: Int,
    ) {
        holder.bind(getData()[i])
    }

    private inner class ParentViewHolder(parent: ItemSettingChildSwitchBinding) :
        BaseViewHolder<MenuInfoBean>(parent.root) {
        private val binding = parent

        override fun bind(data: MenuInfoBean) {
            // Only the exact string "1" turns the switch on. Any other value, null included, shows
            // it off.
            binding.switchIcon.isSelected = data.itemVal == "1"
            binding.itemTitle.text = data.itemName
        }
    }

    private inner class ChildViewHolder(child: ItemSettingChildSwitchSelectorBinding) :
        BaseViewHolder<MenuInfoBean>(child.root) {
        private val binding = child

        override fun bind(data: MenuInfoBean) {
            // The name must not be null here: the !! throws a NullPointerException, and this bind
            // has no try/catch to stop it.
            binding.tvNameSmall.text = TextResolver.localize(data.itemName!!, binding.tvNameSmall.context)
            // The option counts as chosen only when itemVal is exactly "1". For example, "0" or a
            // null itemVal leaves the icon unselected.
            binding.parkingModeIcon.isSelected = data.itemVal == "1"
        }
    }
}
