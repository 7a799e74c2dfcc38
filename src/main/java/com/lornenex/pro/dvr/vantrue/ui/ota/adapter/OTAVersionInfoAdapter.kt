/*
 * Builds the OTA version list from VersionItemInfo items, choosing a row layout and holder from
 * each item's itemType. Creating a holder inflates the matching binding, and binding hands the
 * item at that position to the holder's bind. The device image row uses the fragment passed in
 * here for its Glide calls. Only the download row is wired for clicks, through the button id
 * registered at construction.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.ITEM_TYPE_DEVICE_INFO
import com.lornenex.pro.dvr.vantrue.bean.ITEM_TYPE_DOWNLOAD
import com.lornenex.pro.dvr.vantrue.bean.ITEM_TYPE_VERSION_INFO_NEW
import com.lornenex.pro.dvr.vantrue.bean.ITEM_TYPE_VERSION_INFO_OLD
import com.lornenex.pro.dvr.vantrue.bean.VersionItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionDeviceInfoBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionDividerBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionDownloadBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionNewInfoBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionOldInfoBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import me.yokeyword.fragmentation.SupportFragment

/**
 *OTA信息显示adapter
 */
class OTAVersionInfoAdapter(val frag: SupportFragment) :
    BaseRecyclerAdapter<VersionItemInfo, BaseViewHolder<VersionItemInfo>>() {
    init {
        // Registers the download button id with the base adapter's click handling before any row
        // is created.
        addClickViewId(R.id.btn_file_download)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VersionItemInfo> {
        val inflater = LayoutInflater.from(parent.context)
        // Any itemType not matched below, including an unknown one, gets a divider row.
        return when(viewType){
            ITEM_TYPE_DEVICE_INFO ->{
                val binding = ItemVersionDeviceInfoBinding.inflate(inflater, parent, false)
                DeviceImageViewHolder(frag, binding)
            }
            ITEM_TYPE_VERSION_INFO_OLD ->{
                val binding = ItemVersionOldInfoBinding.inflate(inflater, parent, false)
                DeviceOldVersionViewHolder(binding)
            }
            ITEM_TYPE_VERSION_INFO_NEW ->{
                val binding = ItemVersionNewInfoBinding.inflate(inflater, parent, false)
                DeviceNewVersionViewHolder(binding)
            }
            ITEM_TYPE_DOWNLOAD ->{
                val binding = ItemVersionDownloadBinding.inflate(inflater, parent, false)
                val deviceDownloadHolder =  VersionDownloadViewHolder(binding)
                // This is the only branch that calls bindClickListener, so the other rows are not
                // hooked up for clicks here.
                bindClickListener(deviceDownloadHolder, viewType)
                deviceDownloadHolder
            }
            else ->{
                val binding = ItemVersionDividerBinding.inflate(inflater, parent, false)
                DeviceDividerViewHolder(binding)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The row type is read from the data, so changing an item's itemType changes which holder
        // it gets.
        return getDataList()[position].itemType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VersionItemInfo>, position: Int) {
        holder.bind(getDataList()[position])
    }



}
