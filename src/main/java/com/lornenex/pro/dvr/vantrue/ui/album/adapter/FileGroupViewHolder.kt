/*
 * Binds a group header row, showing the group name and a selector button whose visibility and
 * state follow the item's enableSelector and isSelected flags.
 */
package com.lornenex.pro.dvr.vantrue.ui.album.adapter

import android.view.View
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemAlbumGroupBinding

class FileGroupViewHolder(
    private val binding: ItemAlbumGroupBinding
) : BaseViewHolder<DeviceFileInfo>(binding.root) {
    override fun bind(data: DeviceFileInfo) {
        try {
            binding.btnAlbumSelector.visibility = if (data.enableSelector) View.VISIBLE else View.INVISIBLE
            if (data.enableSelector) {
                binding.btnAlbumSelector.isSelected = data.isSelected
            } else {
                // With selection disabled the button is hidden and also unselected, so a recycled
                // row keeps no stale check.
                binding.btnAlbumSelector.isSelected = false
            }
            binding.tvAlbumTitle.text = data.groupName
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
