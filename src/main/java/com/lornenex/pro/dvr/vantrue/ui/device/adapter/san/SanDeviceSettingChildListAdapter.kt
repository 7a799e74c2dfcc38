/*
 * Lists the options of one setting as selectable rows and marks the one whose index equals the
 * value given to setSelectedValue. Each holder is passed to bindViewClickListener when it is
 * created, using the row content id registered in init. Bind reads selectedValue at the moment it
 * runs, so a new value appears only on rows bound after it is set.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import effect.pressEffect
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import menu.DeviceSettingStateHolder

class SanDeviceSettingChildListAdapter : BaseRecyclerAdapter<SanOptionBean, SanDeviceSettingChildListAdapter.ChildItemViewHolder>() {
    /**
     * Holds the index of the chosen option. A null value also matches an option whose index is
     * null.
     */
    private var selectedValue: String? = null
    init {
        addChildClickViewIds(R.id.fl_item_content)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemViewBinding =
            ItemSettingChildContentBinding.inflate(layoutInflater, parent, false)
        val holder = ChildItemViewHolder(itemViewBinding)
        bindViewClickListener(holder,viewType)
        return holder
    }

    override fun onBindViewHolder(holder: ChildItemViewHolder, position: Int) {
        holder.bind(
            getData()[position]
        )
    }

   fun setSelectedValue(selectedValue:String?){
        this.selectedValue = selectedValue
    }
    inner class ChildItemViewHolder(private val itemBinding: ItemSettingChildContentBinding) : BaseViewHolder<SanOptionBean>(itemBinding.root) {
        init {
            // Press feedback is attached once per holder, not on each bind.
            itemBinding.flItemContent.pressEffect()
        }
        override fun bind(data: SanOptionBean) {
            // Both name views get the same translated text. The selection state decides which of
            // the two is visible.
            itemBinding.ivSelected.isSelected = selectedValue == data.index
            itemBinding.tvNameSmall.text = DeviceSettingStateHolder.translate(data.id, itemBinding.tvNameSmall.context)
            itemBinding.tvNameLarge.text = DeviceSettingStateHolder.translate(data.id, itemBinding.tvNameLarge.context)
            // INVISIBLE, unlike GONE, keeps the hidden view's space. This means the row keeps its
            // size when selection flips between the large and small name.
            if (itemBinding.ivSelected.isSelected) {
                itemBinding.tvNameLarge.visibility = View.VISIBLE
                itemBinding.tvNameSmall.visibility = View.INVISIBLE
            } else {
                itemBinding.tvNameSmall.visibility = View.VISIBLE
                itemBinding.tvNameLarge.visibility = View.INVISIBLE
            }
        }
    }
}
