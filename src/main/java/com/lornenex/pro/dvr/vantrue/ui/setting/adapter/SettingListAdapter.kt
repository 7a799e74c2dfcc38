/*
 * Builds the main settings list from SettingItemContent items, using each item's itemType to
 * choose among eleven holder kinds. It also records the cmd of the row last tapped. The item click
 * listener a caller sets is wrapped, so clickedCmd is updated before the caller's listener runs.
 * While handling a tap, the caller can then read currentCmd() and get the row being handled.
 * Binding passes the item at each index to its holder's bind.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.ItemResolutionChildBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemResolutionGroupBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildContent1Binding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildContentNoMoreBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingContentNoIconBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingOptionContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingResolutionContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class SettingListAdapter : BaseRecyclerAdapter<SettingItemContent, BaseViewHolder<SettingItemContent>>() {
    init {
        // Registers the row container as a child-click view for the rows built below.
        addChildClickViewIds(R.id.ll_setting_item)
    }

    /**
     * Written only by the wrapped item click listener; stays null until a row is tapped while a
     * listener is set.
     */
    private var clickedCmd: String? = null

    /**
     * The cmd of the row tapped last.
     */
    fun currentCmd(): String? = clickedCmd

    /**
     * A null listener is passed to super as null. Otherwise clickedCmd is set before the caller's
     * onItemClick runs, so currentCmd() already returns the tapped row's cmd inside that callback.
     */
    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(listener?.let {
            object : OnItemClickListener {
                override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
                    clickedCmd = getItem(position).cmd
                    it.onItemClick(adapter, view, position)
                }
            }
        })
    }

    /**
     * Maps the view type to a holder: 2 is a switch, 4 a group header, 3 and 11 a resolution
     * parent, 5 a resolution child, 6 an option, 7 a child content row, 8 a child switch, 9 a row
     * with no icon and 10 a child row without the more arrow. Every other value gets a content row
     * with an icon. For example, itemType 1 reaches else, and SettingContentViewHolder then shows
     * its value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SettingItemContent> {
        val inflate = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val binding = ItemSettingSwitchBinding.inflate(inflate, parent, false)
                SettingSwitchViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            // Group headers get no click listeners
            4 -> {
                val binding = ItemResolutionGroupBinding.inflate(inflate, parent, false)
                SettingResolutionGroupViewHolder(binding)
            }

            3 -> {
                val binding = ItemSettingResolutionContentBinding.inflate(inflate, parent, false)
                SettingResolutionParentViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            5 -> {
                val binding = ItemResolutionChildBinding.inflate(inflate, parent, false)
                SettingResolutionChildViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            6 -> {
                val binding = ItemSettingOptionContentBinding.inflate(inflate, parent, false)
                SettingOptionViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            7 -> {
                val binding = ItemSettingChildContent1Binding.inflate(inflate, parent, false)
                SettingChildContentViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            8 -> {
                val binding = ItemSettingChildSwitchBinding.inflate(inflate, parent, false)
                SettingChildSwitchViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            9 -> {
                val binding = ItemSettingContentNoIconBinding.inflate(inflate, parent, false)
                SettingContentNoIconViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            10 -> {
                val binding = ItemSettingChildContentNoMoreBinding.inflate(inflate, parent, false)
                SetChildContentNoMoreViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            // Same binding and holder as type 3, so rows of types 3 and 11 look alike and differ
            // only in the itemType stored on the item.
            11 -> {
                val binding = ItemSettingResolutionContentBinding.inflate(inflate, parent, false)
                SettingResolutionParentViewHolder(binding).also { bindViewClickListener(it, viewType) }
            }

            else -> {
                val binding = ItemSettingContentBinding.inflate(inflate, parent, false)
                SettingContentViewHolder(binding).also { bindViewClickListener(it, viewType) }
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
     * The holder's class was chosen by getItemViewType for this same index.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<SettingItemContent>, i: Int) {
        holder.bind(getData()[i])
    }
}
