/*
 * Renders a list of SanOptionBean choices in which the one whose index equals selectedIndex is
 * highlighted. Each row inflates ItemSettingChildContentBinding, registers fl_item_content for
 * child clicks and is passed to bindViewClickListener. During bind the holder resolves the option
 * id into two labels, a small one and a large one, and shows only one of them depending on
 * selection. Changing selectedIndex has no effect until the affected rows are bound again.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SanDeviceSettingChildListAdapter : BaseRecyclerAdapter<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean, SanDeviceSettingChildListAdapter.ChildItemViewHolder>() {

    /**
     * Index of the currently chosen option; matched against SanOptionBean.index with null-safe
     * equality.
     */
    var selectedIndex: String? = null

    init {
        addChildClickViewIds(R.id.fl_item_content)
    }


    override fun onBindViewHolder(holder: ChildItemViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildItemViewHolder {
        val viewHolder = ChildItemViewHolder(
            ItemSettingChildContentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        bindViewClickListener(viewHolder, viewType)
        return viewHolder
    }

    inner class ChildItemViewHolder(itemBinding: ItemSettingChildContentBinding) : BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>(itemBinding.root) {
        private val binding: ItemSettingChildContentBinding = itemBinding

        init {
            itemBinding.flItemContent.addClickScale()
        }

        override fun bind(data: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
            // Selection is computed first because the label visibility below reads it back from
            // the view.
            binding.itemStateContent.isSelected = selectedIndex == data.index
            // Both labels hold the same resolved text, so switching selection only changes which
            // one is visible.
            binding.tvNameSmall.text = TextResolver.resolve(data.id, binding.tvNameSmall.context)
            binding.tvNameLarge.text = TextResolver.resolve(data.id, binding.tvNameLarge.context)

            // A selected row shows the large label and an unselected row the small one. INVISIBLE
            // rather than GONE keeps the hidden label's space, so the row size does not shift.
            if (binding.itemStateContent.isSelected) {
                binding.tvNameSmall.visibility = View.INVISIBLE
                binding.tvNameLarge.visibility = View.VISIBLE
            } else {
                binding.tvNameSmall.visibility = View.VISIBLE
                binding.tvNameLarge.visibility = View.INVISIBLE
            }
        }
    }
}
