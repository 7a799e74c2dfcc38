/*
 * Bridges a native player library to Kotlin. Construction loads the native libraries, picks a
 * looper for events and registers a weak reference to the player with native code. Lifecycle and
 * option calls go straight to external functions. Native code reports events through
 * postEventFromNative, which posts them to EventHandler, so listener callbacks and video size
 * updates run on the chosen looper. Decoded YUV frames arrive through onCallRenderYUV and go to
 * the attached surface view.
 */
package com.lornenex.app.lib.player.live

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.lornenex.app.lib.player.view.UCamGLSurfaceView
import java.lang.ref.WeakReference

class UcamPlayer(context: Context) : BaseMediaPlayer() {
    var ucamGLSurfaceView: UCamGLSurfaceView? = null
    private var mEventHandler: EventHandler? = null
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    /**
     * This is never assigned in Kotlin. handleMessage drops every event while it is 0.
     */
    @CalledByNative
    private var mNativeContext: Long = 0

    /**
     * Frames are discarded when no surface view is attached.
     */
    fun onCallRenderYUV(width: Int, height: Int, y: ByteArray, u: ByteArray, v: ByteArray) {
        ucamGLSurfaceView?.setYUVData(width, height, y, u, v)
    }

    private external fun native_setup(playerInstance: Any, context: Context)

    init {
        // Both libraries load in array order before native_setup runs, so the external functions
        // are bound by then.
        val libs = arrayOf("yqffmpeg", "ucamplayer")
        for (lib in libs) {
            System.loadLibrary(lib)
        }
        // If the constructing thread has no looper, events go to the main thread. If neither
        // looper exists, the handler stays null and events are dropped.
        val looper = Looper.myLooper()
        mEventHandler = if (looper != null) {
            EventHandler(looper)
        } else {

            val mainLooper = Looper.getMainLooper()
            if (mainLooper != null) EventHandler(mainLooper) else null
        }
        // A weak reference lets native code refer to the player without keeping it alive.
        this.native_setup(WeakReference(this), context)
    }

    override fun start() {
        _start()
    }

    private external fun _start()

    override fun setDataSource(uri: String) {
        _setDataSource(uri)
    }

    override fun setOption(category: Int, name: String, value: String?) {
        _setOption(category, name, value)
    }

    private external fun _setOption(category: Int, name: String, value: String?)

    override fun stop() {
        _stop()
    }

    private external fun _stop()

    private external fun _setDataSource(uri: String)

    override fun release() {
        _release()
        // Listeners are cleared after the native release, so events that arrive later reach no
        // callbacks.
        resetListeners()
    }

    private external fun _release()

    override fun getVideoWidth(): Int {
        return mVideoWidth
    }

    override fun getVideoHeight(): Int {
        return mVideoHeight
    }

    inner class EventHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mNativeContext == 0L) {
                Log.w("UcamPlayer", "mediaplayer went away with unhandled events")
                return
            }
            when (msg.what) {
                MEDIA_PREPARING -> {
                    notifyOnPreparing()
                }
                MEDIA_PLAYING -> {
                    notifyOnPlaying()
                }
                MEDIA_PREPARED -> {
                    notifyOnPrepared()
                }
                MEDIA_ERROR -> {
                    // For errors, arg1 and arg2 become what and extra. obj, if present, becomes
                    // the message text through toString.
                    notifyOnError(msg.arg1, msg.arg2, if (msg.obj != null) msg.obj.toString() else null)
                }
                MEDIA_TIMEOUT -> {
                    notifyOnTimeout()
                }
                MEDIA_SET_VIDEO_SIZE -> {
                    // The size is only stored, with no listener call. Both getters return 0 until
                    // this event arrives.
                    mVideoWidth = msg.arg1
                    mVideoHeight = msg.arg2
                }
            }
        }
    }

    companion object {
        /**
         * These are the event codes native code passes as what. Codes not listed here are ignored.
         */
        private const val MEDIA_PREPARED = 0x2
        private const val MEDIA_ERROR = -0x1
        private const val MEDIA_PREPARING = 0x1
        private const val MEDIA_PLAYING = 0x3
        private const val MEDIA_SET_VIDEO_SIZE = 0x4
        private const val MEDIA_TIMEOUT = 0x5
        /**
         * These are the categories for setOption's category argument.
         */
        const val OPT_CATEGORY_FORMAT = 1
        const val OPT_CATEGORY_CODEC = 2
        const val OPT_CATEGORY_SWS = 3
        const val OPT_CATEGORY_PLAYER = 4

        // Invoked from native code; forwards the event to the player's handler thread.
        @JvmStatic
        private fun postEventFromNative(weakThiz: Any?, what: Int, arg1: Int, arg2: Int, obj: Any?) {
            // The method returns quietly once the player has been garbage collected or has no
            // handler.
            val player = (weakThiz as WeakReference<*>).get() as UcamPlayer? ?: return
            val handler = player.mEventHandler ?: return
            val message = handler.obtainMessage(what, arg1, arg2, obj)?: return
            player.mEventHandler?.sendMessage(message)

        }
    }
}
