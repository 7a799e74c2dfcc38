/*
 * Lists map items in a RecyclerView: each row holder wraps an inflated ItemMapNameBinding, gets
 * click listeners from the base adapter's bindViewClickListener, and is bound to the item at its
 * position in getData().
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.databinding.ItemMapNameBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import mvp.MapItem

class MapChangeListAdapter : BaseRecyclerAdapter<MapItem, MapInfoViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapInfoViewHolder {
        val holder = MapInfoViewHolder(
            ItemMapNameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // Listeners are attached once per holder when it is created, not on each bind.
        bindViewClickListener(holder, viewType)
        return holder
    }


    override fun onBindViewHolder(holder: MapInfoViewHolder, position: Int) {
        holder.bind(getData()[position])
    }


}
