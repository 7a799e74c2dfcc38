/*
 * Binds the row for the newest available firmware: its title, version value and file size, with
 * the title scrolling when it is too long.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota.adapter

import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.VersionItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionNewInfoBinding

/**
 *最新版本holder
 */
class DeviceNewVersionViewHolder (private val itemBinding: ItemVersionNewInfoBinding) :
    BaseViewHolder<VersionItemInfo>(itemBinding.root) {
    override fun bind(data: VersionItemInfo) {
        try {
            itemBinding.newTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            // A marquee only runs while the TextView is selected, so this line is what starts the
            // scrolling.
            itemBinding.newTitle.isSelected = true
            itemBinding.newTitle.text = data.versionName
            itemBinding.newValue.text = data.versionVal
            itemBinding.newFileSizeValue.text = data.fileSize

        }catch (e: Exception){
            e.printStackTrace()
        }

    }
}
