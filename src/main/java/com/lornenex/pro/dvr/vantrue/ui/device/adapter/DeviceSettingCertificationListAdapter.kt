/*
 * Shows a list of certification images. Each item is an Int handed to Glide's load, which Glide
 * treats as a drawable resource id. One request builder tied to the fragment is created lazily on
 * first use and reused for every row, so images fit centered and loads follow the fragment's
 * lifecycle.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceSettingCertificationBinding
import com.lornenex.pro.dvr.vantrue.ui.device.DeviceSettingCertificationFrag
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.bumptech.glide.Glide

class DeviceSettingCertificationListAdapter(private val frag: DeviceSettingCertificationFrag) :
    BaseRecyclerAdapter<Int, DeviceSettingCertificationListAdapter.ContentViewHolder>() {

    private val imageLoader by lazy {
        Glide.with(frag)
            .asDrawable()
            .fitCenter()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val binding = ItemDeviceSettingCertificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.loadImage(getDataList()[position])
    }

    inner class ContentViewHolder(private val itemBinding: ItemDeviceSettingCertificationBinding) :
        BaseViewHolder<Any>(itemBinding.root) {
        /**
         * Expects the Int items the adapter holds. onBindViewHolder calls loadImage directly
         * rather than going through bind.
         */
        override fun bind(data: Any) {
            loadImage(data as Int)
        }

        fun loadImage(item: Int) {
            imageLoader.load(item)
                .into(itemBinding.ivCertification)
        }
    }
}
