/*
 * Shows one device file as a zoomable image in two stages. onViewCreated starts a quick preview
 * load, either the stored thumbnail or the file itself, and keeps that request. onLazyInitView
 * then loads the full image with the kept request as Glide's thumbnail, so the preview stays up
 * until the full bitmap arrives. The file comes in through the arguments bundle and is read once
 * in onCreate. Tapping the image closes the screen, and hiding the page resets its zoom.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.databinding.FragImagePreviewBinding
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import me.yokeyword.fragmentation.SupportFragment

class ImagePreviewFrag : SupportFragment() {
    private lateinit var binding: FragImagePreviewBinding
    private var fileInfo: DeviceFileInfo? = null
    /**
     * Preview request built in onViewCreated and reused as the thumbnail of the full load; it
     * stays null until then, or for good when no file was passed.
     */
    private var thumbnailBuilder: RequestBuilder<Bitmap>? = null

    companion object {
        const val FILE_INFO_KEY = "file_info"

        @JvmStatic
        fun newInstance(fileInfo: DeviceFileInfo? = null): ImagePreviewFrag {
            return ImagePreviewFrag().apply {
                val args = Bundle()
                // A null fileInfo is stored as-is, and then neither load runs.
                args.putParcelable(FILE_INFO_KEY, fileInfo)
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileInfo = arguments?.getParcelable(FILE_INFO_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragImagePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        fileInfo?.let { info ->
            thumbnailBuilder?.let {
                // Prefers localPath and falls back to absolutePath.
                Glide.with(this).asBitmap().thumbnail(it).load(info.localPath ?: info.absolutePath)
                    .apply(RequestOptions().priority(Priority.HIGH).fitCenter()).into(binding.ivPreview)
            } ?: run {
                // Without a kept preview request, Glide first shows the same source at 1% of the
                // target size.
                Glide.with(this).asBitmap().thumbnail(0.01f).load(info.localPath ?: info.absolutePath)
                    .apply(RequestOptions().priority(Priority.HIGH).fitCenter()).into(binding.ivPreview)
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Resets to the minimum scale so the page is unzoomed when it is shown again.
        binding.ivPreview.zoomTo(binding.ivPreview.minScale, 2F)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this).transparentStatusBar().statusBarView(R.id.status_bar).init()
        binding.ivPreview.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        binding.ivPreview.setSingleTapListener {
            // A single tap acts as back and closes the preview.
            _mActivity.onBackPressed()
        }

        fileInfo?.let {
            // When thumbnailPath is null or empty, the file's own path is loaded instead.
            val requestBuilder: RequestBuilder<Bitmap> = if (it.thumbnailPath.isNullOrEmpty()) {
                // Files in folder 2 are fetched from the device with a thumbnail command appended
                var path: String? = if (it.parentFolderId == 2L) {
                    it.absolutePath + "?custom=1&cmd=4001"
                } else it.localPath ?: it.absolutePath
                Glide.with(this).asBitmap().load(path)
            } else {
                Glide.with(this).asBitmap().load(it.thumbnailPath)
            }
            thumbnailBuilder = requestBuilder.apply(RequestOptions().priority(Priority.HIGH).fitCenter())
            thumbnailBuilder?.into(binding.ivPreview)
        }
    }


}
