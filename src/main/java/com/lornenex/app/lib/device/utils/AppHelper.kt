package com.lornenex.app.lib.device.utils

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import io.reactivex.rxjava3.core.Observable

/**
 * The phone's WiFi name, and starting the app's services.
 */
class AppHelper private constructor(private val context: Context) {

    /** The name of the WiFi the phone is on, without quotes; empty when there is none. */
    @Suppress("DEPRECATION")
    fun getCurrentSsid(): Observable<String> = Observable.fromCallable {
        val wifi = context.getSystemService(WifiManager::class.java)
        (wifi?.connectionInfo?.ssid ?: "").removeSurrounding("\"").takeIf { it != WifiManager.UNKNOWN_SSID } ?: ""
    }

    fun startService(intent: Intent) {
        context.startService(intent)
    }

    companion object {
        @Volatile
        private var sInstance: AppHelper? = null

        @JvmStatic
        fun getInstance(context: Context): AppHelper =
            sInstance ?: synchronized(this) {
                sInstance ?: AppHelper(context.applicationContext ?: context).also { sInstance = it }
            }
    }
}
