/*
 * Shows a Wi-Fi settings list, drawing each SettingItemContent with a row layout chosen by its
 * itemType. getItemViewType reads itemType from the data list. onCreateViewHolder uses that value
 * to pick one of four inner holders. onBindViewHolder then passes the item at the same index to
 * that holder's bind. The wifi info row shows the item's name, key and value in its name, SSID and
 * password fields, while the other rows show titles, switches or option selectors.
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
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingWifiInfoBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SetWifiInfoListAdapter :
    BaseRecyclerAdapter<SettingItemContent, BaseViewHolder<SettingItemContent>>() {
    init {
        // Registers the row container and the content frame as child-click views for the rows
        // built below.
        addChildClickViewIds(R.id.ll_setting_item, R.id.fl_item_content)
    }

    /**
     * Maps the view type to a holder: 1 is the wifi info row, 2 a switch, 6 an option, and any
     * other value a plain title row. For example, itemType 3 falls to else and gets a
     * NormalViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SettingItemContent> {
        val inflate = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The wifi info row gets no click listeners
            1 -> {
                val binding = ItemSettingWifiInfoBinding.inflate(inflate, parent, false)
                return ContentViewHolder(binding)
            }

            2 -> {
                val binding = ItemSettingChildSwitchBinding.inflate(inflate, parent, false)
                SwitchViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            6 -> {
                val binding = ItemSettingChildOptionBinding.inflate(inflate, parent, false)
                OptionContentViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            else -> {
                val binding = ItemSettingChildContent1Binding.inflate(inflate, parent, false)
                NormalViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }
        }
    }

    /**
     * The item's own itemType decides which branch of onCreateViewHolder builds its row.
     */
    override fun getItemViewType(position: Int): Int {
        return getData()[position].itemType
    }

    /**
     * The holder's class was chosen by getItemViewType for this same index, so it matches the item
     * it binds.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<SettingItemContent>, i: Int) {
        holder.bind(getData()[i])
    }

    /**
     * Shows only a title: the value and arrow are INVISIBLE, so they keep their space and all rows
     * stay aligned.
     */
    inner class NormalViewHolder(private val itemBinding: ItemSettingChildContent1Binding) :
        BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            itemBinding.tvItemValue.visibility = View.INVISIBLE
            itemBinding.arrowRight.visibility = View.INVISIBLE
            // A TextView's marquee scrolls only while the view is selected, so this goes with the
            // MARQUEE ellipsize below.
            itemBinding.itemTitle.isSelected = true
            itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.itemTitle.text = data.itemName
        }
    }

    /**
     * Copies name, key and value into the name, SSID and password fields without passing them
     * through TextResolver.
     */
    inner class ContentViewHolder(private val itemBinding: ItemSettingWifiInfoBinding) :
        BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            itemBinding.tvNameSmall.text = data.itemName
            itemBinding.tvSsid.text = data.itemKey
            itemBinding.tvPwd.text = data.itemVal
        }
    }

    inner class SwitchViewHolder(private val itemBinding: ItemSettingChildSwitchBinding) :
        BaseViewHolder<SettingItemContent>(itemBinding.root) {
        override fun bind(data: SettingItemContent) {
            // Any exception while binding is printed rather than thrown, so a bad item leaves a
            // partly filled row instead of crashing the list.
            try {
                itemBinding.itemTitle.isSelected = true
                itemBinding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                itemBinding.itemTitle.text = data.itemName
                // An item key of "1" marks the switch as on
                itemBinding.switchIcon.isSelected = data.itemKey == "1"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class OptionContentViewHolder(private val itemBinding: ItemSettingChildOptionBinding) :
        BaseViewHolder<SettingItemContent>(itemBinding.root) {
        /**
         * A null itemName sets the text to null, which clears any name left from a recycled row.
         */
        override fun bind(data: SettingItemContent) {
            itemBinding.nameSmall.text =
                data.itemName?.let { TextResolver.resolveText(it, itemBinding.nameSmall.context) }
            itemBinding.selectorIcon.isSelected = data.isSelected
        }
    }
}
