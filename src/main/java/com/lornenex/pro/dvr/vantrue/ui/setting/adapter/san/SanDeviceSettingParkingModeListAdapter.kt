/*
 * Feeds a settings list of SanMenuInfoBean rows into a RecyclerView and picks one of two row
 * layouts from each bean's itemType. onCreateViewHolder builds the holder for a view type and
 * hands it to the base adapter's setupClickListeners. onBindViewHolder then passes the bean at
 * that position to the holder's bind. Both holders show on/off state the same way, by comparing
 * itemVal with the string "1".
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchSelectorBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SanDeviceSettingParkingModeListAdapter :
    BaseRecyclerAdapter<SanMenuInfoBean, BaseViewHolder<SanMenuInfoBean>>() {

    init {
        // Both row ids are given to addClickViewIds once, when the adapter is built and before any
        // holder exists, so they cover rows of either layout.
        addClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    override fun getItemViewType(position: Int): Int {
        // The bean's itemType is used directly as the RecyclerView view type, so
        // onCreateViewHolder receives it unchanged; for example, itemType 2 yields the switch row.
        return getData()[position].itemType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SanMenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        // Only view type 2 gets the switch layout; every other value, including 0 or an unknown
        // type, falls through to the selector layout.
        if (viewType == 2) {
            val binding = ItemSettingChildSwitchBinding.inflate(inflater, parent, false)
            val holder = ParentViewHolder(binding)
            setupClickListeners(holder, viewType)
            return holder
        } else {
            val binding =
                ItemSettingChildSwitchSelectorBinding.inflate(inflater, parent, false)
            val holder = SanChildViewHolder(binding)
            setupClickListeners(holder, viewType)
            return holder
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SanMenuInfoBean>, i: Int) {
        val data = getData()[i]
        holder.bind(data)
    }

    inner class SanChildViewHolder(private val child: ItemSettingChildSwitchSelectorBinding) :
        BaseViewHolder<SanMenuInfoBean>(child.root) {
        override fun bind(data: SanMenuInfoBean) {
            child.tvNameSmall.text = TextResolver.resolve(data.itemName, child.tvNameSmall.context)
            // The icon is selected only when itemVal is exactly "1"; null, "0" or any other string
            // leaves it unselected. Unlike the switch row, this row passes the name through
            // TextResolver first.
            child.parkingModeIcon.isSelected = data.itemVal == "1"
        }
    }

    inner class ParentViewHolder(private val parent: ItemSettingChildSwitchBinding) :
        BaseViewHolder<SanMenuInfoBean>(parent.root) {
        override fun bind(data: SanMenuInfoBean) {
            parent.switchIcon.isSelected = data.itemVal == "1"
            // The name is shown as stored, without TextResolver.
            parent.itemTitle.text = data.itemName
        }
    }
}
