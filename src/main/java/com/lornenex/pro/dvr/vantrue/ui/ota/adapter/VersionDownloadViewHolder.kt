/*
 * Holds the file download row. Its bind sets nothing, so the row shows its layout as inflated, and
 * the adapter wires up its click listener.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota.adapter

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.VersionItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionDownloadBinding

/**
 * 文件下载
 */
class VersionDownloadViewHolder (private val itemBinding: ItemVersionDownloadBinding) :
    BaseViewHolder<VersionItemInfo>(itemBinding.root) {
    override fun bind(data: VersionItemInfo) {
    }
}
