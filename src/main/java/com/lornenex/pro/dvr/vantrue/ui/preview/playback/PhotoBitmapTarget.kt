package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import vrtexture.BitmapTexture

class PhotoBitmapTarget(
    private val frag: VantruePhotoPreviewFrag,
    private val callback: BitmapTexture.Callback?
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The texture size must be set before the bitmap is handed to the callback.
        frag.viewer?.setTextureSize(resource.width, resource.height)
        callback?.onBitmapReady(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
