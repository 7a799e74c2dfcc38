/*
 * Supplies the divider row of the OTA version list; it shows only its inflated layout and takes no
 * data from the item.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota.adapter

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.VersionItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemVersionDividerBinding

/**
 *分隔线holder
 */
class DeviceDividerViewHolder (itemBinding: ItemVersionDividerBinding) :
    BaseViewHolder<VersionItemInfo>(itemBinding.root) {
    override fun bind(data: VersionItemInfo) {

    }
}
