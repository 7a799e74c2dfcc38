/*
 * Glide target that passes a loaded bitmap to the panorama viewer. It first reports the bitmap's
 * width and height to the fragment's viewer, then hands the bitmap to the texture callback; each
 * step is skipped when its receiver is null.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.asha.vrlib.texture.MD360BitmapTexture

class PhotoBitmapTarget(
    private val frag: VantruePhotoPreviewFrag,
    private val callback: MD360BitmapTexture.Callback?
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        frag.viewer?.onTextureResize(resource.width.toFloat(), resource.height.toFloat())
        callback?.texture(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
