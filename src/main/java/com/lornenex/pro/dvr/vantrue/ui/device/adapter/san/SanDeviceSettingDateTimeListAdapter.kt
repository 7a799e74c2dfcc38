/*
 * Lists date and time settings, choosing each row's layout from its itemType, which
 * getItemViewType returns unchanged. Type 1 and 3 items use ChildViewHolder, type 2 items use the
 * shared switch holder, and any other value uses ChildSelectedViewHolder. Every type except 1 is
 * passed to bindViewClickListener. Because RecyclerView pools holders by view type, a holder only
 * binds items of the type it was created for.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import effect.pressEffect
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchSelectorBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import menu.DeviceSettingStateHolder

/**
 *
 * 设置--日期时间列表适配器
 *
 */
class SanDeviceSettingDateTimeListAdapter :
    BaseRecyclerAdapter<SanMenuInfoBean, BaseViewHolder<SanMenuInfoBean>>() {

    init {
        addChildClickViewIds(R.id.setting_item,R.id.fl_item_content)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SanMenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        // For example, an itemType of 0 or 5 falls through to else and gets a selector row with a
        // click listener.
        return when(viewType){
            1 -> {
                val itemViewBinding =
                    ItemSettingChildToChildContentBinding.inflate(inflater, parent, false)
                // Type 1 holders skip bindViewClickListener, unlike the type 3 branch that uses
                // the same layout.
                ChildViewHolder(itemViewBinding)
            }
            3 ->{
                val itemViewBinding =
                    ItemSettingChildToChildContentBinding.inflate(inflater, parent, false)
                val holder = ChildViewHolder(itemViewBinding)
                bindViewClickListener(holder,viewType)
                holder
            }
            2 ->{
                val itemViewBinding =
                    ItemSettingChildSwitchBinding.inflate(inflater, parent, false)
                val holder = SanDeviceSettingChildSwitchViewHolder(itemViewBinding)
                bindViewClickListener(holder,viewType)
                holder
            }
            else -> {
                val itemViewBinding =
                    ItemSettingChildSwitchSelectorBinding.inflate(inflater, parent, false)
                val holder =ChildSelectedViewHolder(itemViewBinding)
                bindViewClickListener(holder,viewType)
                holder
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item type doubles as the view type, so any type not handled in onCreateViewHolder
        // ends up with the selector layout.
        return getData()[position].itemType
    }
    override fun onBindViewHolder(holder: BaseViewHolder<SanMenuInfoBean>, position: Int) {
        holder.bind(getData()[position])
    }

    inner class ChildSelectedViewHolder(private val child: ItemSettingChildSwitchSelectorBinding) :
        BaseViewHolder<SanMenuInfoBean>(child.root) {
        override fun bind(data: SanMenuInfoBean) {
            // A null itemName sets the text to null, so the view shows nothing. The mark is
            // selected only when itemKey is "1".
            child.tvNameSmall.text = data.itemName?.let {
                DeviceSettingStateHolder.translate(it, child.tvNameSmall.context)
            }
            child.ivSelected.isSelected = data.itemKey == "1"
        }
    }

    inner class ChildViewHolder(private val item: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<SanMenuInfoBean>(item.root) {
        override fun bind(data: SanMenuInfoBean) {
            // The value is always hidden. Only the name shows, plus the arrow for types other than
            // 1.
            item.tvItemValue.visibility = View.INVISIBLE
            item.ivArrow.visibility = if (data.itemType == 1) View.INVISIBLE else View.VISIBLE
            item.tvItemName.isSelected = true
            item.tvItemName.ellipsize = TextUtils.TruncateAt.MARQUEE
            item.tvItemName.text = data.itemName
            // Only type 3 rows, which are the clickable ones here, get press feedback. It is
            // applied on every bind because it is set here rather than in init.
            if (data.itemType == 3) {
                item.settingItem.pressEffect()
            }

        }
    }
}
