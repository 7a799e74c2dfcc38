/*
 * Bridges to the native vantrue library, which is loaded when the class is first initialized.
 * Track points are read from a video path, and native state is released through exit.
 */
package com.lornenex.app.lib.vantrue.control.impl

import com.lornenex.app.lib.vantrue.control.bean.VideoTrackInfo

class VantrueVideoInfo {
    fun getTrackInfoByPath(path: String): List<VideoTrackInfo>? {
        return _getTrackInfoByPath(path)
    }

    private external fun _getTrackInfoByPath(path: String?): List<VideoTrackInfo>?

    fun exit() {
        _exit()
    }

    private external fun _exit()

    // Set by the native library; the field name must not change
    private var mNativeContext: Long = 0

    companion object {
        init {
            System.loadLibrary("vantrue")
        }
    }
}
