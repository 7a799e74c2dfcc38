/*
 * Shows a single-choice list of resolution options, in which one row is marked selected by
 * matching its bean position against selectedPosition. Every row uses the same layout, and each
 * new holder is handed to setupClickListeners. Whatever selectedPosition holds at bind time
 * decides which row is highlighted and shows its itemVal. All other rows show an empty value.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingResolutionContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver
import com.lornenex.app.lib.device.module.addClickScale

class SanDeviceSettingResolutionListAdapter :
    BaseRecyclerAdapter<SanMenuInfoBean, SanDeviceSettingResolutionListAdapter.ResolutionContentViewHolder>() {

    /**
     * This is compared as a string with each bean's position.toString(), so "3" matches the bean
     * whose position is 3. When it is null, no row matches and nothing is selected. Assigning it
     * does not rebind any rows by itself.
     */
    var selectedPosition: String? = null

    init {
        addClickViewIds(R.id.fl_item_content)
    }

    override fun onBindViewHolder(holder: ResolutionContentViewHolder, i: Int) {
        holder.bind(getData()[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResolutionContentViewHolder {
        val binding = ItemSettingResolutionContentBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        val holder = ResolutionContentViewHolder(
            binding
        )
        setupClickListeners(holder, viewType)
        return holder
    }

    inner class ResolutionContentViewHolder(private val binding: ItemSettingResolutionContentBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {

        init {
            // This runs in init rather than bind, so it happens once per created row, not on every
            // bind.
            binding.flItemContent.addClickScale()
        }

        override fun bind(data: SanMenuInfoBean) {
            binding.flItemContent.isSelected = selectedPosition == data.position.toString()
            binding.titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.titleText.text = data.itemName
            binding.tvItemValue.ellipsize = TextUtils.TruncateAt.MARQUEE
            // A row that is not selected gets an empty string, so a recycled row never keeps an
            // old value. The selected row shows its resolved itemVal, or null text if itemVal is
            // null. Example: with selectedPosition "1", a bean at position 1 shows its value and a
            // bean at position 2 shows nothing.
            binding.tvItemValue.text =
                if (selectedPosition == data.position.toString()) data.itemVal?.let {
                    TextResolver.resolve(it, binding.tvItemValue.context)
                } else ""
        }
    }
}
