/*
 * Drives a settings list of MenuInfoBean rows whose layout is chosen per item. getItemViewType
 * returns each item's itemType, and onCreateViewHolder maps that type to one of five holder
 * classes. The switch, arrow and selector holders are passed to bindViewClickListener; the info
 * and plain holders are not. The init block registers setting_item and fl_item_content for child
 * clicks. Each holder sets its view state on every bind, because holders are reused across items
 * of the same type.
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
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSpeedUnitSelectorBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingWifiInfoBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class DeviceSettingWifiManagerListAdapter :
    BaseRecyclerAdapter<MenuInfoBean, BaseViewHolder<MenuInfoBean>>() {

    init {
        addChildClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)

        // 2: switch row, 3: row with arrow, 4: selector row, 5: wifi info row, anything else: plain row
        return when (viewType) {
            2 -> {
                val binding = ItemSettingChildSwitchBinding.inflate(inflater, parent, false)
                SwitchViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            3 -> {
                val binding = ItemSettingChildToChildContentBinding.inflate(inflater, parent, false)
                ContentViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            4 -> {
                val binding = ItemSettingSpeedUnitSelectorBinding.inflate(inflater, parent, false)
                SelectorViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            5 -> {
                val binding = ItemSettingWifiInfoBinding.inflate(inflater, parent, false)
                // Info rows are created without bindViewClickListener, so they get none of the
                // click wiring given to types 2 to 4.
                ExpandViewHolder(binding)
            }

            else -> {
                val binding = ItemSettingChildToChildContentBinding.inflate(inflater, parent, false)
                NormalViewHolder(binding)
            }
        }
    }

    /**
     * This must agree with the when in onCreateViewHolder. Any type not listed there, for example
     * 0 or 7, falls through to the plain row.
     */
    override fun getItemViewType(position: Int): Int = getData()[position].itemType

    override fun onBindViewHolder(holder: BaseViewHolder<MenuInfoBean>, i: Int) {
        holder.bind(getData()[i])
    }

    inner class SwitchViewHolder(private val itemBinding: ItemSettingChildSwitchBinding) :
        BaseViewHolder<MenuInfoBean>(itemBinding.root) {
        override fun bind(data: MenuInfoBean) {
            try {
                itemBinding.itemTitle.isSelected = true
                itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                itemBinding.itemTitle.text = data.itemName
                // The switch icon is selected only when itemKey is exactly "1".
                itemBinding.switchIcon.isSelected = data.itemKey == "1"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class ContentViewHolder(private val itemBinding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<MenuInfoBean>(itemBinding.root) {
        override fun bind(data: MenuInfoBean) {
            // INVISIBLE, not GONE, hides the value while keeping its space in the layout.
            itemBinding.tvItemValue.visibility = View.INVISIBLE
            itemBinding.arrowRightIcon.visibility = View.VISIBLE
            itemBinding.itemTitle.isSelected = true
            itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.itemTitle.text = data.itemName

        }
    }

    /**
     * Uses the same layout as ContentViewHolder; the only difference is that the arrow is
     * INVISIBLE as well.
     */
    inner class NormalViewHolder(private val itemBinding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<MenuInfoBean>(itemBinding.root) {
        override fun bind(data: MenuInfoBean) {
            itemBinding.tvItemValue.visibility = View.INVISIBLE
            itemBinding.arrowRightIcon.visibility = View.INVISIBLE
            itemBinding.itemTitle.isSelected = true
            itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.itemTitle.text = data.itemName
        }
    }

    inner class SelectorViewHolder(private val itemBinding: ItemSettingSpeedUnitSelectorBinding) :
        BaseViewHolder<MenuInfoBean>(itemBinding.root) {

        override fun bind(data: MenuInfoBean) {

            // The title goes through TextResolver, unlike the other row types, which show itemName
            // as it is. A null itemName leaves the text null, which displays as empty.
            itemBinding.nameSmall.text = data.itemName?.let {
                TextResolver.getDisplayText(
                    it, itemBinding.nameSmall.context
                )
            }
            // parkingMode is selected only when itemKey is "1"; any other value, including null,
            // clears it.
            itemBinding.parkingMode.isSelected = data.itemKey == "1"
        }
    }

    inner class ExpandViewHolder(private val itemBinding: ItemSettingWifiInfoBinding) :
        BaseViewHolder<MenuInfoBean>(itemBinding.root) {
        /**
         * Shows three fields with no resolving or null handling: itemName as the small name,
         * itemKey in tvSsid and itemVal in tvPwd.
         */
        override fun bind(data: MenuInfoBean) {
            itemBinding.tvNameSmall.text = data.itemName
            itemBinding.tvSsid.text = data.itemKey
            itemBinding.tvPwd.text = data.itemVal
        }
    }
}
