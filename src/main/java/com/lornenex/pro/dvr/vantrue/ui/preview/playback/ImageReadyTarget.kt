/*
 * Glide target for the panorama texture. When the full-size bitmap arrives, it first gives the
 * fragment's controller the bitmap's width and height, then passes the bitmap to the library
 * callback; clearing does nothing.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.asha.vrlib.texture.MD360BitmapTexture

internal class ImageReadyTarget(
    private val frag: ImagePreviewFrag,
    private val callback: MD360BitmapTexture.Callback?
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        frag.panoramaController?.onTextureResize(resource.width.toFloat(), resource.height.toFloat())
        callback?.texture(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
