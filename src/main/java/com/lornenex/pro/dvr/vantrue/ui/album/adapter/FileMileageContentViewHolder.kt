/*
 * Binds one row of the mileage export list: file name, selection tick, a Glide thumbnail and a
 * delayed sync tag set by the private updateSelectState extension. It follows the album content
 * row but sets no disk cache strategy, logs nothing, and shows the tag without checking
 * downloadState. Load results go to the two constructor callbacks, success with the file name and
 * failure with the Glide model. Exceptions raised while bind runs are printed and swallowed.
 */
package com.lornenex.pro.dvr.vantrue.ui.album.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemMileageExportContentBinding

class FileMileageContentViewHolder(
        private val binding: ItemMileageExportContentBinding,
        private val imageLoadFailCallback: (String) -> Unit,
        private val imageLoadSuccessCallback: (String) -> Unit
) : BaseViewHolder<DeviceFileInfo>(binding.root) {

    /**
     * Receiver and data are the same object when called from bind. Example: selector enabled and
     * item unselected gives VISIBLE whatever the path; a selected item or a disabled selector
     * gives INVISIBLE.
     */
    private fun DeviceFileInfo.updateSelectState(data: DeviceFileInfo) {
        binding.fileDownloadState.apply {
            visibility = if (!data.isSelected && enableSelector) {
                // The sync tag is loaded only for paths outside the app's package folder.
                // Otherwise the previous drawable is cleared, and the view is still made visible.
                if (!localPath.contains(context.packageName, true)) {
                    Glide.with(this)
                            .asDrawable()
                            .centerInside()
                            .load(R.drawable.ic_sync_tag)
                            .into(this)
                } else {
                    // Clearing cancels any tag load still pending on this recycled view, so it
                    // cannot land after this rebind.
                    Glide.with(this).clear(this)
                }
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun bind(data: DeviceFileInfo) {
        try {
            // Runs about 10 ms later, outside the try block, reading the item's fields at that
            // moment.
            binding.fileDownloadState.postDelayed({
                data.updateSelectState(data)
            }, 10L)
            binding.selectState.visibility =
                    if (data.enableSelector && data.isSelected) View.VISIBLE else View.INVISIBLE
            if (data.thumbnailPath.isNullOrEmpty()) {
                // With no thumbnail path the placeholder itself is loaded, which also replaces
                // whatever image the recycled view held.
                Glide.with(binding.albumThumbnail.context).load(R.drawable.shape_place_holder)
                        .placeholder(R.drawable.shape_place_holder).error(R.drawable.shape_place_holder).dontAnimate()
                        .into(binding.albumThumbnail)
            } else {
                Glide.with(binding.albumThumbnail.context).load(data.thumbnailPath)
                        .placeholder(R.drawable.shape_place_holder)
                        .error(R.drawable.shape_place_holder).dontAnimate()
                        .override(300, 300)
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                imageLoadSuccessCallback.invoke(data.name)
                                return false
                            }

                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                // The model is the thumbnailPath given to load; when it is null
                                // the failure callback is skipped.
                                model?.let {
                                    imageLoadFailCallback(model.toString())
                                }
                                // Returning false lets Glide apply the error drawable.
                                return false
                            }
                        })
                        .into(binding.albumThumbnail)
            }
            binding.fileName.text = data.name
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
