/*
 * Observes the shared image and video collections including their descendants, so a change to one
 * item arrives with that item's URI. Notifications without a URI are dropped.
 */
package com.lornenex.app.lib.device.control

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the gallery (MediaStore images and videos) and hands each changed item's URI to the
 * callback on the main thread.
 */
class MediaUriObserver(private val callback: (Uri) -> Unit) : ContentObserver(Handler(Looper.getMainLooper())) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        if (uri != null) callback(uri)
    }

    companion object {
        fun register(context: Context, observer: MediaUriObserver) {
            val resolver = context.contentResolver
            // Unregistering first keeps a repeated register from stacking registrations, so one
            // change calls back once.
            resolver.unregisterContentObserver(observer)
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
            resolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer)
        }

        fun unregister(context: Context, observer: MediaUriObserver) {
            context.contentResolver.unregisterContentObserver(observer)
        }
    }
}
