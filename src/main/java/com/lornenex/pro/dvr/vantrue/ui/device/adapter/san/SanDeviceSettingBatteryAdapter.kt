/*
 * Shows a battery settings list in a RecyclerView. The first row is a read-only battery voltage
 * line whose value is the first option's id, and every later row is a selectable option. The host
 * stores a value through setSelectedValue, and each selector row compares it with its option's
 * index to decide whether its check mark is selected. Only selector holders are passed to
 * bindViewClickListener, which is how the ids registered in init are hooked up.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSpeedUnitSelectorBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import menu.DeviceSettingStateHolder

class SanDeviceSettingBatteryAdapter : BaseRecyclerAdapter<SanOptionBean, BaseViewHolder<SanOptionBean>>() {
    /**
     * Holds the index of the chosen option and is null until set. A row whose index is also null
     * compares equal and shows as selected.
     */
    private var selectedValue: String? = null
    init {
        addChildClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    /**
     * Position 0 is view type 0, the voltage row. Any other position, for example 3, is type 1, a
     * selector row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SanOptionBean>, position: Int) {
        holder.bind(getData()[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SanOptionBean> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0){
            val binding = ItemSettingChildToChildContentBinding.inflate(layoutInflater, parent, false)
            NormalViewHolder(binding)
        } else {
            val binding = ItemSettingSpeedUnitSelectorBinding.inflate(layoutInflater, parent, false)
            val holder = SelectorViewHolder(binding)
            // Only selector holders go through bindViewClickListener. The voltage holder created
            // above does not.
            bindViewClickListener(holder, viewType)
            holder
        }
    }


    /**
     * Only stores the value. Rows show the change when they are next bound.
     */
    fun setSelectedValue(selectedValue: String?) {
        this.selectedValue = selectedValue

    }

    inner class SelectorViewHolder(private val itemBinding: ItemSettingSpeedUnitSelectorBinding) : BaseViewHolder<SanOptionBean>(itemBinding.root) {
        override fun bind(data: SanOptionBean) {
            // When id is null the text is set to null, so the view shows nothing. Otherwise the id
            // is translated with this view's context.
            itemBinding.tvNameSmall.text = data.id.takeIf { it != null }?.let {
                DeviceSettingStateHolder.translate(it, itemBinding.tvNameSmall.context)
            }
            // The mark is selected only when selectedValue equals this option's index.
            itemBinding.ivSelected.isSelected = selectedValue == data.index
        }
    }

    inner class NormalViewHolder(private val itemBinding: ItemSettingChildToChildContentBinding) : BaseViewHolder<SanOptionBean>(itemBinding.root) {
        override fun bind(data: SanOptionBean) {
            itemBinding.tvItemValue.visibility = View.VISIBLE
            itemBinding.ivArrow.visibility = View.INVISIBLE
            // A TextView marquee runs only while the view is selected, so this lets a long label
            // scroll.
            itemBinding.tvItemName.isSelected = true
            itemBinding.tvItemName.ellipsize = TextUtils.TruncateAt.MARQUEE
            // The label is fixed, and the option's id is shown as the value without translation.
            itemBinding.tvItemName.text = itemBinding.tvItemName.context.getString(R.string.setting_battery_voltage)
            itemBinding.tvItemValue.text = data.id
        }

    }
}
