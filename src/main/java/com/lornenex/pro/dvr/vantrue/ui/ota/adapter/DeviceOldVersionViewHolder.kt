/*
 * Binds the row for the version now on the device: a scrolling title and the version value, with
 * no file size.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota.adapter

import android.text.TextUtils
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.VersionItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionOldInfoBinding

/**
 *当前版本holder
 */
class DeviceOldVersionViewHolder (private val itemBinding: ItemVersionOldInfoBinding) :
    BaseViewHolder<VersionItemInfo>(itemBinding.root) {
    override fun bind(data: VersionItemInfo) {
        try {
            itemBinding.oldTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            // Selecting the title starts the marquee set just above; any error in these steps is
            // only printed.
            itemBinding.oldTitle.isSelected = true
            itemBinding.oldTitle.text = data.versionName
            itemBinding.oldValue.text = data.versionVal
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
}
