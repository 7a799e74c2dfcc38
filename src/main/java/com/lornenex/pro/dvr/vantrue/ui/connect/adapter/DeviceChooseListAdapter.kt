/*
 * Shows device series in a list with two row kinds, chosen per item. Items whose deviceType is 0
 * get a group header holder, and every other value gets a content holder that loads images through
 * the fragment passed in. getItemViewType reads the type from the data, onCreateViewHolder builds
 * the matching holder and wires its click forwarding, and onBindViewHolder hands the item at that
 * position to the holder's bind.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceSeriesInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceSeriesContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceSeriesGroupBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import me.yokeyword.fragmentation.SupportFragment

class DeviceChooseListAdapter(private val frag: SupportFragment) :
    BaseRecyclerAdapter<DeviceSeriesInfo, BaseViewHolder<DeviceSeriesInfo>>() {

    init {
        // Registers the series-name view and the row container so that the base adapter reports
        // taps on them as child clicks.
        addChildClickViewIds(R.id.tv_device_series_name, R.id.ll_parent)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<DeviceSeriesInfo> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            DeviceSeriesGroupViewHolder(ItemDeviceSeriesGroupBinding.inflate(inflater, parent, false))
                .apply {
                    bindViewClickListener(this, viewType)
                }
        } else {
            SeriesContentViewHolder(frag, ItemDeviceSeriesContentBinding.inflate(inflater, parent, false))
                .apply {
                    bindViewClickListener(this, viewType)
                }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getData()[position].deviceType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DeviceSeriesInfo>, position: Int) {
        holder.bind(getData()[position])
    }

}
