package com.lornenex.pro.dvr.vantrue.widget.video

import android.content.Context
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.render.GSYRenderView
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener

/**
 * Render view of high-resolution (360°) videos: the player draws on a VantrueGLSurfaceView, on
 * which VantrueVideoView builds its 360° view, instead of GSY's texture view.
 */
class VantrueRenderView : GSYRenderView() {

    override fun addView(
        context: Context, textureViewContainer: ViewGroup, rotate: Int,
        surfaceListener: IGSYSurfaceListener, videoParamsListener: Any?, effectFilter: Any?,
        transform: FloatArray?, customRender: Any?, mode: Int
    ) {
        addToParent(textureViewContainer, VantrueGLSurfaceView(context))
    }
}
