/*
 * Lists the options of one setting as tappable rows and marks the chosen one. Each row holds two
 * text views with the same localized name. bind shows the large one for the selected option and
 * the small one otherwise. Clicks on the item content area are wired through the id registered in
 * init and bindViewClickListener. Every holder gets the press-scale effect once, when it is
 * created.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class DeviceSettingChildListAdapter :
    BaseRecyclerAdapter<DeviceMenuOptionInfo, DeviceSettingChildListAdapter.ChildItemViewHolder>() {

    init {
        addChildClickViewIds(R.id.fl_item_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildItemViewHolder {
        return ChildItemViewHolder(
            item = ItemSettingChildContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also {
            bindViewClickListener(it, viewType)
        }
    }

    override fun onBindViewHolder(holder: ChildItemViewHolder, position: Int) {
        holder.bind(getDataList()[position] as DeviceMenuOptionInfo)
    }


    inner class ChildItemViewHolder(private val item: ItemSettingChildContentBinding) :
        BaseViewHolder<DeviceMenuOptionInfo>(item.root) {

        init {
            item.flItemContent.addClickScale()
        }

        override fun bind(data: DeviceMenuOptionInfo) {
            // The selection flag is copied to the state view first, and the branch below reads it
            // back from that view.
            item.itemStateContent.isSelected = data.isSelected
            item.tvNameSmall.text = TextResolver.localizeName(
                data.id,
                context = item.tvNameSmall.context
            )
            item.tvNameLarge.text = TextResolver.localizeName(
                data.id,
                context = item.tvNameLarge.context
            )


            //相对于非选择的效果只是文字变大
            if (item.itemStateContent.isSelected) {
                // Both branches set both labels, so a recycled row does not keep the previous
                // item's state. INVISIBLE rather than GONE keeps the hidden label's space in the
                // layout.
                item.tvNameLarge.visibility = View.VISIBLE
                item.tvNameSmall.visibility = View.INVISIBLE
            } else {
                item.tvNameSmall.visibility = View.VISIBLE
                item.tvNameLarge.visibility = View.INVISIBLE
            }

        }
    }
}
