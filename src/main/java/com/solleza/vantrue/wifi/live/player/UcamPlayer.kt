/*
 * Kotlin side of a native-backed live player. Construction loads two native libraries, creates an
 * event Handler on the constructing thread's looper, and hands native code a weak reference to
 * this object. Every control, option and GL surface call passes straight through to an external
 * function. Native code reports events through the static postEventFromNative, which queues them
 * as Handler messages, so onLivePlayListener runs on the handler's thread rather than the native
 * caller's. release tears down native state first and then drops the listener.
 */
package com.solleza.vantrue.wifi.live.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.solleza.vantrue.wifi.live.listener.OnLivePlayListener
import java.lang.ref.WeakReference

class UcamPlayer(context: Context) : AbstractUcamMediaPlayer() {

    // Written by the native player
    private var mNativeContext: Long = 0
    private var mEventHandler: EventHandler? = null

    init {
        // Both libraries must be loaded before native_setup below runs, because it is an external
        // function; on later instances the runtime ignores the repeated loads.
        arrayOf("yqffmpeg", "ucamplayer").forEach {
            System.loadLibrary(it)
        }

        // Events are delivered on the looper of the constructing thread; if that thread has no
        // looper, the main looper is used, so the callbacks then run on the UI thread.
        mEventHandler = (Looper.myLooper() ?: Looper.getMainLooper())?.let { EventHandler(this, it) }

        // A WeakReference lets native code keep a handle without keeping this player alive;
        // postEventFromNative casts its first argument back to WeakReference<UcamPlayer>.
        native_setup(WeakReference(this), context)
    }

    private external fun native_setup(weakReference: Any, context: Context)

    private external fun _drawFrame(id: Int)

    private external fun _release()

    private external fun _setDataSource(url: String)

    private external fun _setGesture(gestureType: Int, gesturePos: Int, gestureDir: Int, screenRotate: Float)

    private external fun _setOption(category: Int, key: String, value: String?)

    private external fun _setTouchLoc(touchType: Int, touchX: Float, touchY: Float)

    private external fun _start()

    private external fun _stop()

    private external fun _surfaceChanged(id: Int, width: Int, height: Int)

    private external fun _surfaceCreated(id: Int)

    override fun onSurfaceCreated(id: Int) = _surfaceCreated(id)

    override fun onDrawFrame(id: Int) = _drawFrame(id)

    override fun onSurfaceChanged(id: Int, width: Int, height: Int) = _surfaceChanged(id, width, height)

    override fun setDataSource(url: String) = _setDataSource(url)

    override fun setOption(category: Int, key: String, value: String?) = _setOption(category, key, value)

    override fun setGesture(gestureType: Int, gesturePos: Int, gestureDir: Int, screenRotate: Float) = _setGesture(gestureType, gesturePos, gestureDir, screenRotate)

    override fun setTouchLoc(touchType: Int, touchX: Float, touchY: Float) = _setTouchLoc(touchType, touchX, touchY)

    override fun start() = _start()

    override fun stop() = _stop()

    /**
     * Native resources are freed before the listener is cleared, so messages still queued
     * afterwards find no listener to call.
     */
    override fun release() {
        _release()
        resetListeners()
    }


    inner class EventHandler(private val ucamPlayer: UcamPlayer, looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // No listener is called unless native code has set a nonzero context; otherwise the
            // event is logged and discarded.
            if (ucamPlayer.mNativeContext == 0L) {
                Log.w("UcamPlayer", "mediaplayer went away with unhandled events")
                return
            }
            // FAIL passes arg1/arg2 as error codes and obj as the message text, SIZE passes width
            // and height in arg1/arg2, and any other code is ignored.
            when (msg.what) {
                MEDIA_VIDEO_PLAY_PREPARE -> {
                    ucamPlayer.onLivePlayListener?.onPreparing()
                }
                MEDIA_VIDEO_PLAY_FAIL -> {
                    ucamPlayer.onLivePlayListener?.onError(msg.arg1, msg.arg2, msg.obj?.toString())
                }
                MEDIA_VIDEO_PLAY_START -> {
                    ucamPlayer.onLivePlayListener?.onPlaying()
                }
                MEDIA_VIDEO_PLAY_STOP -> {
                    ucamPlayer.onLivePlayListener?.onPlayComplete()
                }
                MEDIA_READ_TIMEOUT -> {
                    ucamPlayer.onLivePlayListener?.onTimeout()
                }
                MEDIA_VIDEO_SIZE -> {
                    ucamPlayer.onLivePlayListener?.onVideoInfo(msg.arg1, msg.arg2)
                }
                MEDIA_VIDEO_REFRESH -> {
                    ucamPlayer.onLivePlayListener?.onRequestRender()
                }
            }

        }
    }

    /**
     * MEDIA_* values must match the event codes that native code sends as what. OPT_CATEGORY_*
     * selects the option group for setOption, and BaseVideoControl compares mRenderType against
     * the VIDEO_* render types.
     */
    companion object {
        private const val MEDIA_VIDEO_PLAY_PREPARE = 1
        private const val MEDIA_VIDEO_PLAY_FAIL = 2
        private const val MEDIA_VIDEO_PLAY_START = 3
        private const val MEDIA_VIDEO_PLAY_STOP = 4
        private const val MEDIA_READ_TIMEOUT = 5
        private const val MEDIA_VIDEO_SIZE = 6
        private const val MEDIA_VIDEO_REFRESH = 7

        const val OPT_CATEGORY_FORMAT = 1
        const val OPT_CATEGORY_CODEC = 2
        const val OPT_CATEGORY_SWS = 3
        const val OPT_CATEGORY_PLAYER = 4

        const val VIDEO_GL_RENDER = 0
        const val VIDEO_RENDER_3D_VR = 1


        // Called by the native player to post events to the handler thread
        @JvmStatic
        private fun postEventFromNative(mediaplayer_ref: Any, what: Int, arg1: Int, arg2: Int, obj: Any?) {
            // @JvmStatic puts this as a static method on UcamPlayer, where native code can call
            // it. Once the player has been garbage-collected, get() returns null and the event is
            // dropped.
            val player: UcamPlayer? = (mediaplayer_ref as WeakReference<UcamPlayer>).get()
            if (player != null) {
                // obtainMessage packs what, arg1, arg2 and obj into a pooled Message, and
                // sendMessage queues it for later handling on the handler's looper.
                player.mEventHandler?.obtainMessage(what, arg1, arg2, obj)?.also {
                    player.mEventHandler?.sendMessage(it)
                }
            }
        }
    }


}
