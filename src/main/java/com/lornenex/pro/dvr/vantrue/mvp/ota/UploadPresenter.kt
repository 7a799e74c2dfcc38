/*
 * Runs OtaRepository.upload on a background thread named "ota-upload" and posts its outcome to the
 * main looper. There, an attached view hears that the upload completed or was cancelled, or gets
 * an error with code 0.
 */
package com.lornenex.pro.dvr.vantrue.mvp.ota

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import kotlin.concurrent.thread

/**
 * Pushes the downloaded firmware to the dashcam; the dialog hears the end on the main thread.
 */
class UploadPresenter(context: Context) : BaseUrlPresenter<UploadView>(context) {

    /**
     * Callbacks are posted here because the upload runs off the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    fun startUpload(handler: Handler, isDashcam: Boolean) {
        thread(name = "ota-upload") {
            try {
                val done = OtaRepository.upload(mContext, handler)
                // A true result means complete and false means cancelled; ifViewAttached drops the
                // result if the view is gone.
                main.post { ifViewAttached { if (done) it.onUploadComplete() else it.onUploadCancelled() } }
            } catch (e: Exception) {
                main.post { ifViewAttached { it.showError(0, e.message, e) } }
            }
        }
    }

    fun cancelUpload() {
        // Only sets the flag; nothing here stops or joins the thread.
        OtaRepository.cancelled = true
    }
}
