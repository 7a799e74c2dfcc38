/*
 * Fragment that shows one device photo either as a flat zoomable image or in a 360 viewer, chosen
 * by the photo's decoded width. newInstance stores the file info and pager position as arguments,
 * and onCreate reads them back. On lazy init, Glide decodes the file at full size and the width
 * decides which ViewStub is inflated and bound. The VR path builds an MDVRLibrary whose bitmap
 * provider reloads the file through PhotoBitmapTarget. The viewer's pause and resume follow the
 * fragment lifecycle and its visibility, and the viewer is released in onDestroy.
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
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.databinding.FragPhotoFilePreviewBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutLoadNormalImgBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutLoadVrImgBinding
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import me.yokeyword.fragmentation.SupportFragment
import com.gyf.immersionbar.ImmersionBar
import com.asha.vrlib.ViewConfig
import com.asha.vrlib.MDVRLibrary
import com.asha.vrlib.model.BarrelDistortionConfig
import com.asha.vrlib.model.MDPinchConfig
import com.asha.vrlib.texture.MD360BitmapTexture

class VantruePhotoPreviewFrag : SupportFragment() {

    companion object {
        const val TAG = "VantruePhotoPreviewFrag"
        /**
         * These keys are written in newInstance and read in onCreate, so both sides must use the
         * same constants.
         */
        const val KEY_DEVICE_FILE_INFO = "device_file_info"
        const val KEY_VP_POSITION = "vp_position"

        @JvmStatic
        fun newInstance(deviceFileInfo: DeviceFileInfo, position: Int): VantruePhotoPreviewFrag {
            return VantruePhotoPreviewFrag().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_DEVICE_FILE_INFO, deviceFileInfo)
                    putInt(KEY_VP_POSITION, position)
                }
            }
        }
    }

    /**
     * 普通图片绑定
     */
    private var normalBinding: LayoutLoadNormalImgBinding? = null

    /**
     * vr图片绑定
     */
    private var vrBinding: LayoutLoadVrImgBinding? = null

    /**
     * @see [onCreateView]
     */
    private var photoBinding: FragPhotoFilePreviewBinding? = null

    /**
     * 设备文件的信息
     */
    private var deviceFileInfo: DeviceFileInfo? = null

    /**
     * 当前的位置，默认是-1
     */
    private var position = -1

    /**
     * vr viewer
     */
    internal var viewer: MDVRLibrary? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so newInstance is
        // the expected way to build it.
        deviceFileInfo = BundleCompat.getParcelable(requireArguments(), KEY_DEVICE_FILE_INFO, DeviceFileInfo::class.java)
        // Falls back to -1, the field's default, when the key is absent.
        position = requireArguments().getInt(KEY_VP_POSITION, -1)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The layout choice waits for lazy init, so a photo is decoded only once its page is first
        // shown.
        inflateByWidth()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        photoBinding = FragPhotoFilePreviewBinding.inflate(inflater, container, false)
        return photoBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the status bar transparent and offsets the status_bar view so content starts below
        // it.
        ImmersionBar.with(this).transparentStatusBar().titleBar(R.id.status_bar).init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A Glide callback that arrives after this point finds null bindings: the safe calls do
        // nothing, and bindNormalImage or bindVrImage returns early.
        normalBinding = null
        vrBinding = null
        photoBinding = null
    }


    override fun onDestroy() {
        super.onDestroy()
        // The viewer is released here, not in onDestroyView, so it lives as long as the fragment.
        viewer?.onDestroy()
    }

    /**
     * 获取文件的路径
     */
    private fun getFilePath(): String {
        // A non-empty localPath wins. If localPath is null or "", absolutePath is used instead.
        return if (deviceFileInfo!!.localPath.isNullOrEmpty()) {
            deviceFileInfo!!.absolutePath
        } else {
            deviceFileInfo!!.localPath
        }
    }

    /**
     * 通过宽度来确定是用普通的还是vr的加载
     */
    private fun inflateByWidth() {
        // Decoding at SIZE_ORIGINAL keeps the true pixel width for the check below.
        Glide.with(this)
            .asBitmap()
            .load(getFilePath())
            .override(Target.SIZE_ORIGINAL)
            .centerInside()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The width picks the mode. A 6000-px-wide photo goes to the VR branch, and
                    // one exactly 5184 px wide does too. A 4000-px-wide photo goes to the normal
                    // branch.
                    if (resource.width >= 5184) {
                        // A ViewStub can be inflated only once. The first time it is inflated and
                        // bound; after that it is only made visible again.
                        if (vrBinding == null && photoBinding != null) {
                            vrBinding = LayoutLoadVrImgBinding.bind(photoBinding!!.vsLoadVr.inflate())
                        } else {
                            photoBinding?.vsLoadVr?.visibility = View.VISIBLE
                        }
                        bindVrImage()
                    } else {
                        if (normalBinding == null && photoBinding != null) {
                            normalBinding = LayoutLoadNormalImgBinding.bind(photoBinding!!.vsLoadNormal.inflate())
                        } else {
                            photoBinding?.vsLoadNormal?.visibility = View.VISIBLE
                        }
                        bindNormalImage()
                    }

                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    /**
     * 用 Glide 加载 Normal 的图片
     */
    private fun bindNormalImage() {
        normalBinding ?: return
        normalBinding!!.photoView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
        // A single tap behaves like pressing back, closing the preview.
        normalBinding!!.photoView.setSingleTapListener {
            _mActivity.onBackPressed()
        }
        Glide.with(this)
            .asBitmap()
            .load(getFilePath())
            .apply(RequestOptions().priority(Priority.HIGH).fitCenter())
            .into(normalBinding!!.photoView)
    }

    /**
     * 加载VR的图片
     */
    private fun bindVrImage() {
        vrBinding ?: return
        // Any earlier viewer is destroyed first, so only one instance renders into the texture
        // view.
        viewer?.onDestroy()
        // The bitmap provider calls loadBitmap each time the library asks for a texture. Pinch
        // zoom is limited to 1 to 8, and PitchConfigProvider supplies the director.
        viewer = MDVRLibrary.with(requireContext())
            .asBitmap { callback ->
                loadBitmap(callback)
            }
            .displayMode(101)
            .interactiveMode(3)
            .pinchConfig(MDPinchConfig().setMin(1f).setMax(8f).setDefaultValue(0.1f))
            .pinchEnabled(true)
            .touchSensitivity(2f)
            .directorFactory(PitchConfigProvider())
            .projectionFactory(ViewConfig())
            .barrelDistortionConfig(BarrelDistortionConfig().setDefaultEnabled(false).setScale(0.95f))
            .build(vrBinding!!.feedTextureView)
        // The viewer is built after onResume may already have run with viewer null, so it is
        // resumed here directly.
        viewer?.onResume(requireContext())
    }

    /**
     * 加载图片
     */
    private fun loadBitmap(callback: MD360BitmapTexture.Callback?) {
        // The file is loaded at original size so the texture keeps full resolution.
        // PhotoBitmapTarget resizes the viewer before delivering the bitmap.
        Glide.with(this)
            .asBitmap()
            .load(getFilePath())
            .override(Target.SIZE_ORIGINAL)
            .centerInside()
            .into(PhotoBitmapTarget(this, callback))
    }

    override fun onResume() {
        super.onResume()
        viewer?.onResume(requireContext())
    }

    override fun onPause() {
        super.onPause()
        viewer?.onPause(requireContext())
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        normalBinding?.photoView?.apply {
            // Zooms back to the minimum scale over 2 ms, so a photo that is shown again starts
            // fitted.
            zoomTo(minScale, 2L)
        }
        // Pauses VR rendering while the page is hidden. onSupportVisible resumes it.
        viewer?.onPause(requireContext())
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        viewer?.onResume(requireContext())
    }

}
