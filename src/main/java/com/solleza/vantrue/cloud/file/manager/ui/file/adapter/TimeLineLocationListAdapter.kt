/*
 * Recycler adapter that lists camera locations, inflating one row binding per item and showing
 * each location's name in it. Unlike the date adapter, it registers no child clicks and binds no
 * click listeners on its holders.
 */
package com.solleza.vantrue.cloud.file.manager.ui.file.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.base.BaseViewHolder
import com.solleza.vantrue.cloud.file.manager.bean.CameraLocationInfo
import com.solleza.vantrue.cloud.file.manager.databinding.ItemTimeLineVideoLocationBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class TimeLineLocationListAdapter : BaseRecyclerAdapter<CameraLocationInfo, TimeLineLocationListAdapter.ContentViewHolder>() {

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.bindData(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ItemTimeLineVideoLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                ContentViewHolder(binding)
            }
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to the adapter, although
     * binding uses only the row's name view.
     */
    inner class ContentViewHolder(private val itemBinding: ItemTimeLineVideoLocationBinding) : BaseViewHolder<CameraLocationInfo>(itemBinding.root) {
        override fun bindData(data: CameraLocationInfo) {
            itemBinding.tvLocationName.text = data.name
        }
    }
}
