/*
 * Shows one device image full-screen, choosing between a zoomable flat viewer and a panorama
 * viewer by the image's decoded width. The fragment reads a DeviceFileInfo from its arguments in
 * onCreate. On lazy init, loadImage decodes the image once at original size just to measure it.
 * The result inflates one of two ViewStubs and calls setupNormalView or setupVrView, and each of
 * those loads the same source again for its own view. The panorama path hands ImageReadyTarget to
 * Glide, which reaches back into panoramaController, so that controller is shared state that the
 * lifecycle callbacks resume, pause and destroy whenever it exists.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.databinding.FragImagePreviewBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutLoadNormalImgBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutLoadVrImgBinding

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

import com.asha.vrlib.MDVRLibrary
import com.asha.vrlib.ViewConfig

import me.yokeyword.fragmentation.SupportFragment

import com.asha.vrlib.model.BarrelDistortionConfig
import com.asha.vrlib.model.MDPinchConfig

import com.asha.vrlib.texture.MD360BitmapTexture

class ImagePreviewFrag : SupportFragment() {

    companion object {

        /**
         * Bundle key under which newInstance stores the file and onCreate reads it back.
         */
        const val FILE_INFO_KEY = "file_info"

        @JvmStatic
        fun newInstance(fileInfo: DeviceFileInfo? = null): ImagePreviewFrag {
            return ImagePreviewFrag().apply {
                val bundle = Bundle()
                bundle.putParcelable(FILE_INFO_KEY, fileInfo)
                arguments = bundle
            }
        }
    }

    private lateinit var rootBinding: FragImagePreviewBinding

    /**
     * Each binding stays null until its ViewStub is inflated, so a non-null binding records that
     * this branch has been shown before.
     */
    private var vrBinding: LayoutLoadVrImgBinding? = null
    private var normalBinding: LayoutLoadNormalImgBinding? = null

    private var fileInfo: DeviceFileInfo? = null

    /**
     * Null until the panorama branch runs; it is internal so ImageReadyTarget can report the
     * texture size to it.
     */
    internal var panoramaController: MDVRLibrary? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileInfo = BundleCompat.getParcelable(requireArguments(), FILE_INFO_KEY, DeviceFileInfo::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragImagePreviewBinding.inflate(inflater, container, false).also {
            rootBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        loadImage()
    }

    override fun onDestroy() {
        super.onDestroy()
        panoramaController?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause come from both the host lifecycle and the fragment's visibility
        // changes, and each call does nothing while no panorama has been built.
        panoramaController?.onResume(requireContext())
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        panoramaController?.onResume(requireContext())
    }

    override fun onPause() {
        super.onPause()
        panoramaController?.onPause(requireContext())
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        val normalControl = normalBinding
        if (normalControl != null) {
            // Going back to the minimum scale means the image is fully fitted again the next time
            // this page is shown.
            normalControl.photoView.zoomTo(normalControl.photoView.minScale, 2L)
        }
        panoramaController?.onPause(requireContext())
    }

    private fun getImageSource(): String {
        // Prefers the local copy: localPath is used unless it is null or empty, otherwise
        // absolutePath; fileInfo must be set by this point.
        return if (fileInfo!!.localPath.isNullOrEmpty()) fileInfo!!.absolutePath else fileInfo!!.localPath
    }

    private fun loadImage() {
        // This decode only serves to read the bitmap width; the chosen viewer then loads the
        // source again itself.
        Glide.with(this).asBitmap()
            .load(getImageSource())
            .override(Target.SIZE_ORIGINAL)
            .centerInside()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Very wide images are shown in the panorama viewer
                    if (resource.width >= 5184) {
                        // A ViewStub can be inflated only once, so a later result just makes the
                        // existing layout visible again; for example, a 6000-px-wide bitmap takes
                        // this branch and a 4000-px one takes the normal branch.
                        if (vrBinding == null) {
                            vrBinding = LayoutLoadVrImgBinding.bind(rootBinding.vsLoadVr.inflate())
                        } else {
                            rootBinding.vsLoadVr.visibility = View.VISIBLE
                        }
                        setupVrView()
                    } else {
                        if (normalBinding == null) {
                            normalBinding =
                                LayoutLoadNormalImgBinding.bind(rootBinding.vsLoadNormal.inflate())
                        } else {
                            rootBinding.vsLoadNormal.visibility = View.VISIBLE
                        }
                        setupNormalView()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun setupNormalView() {
        val control = normalBinding ?: return
        control.photoView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        // A single tap leaves the preview through the activity's back handling.
        control.photoView.setSingleTapListener {
            goBack()
        }
        Glide.with(this).asBitmap()
            .load(getImageSource())
            .apply(
                RequestOptions()
                    .priority(Priority.HIGH)
                    .fitCenter()
            )
            .into(control.photoView)
    }

    private fun goBack() {
        _mActivity.onBackPressed()
    }

    /**
     * The panorama library calls this when it wants its texture, and the callback receives the
     * bitmap through ImageReadyTarget.
     */
    private fun loadVrBitmap(callback: MD360BitmapTexture.Callback?) {
        Glide.with(this).asBitmap()
            .load(getImageSource())
            .override(Target.SIZE_ORIGINAL)
            .centerInside()
            .into(ImageReadyTarget(this, callback))
    }

    private fun setupVrView() {
        val control = vrBinding ?: return
        // The panorama library pulls its bitmap through loadVrBitmap, and every director comes
        // from TopDownCameraProvider.
        panoramaController = MDVRLibrary.with(requireContext())
            .asBitmap {
                loadVrBitmap(it)
            }
            .displayMode(101)
            .interactiveMode(3)
            .pinchConfig(
                MDPinchConfig()
                    .setDefaultValue(1f)
                    .setMax(8f)
                    .setMin(0.1f)
            )
            .pinchEnabled(true)
            .touchSensitivity(2f)
            .directorFactory(TopDownCameraProvider())
            .projectionFactory(ViewConfig())
            .barrelDistortionConfig(
                BarrelDistortionConfig()
                    .setDefaultEnabled(false)
                    .setScale(0.95f)
            )
            .build(control.feedTextureView)
        // The resume callbacks ran before this asynchronous load finished, so the new controller
        // is resumed here.
        panoramaController?.onResume(requireContext())
    }


}
