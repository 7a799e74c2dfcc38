package com.lornenex.app.lib.device.control

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Tells a file list that the files on the phone or the dashcam changed outside it (a download
 * queue finished in the download process), so it loads its folder again.
 */
class DeviceStateReceiver(private val listener: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION) {
            listener()
        }
    }

    companion object {
        const val ACTION = "com.lornenex.app.lib.device.control.DeviceStateReceiver"

        /**
         * Registering again (each onStart) replaces the earlier registration, so one broadcast
         * calls the listener once.
         */
        @JvmStatic
        fun register(context: Context, receiver: DeviceStateReceiver) {
            unregister(context, receiver)
            ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        /**
         * A receiver that is not registered (already removed when a player opened) is left alone.
         */
        @JvmStatic
        fun unregister(context: Context, receiver: DeviceStateReceiver) {
            try {
                context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
            }
        }

        /**
         * Sent inside the app's package, from any of its processes.
         */
        @JvmStatic
        fun sendStateChanged(context: Context) {
            val intent = Intent(ACTION)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
        }
    }
}
