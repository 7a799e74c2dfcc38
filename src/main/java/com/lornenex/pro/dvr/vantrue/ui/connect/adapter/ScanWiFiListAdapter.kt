/*
 * Lists scanned Wi-Fi results and uses one content row for every item, whatever its view type.
 * Each row sizes its image to the item's width and height divided by 1.3 and loads the icon
 * resource through Glide bound to the fragment. It also shows the device name. Taps on the row
 * container are reported through the base adapter's child-click handling.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemScanWifiContentBinding
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.ScanResultInfo
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import me.yokeyword.fragmentation.SupportFragment

class ScanWiFiListAdapter(private val frag: SupportFragment) :
    BaseRecyclerAdapter<ScanResultInfo, ScanWiFiListAdapter.ItemContentViewHolder>() {

    init {
        addChildClickViewIds(R.id.ll_parent)
    }

    override fun onBindViewHolder(holder: ItemContentViewHolder, position: Int) {
        holder.bind(getData()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemContentViewHolder {
        return ItemContentViewHolder(
            ItemScanWifiContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            bindViewClickListener(this, viewType)
        }
    }

    /**
     * Declared inner so that bind can reach the adapter's fragment for Glide.
     */
    inner class ItemContentViewHolder(val binding: ItemScanWifiContentBinding) :
        BaseViewHolder<ScanResultInfo>(binding.root) {

        override fun bind(data: ScanResultInfo) {
            try {
                val params = binding.deviceImg.layoutParams
                // For example, a 260 by 130 item gives a 200 by 100 image; toInt drops any
                // fraction.
                params.width = (data.width / 1.3).toInt()
                params.height = (data.height / 1.3).toInt()
                binding.deviceImg.layoutParams = params

                Glide.with(frag)
                    .load(data.iconRes)
                    .into(binding.deviceImg)

                binding.deviceName.text = data.deviceName
            } catch (e: Exception) {
                // An exception anywhere in bind is printed, and the steps after it, such as
                // setting the name, do not run for that row.
                e.printStackTrace()
            }
        }
    }

}
