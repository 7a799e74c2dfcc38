/*
 * Shows a list of DeviceSystemInfo entries as title and value rows, using an inner holder class
 * that writes itemName and itemValue into the row's two text views.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceSettingSystemInfoBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class DeviceSettingSystemInfoListAdapter : BaseRecyclerAdapter<DeviceSystemInfo, DeviceSettingSystemInfoListAdapter.ContentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(
            ItemDeviceSettingSystemInfoBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.bind(data[position])
    }


    inner class ContentViewHolder(itemBiding: ItemDeviceSettingSystemInfoBinding) : BaseViewHolder<DeviceSystemInfo>(
        itemBiding.root
    ) {
        private val binding: ItemDeviceSettingSystemInfoBinding =
            itemBiding

        override fun bind(data: DeviceSystemInfo) {
            // Any exception thrown while setting either text is caught and dropped. The row then
            // keeps whatever text it already had, which may be the title without the value if only
            // the second assignment failed.
            try {
                binding.itemTitleText.text = data.itemName
                binding.itemValueText.text = data.itemValue
            } catch (e: Exception) {

            }
        }
    }
}
