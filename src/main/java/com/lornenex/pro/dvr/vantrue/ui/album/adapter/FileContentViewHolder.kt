/*
 * Binds one album file row, showing the camera marker, time, size and selection tick, loading a
 * Glide thumbnail and, after a short delay, setting the download-state tag through the private
 * updateSelectState extension. Thumbnail results go back through the two constructor callbacks:
 * success with the file name, failure with the Glide model. Any exception thrown while bind runs
 * is printed and swallowed.
 */
package com.lornenex.pro.dvr.vantrue.ui.album.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemAlbumContentBinding
import com.lordenor.lib.utils.LogManager

class FileContentViewHolder(
    val binding: ItemAlbumContentBinding,
    private val imageLoadFailCallback: (String) -> Unit,
    private val imageLoadSuccessCallback: (String) -> Unit
) : BaseViewHolder<DeviceFileInfo>(binding.root) {
    companion object {
        const val TAG = "FileContentViewHolder"
    }

    /**
     * Unqualified fields are read from the receiver and isSelected from data; bind passes the same
     * object as both. The tag shows only when downloadState is 2, the item is unselected and
     * selection is enabled. Example: a path holding the package name with parentFolderId 5 loads
     * ic_album_file_downloaded but ends INVISIBLE, the same path with parentFolderId 2 ends
     * VISIBLE, and a path without the package name shows ic_sync_tag.
     */
    private fun DeviceFileInfo.updateSelectState(data: DeviceFileInfo) {
        binding.ivFileDownloadState.apply {
            visibility = if (downloadState == 2 && !data.isSelected && enableSelector) {
                Glide.with(this)
                    .asDrawable()
                    .centerInside()
                    .load(
                        if (localPath.contains(context.packageName, true)) R.drawable.ic_album_file_downloaded else R.drawable.ic_sync_tag
                    )
                    .into(this)
                // Files saved in the app's folder hide the tag, unless they belong to the SD card folder
                if (localPath.contains(context.packageName, true) && parentFolderId != 2L) View.INVISIBLE else View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun bind(data: DeviceFileInfo) {
        try {
            binding.ivDeviceCamera.visibility = if (data.mediaType == 2) View.VISIBLE else View.INVISIBLE
            // The tag is set about 10 ms later on the view's message queue, outside this try
            // block. Each bind posts a new runnable and none is removed, so a quick rebind runs
            // both runnables in order.
            binding.ivFileDownloadState.postDelayed({
                data.updateSelectState(data)
            }, 10L)

            binding.tvAlbumTime.text = data.createTime
            binding.tvAlbumFileSize.text = data.strLength
            binding.ivSelectState.visibility =
                if (data.enableSelector && data.isSelected) View.VISIBLE else View.INVISIBLE
            if (data.thumbnailPath.isNullOrEmpty()) {
                Glide.with(itemView.context).load(R.drawable.shape_place_holder)
                    .placeholder(R.drawable.shape_place_holder).error(R.drawable.shape_place_holder).dontAnimate()
                    .into(binding.ivAlbumThumbnail)
            } else {
                // Start time for the load duration that onResourceReady logs.
                val startTime = System.currentTimeMillis()
                Glide.with(itemView.context).load(data.thumbnailPath).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_place_holder).error(R.drawable.shape_place_holder).dontAnimate()
                    .override(300, 300)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            val endTime = System.currentTimeMillis()
                            LogManager.instance.debug(TAG, "[${data.name}] 图片加载耗时[${endTime - startTime}]ms")
                            imageLoadSuccessCallback.invoke(data.name)
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The model is the thumbnailPath given to load, so this callback
                            // receives the path while the success callback receives the name. A
                            // null model skips the callback but is still logged.
                            model?.let {
                                imageLoadFailCallback(model.toString())
                            }
                            LogManager.instance.error(TAG, "onLoadFailed: model[${model}]")
                            // Returning false lets Glide show the error drawable as usual.
                            return false
                        }
                    }).into(binding.ivAlbumThumbnail)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
