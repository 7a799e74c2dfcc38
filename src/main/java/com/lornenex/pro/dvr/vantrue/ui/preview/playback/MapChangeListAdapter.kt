/*
 * Recycler adapter that turns each MapInfo in its data list into a row, binding by position
 * through MapInfoViewHolder.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lornenex.pro.dvr.vantrue.databinding.ItemMapNameBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.bean.MapInfo

class MapChangeListAdapter : BaseRecyclerAdapter<MapInfo, MapInfoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapInfoViewHolder {
        val binding = ItemMapNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MapInfoViewHolder(binding).apply {
            // The base adapter's setupViewHolder runs on every new holder before it is returned.
            setupViewHolder(this, viewType)
        }
    }

    override fun onBindViewHolder(holder: MapInfoViewHolder, position: Int) {
        holder.bind(getDataList()[position])
    }
}
