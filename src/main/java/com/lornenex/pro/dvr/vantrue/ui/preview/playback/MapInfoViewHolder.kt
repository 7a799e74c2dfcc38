/*
 * Shows a map's name and marks the row selected when the MapInfo says so, so the selection styling
 * follows the data.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemMapNameBinding

import com.lornenex.pro.dvr.vantrue.bean.MapInfo

class MapInfoViewHolder(val binding: ItemMapNameBinding) : BaseViewHolder<MapInfo>(binding.root) {
    override fun bind(data: MapInfo) {
        binding.mapNameText.text = data.getMapName()
        binding.mapNameText.isSelected = data.isSelected()
    }
}
