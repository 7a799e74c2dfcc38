/*
 * Shows a map item's name and sets the text view's selected state from the item's isSelected flag.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemMapNameBinding
import mvp.MapItem

class MapInfoViewHolder(val binding: ItemMapNameBinding) :
    BaseViewHolder<MapItem>(binding.root) {
    override fun bind(data: MapItem) {
        binding.tvMapName.text = data.name
        binding.tvMapName.isSelected = data.isSelected
    }
}
