package com.lornenex.pro.dvr.vantrue.widget.video

import android.content.Context
import android.opengl.GLSurfaceView

/** The GL surface a 360° video is drawn on; VantrueVideoView builds the 360° view on it. */
class VantrueGLSurfaceView(context: Context) : GLSurfaceView(context)
