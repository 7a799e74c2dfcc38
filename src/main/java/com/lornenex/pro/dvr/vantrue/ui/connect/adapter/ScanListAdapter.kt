/*
 * Shows scan results as a list of device-choose rows, each with a name and an icon that is sized
 * from the result and loaded through Glide tied to the fragment. Holders are inflated without
 * attaching to the parent, get their click wiring once at creation, and bind whatever item sits at
 * the position in the adapter's data list.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceChooseInfoBinding
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.ScanResultInfo
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import me.yokeyword.fragmentation.SupportFragment
import glide.GlideApp

class ScanListAdapter(private val fragment: SupportFragment) : BaseRecyclerAdapter<ScanResultInfo, ScanListAdapter.ItemContentViewHolder>() {

    init {
        // Clicks on the item's parent layout are forwarded to the adapter's listener
        addClickViewId(R.id.ll_parent)
    }

    override fun onBindViewHolder(holder: ItemContentViewHolder, position: Int) {
        // Reads the current data list, so the list and the notified positions must agree.
        holder.bind(getDataList()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemContentViewHolder {
        val holder = ItemContentViewHolder(
            ItemDeviceChooseInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // Click handling is attached once per holder at creation, not on every bind.
        bindClickListener(holder, viewType)
        return holder
    }

    /**
     * Inner so it can reach the adapter's fragment for Glide.
     */
    inner class ItemContentViewHolder(val binding: ItemDeviceChooseInfoBinding) : BaseViewHolder<ScanResultInfo>(binding.root) {

        override fun bind(data: ScanResultInfo) {
            try {
                val layoutParam = binding.ivIcon.layoutParams
                layoutParam.width = data.width
                layoutParam.height = data.height
                binding.ivIcon.layoutParams = layoutParam
                GlideApp.with(fragment)
                    .load(data.icon)
                    .into(binding.ivIcon)
                binding.tvName.text = data.itemName
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
