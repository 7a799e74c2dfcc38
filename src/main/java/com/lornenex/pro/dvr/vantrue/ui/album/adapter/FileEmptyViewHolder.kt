/*
 * Binds the empty-album row, choosing the description from the placeholder item's parentFolderId:
 * 2L selects the sd_card text, any other value the general one.
 */
package com.lornenex.pro.dvr.vantrue.ui.album.adapter

import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemAlbumEmptyBinding

class FileEmptyViewHolder(
    private val binding: ItemAlbumEmptyBinding
) : BaseViewHolder<DeviceFileInfo>(binding.root) {

    override fun bind(data: DeviceFileInfo) {
        if (data.parentFolderId == 2L) {
            binding.tvDescription.setText(R.string.album_no_files_description_sd_card)
        } else {
            binding.tvDescription.setText(R.string.album_no_files_description)
        }
    }
}
