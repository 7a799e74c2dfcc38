/*
 * Shows a list of MenuInfoBean choices as rows in a RecyclerView adapter. Each holder is built
 * from its item binding and passed to bindViewClickListener once, at creation, so click wiring is
 * not repeated when a holder is rebound. The init block registers fl_item_content for child
 * clicks. On bind, the item's selected flag decides two things: the frame's selected state, and
 * whether the value text is filled in. Only a selected row shows its resolved itemVal.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingResolutionContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class DeviceSettingResolutionListAdapter :
    BaseRecyclerAdapter<MenuInfoBean, DeviceSettingResolutionListAdapter.ResolutionContentViewHolder>() {
    init {
        addChildClickViewIds(R.id.fl_item_content)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ResolutionContentViewHolder {

        val inflate = ItemSettingResolutionContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val contentViewHolder =
            ResolutionContentViewHolder(inflate)
        bindViewClickListener(contentViewHolder, viewType)
        return contentViewHolder
    }

    override fun onBindViewHolder(holder: ResolutionContentViewHolder, i: Int) {
        holder.bind(getData()[i])
    }

    inner class ResolutionContentViewHolder(private val item: ItemSettingResolutionContentBinding) : BaseViewHolder<MenuInfoBean>(item.root) {
        init {
            // addClickScale runs in the holder's init, so it is applied once per holder rather
            // than on every bind.
            item.flItemContent.addClickScale()
        }
        override fun bind(data: MenuInfoBean) {
            item.flItemContent.isSelected = data.isSelected
            item.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            item.titleText.text = data.itemName
            item.tvItemValue.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            // Unselected rows get "" explicitly, because a reused holder could otherwise keep a
            // previous row's value. For a selected row whose itemVal is null, the let yields null,
            // which a TextView shows as empty.
            item.tvItemValue.text =
                if (data.isSelected) (data.itemVal?.let { TextResolver.getDisplayText(it, item.tvItemValue.context) }) else ""
        }
    }
}
