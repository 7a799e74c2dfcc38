/*
 * Lists DeviceSystemInfo entries as title/value text rows. Holders are created without
 * bindViewClickListener, so the adapter gives these rows no click wiring. Each bind copies
 * itemName and itemValue directly into the two TextViews.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceSettingSystemInfoBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo

class DeviceSettingSystemInfoListAdapter :
    BaseRecyclerAdapter<DeviceSystemInfo, DeviceSettingSystemInfoListAdapter.ContentViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        val binding = ItemDeviceSettingSystemInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, i: Int) {
        holder.bind(getData()[i])
    }

    inner class ContentViewHolder(private val itemBiding: ItemDeviceSettingSystemInfoBinding) :
        BaseViewHolder<DeviceSystemInfo>(itemBiding.root) {
        override fun bind(data: DeviceSystemInfo) {
           // Any exception thrown while setting the text is discarded, and the row keeps its
           // earlier text.
           try {
               itemBiding.itemTitleText.text = data.itemName
               itemBiding.itemValueText.text = data.itemValue
           } catch (e: Exception) {
           }
        }
    }
}
