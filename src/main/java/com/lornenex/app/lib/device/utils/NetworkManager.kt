package com.lornenex.app.lib.device.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Binds this process to the WiFi network, so its requests reach the dashcam although that network
 * has no internet access and the phone would route through another one.
 */
class NetworkManager private constructor(context: Context) {
    private val mConnectivity = context.getSystemService(ConnectivityManager::class.java)

    /** Returns whether a WiFi network was found and bound. */
    fun bindNetwork(intent: Intent?): Boolean {
        val connectivity = mConnectivity ?: return false
        val wifi = connectivity.allNetworks.firstOrNull {
            connectivity.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } ?: return false
        return connectivity.bindProcessToNetwork(wifi)
    }

    fun onServiceBind(intent: Intent?) {
        bindNetwork(intent)
    }

    fun unbindNetwork() {
        mConnectivity?.bindProcessToNetwork(null)
    }

    fun release() = unbindNetwork()

    companion object {
        @Volatile
        private var sInstance: NetworkManager? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkManager =
            sInstance ?: synchronized(this) {
                sInstance ?: NetworkManager(context.applicationContext ?: context).also { sInstance = it }
            }

        @JvmStatic
        fun destroyInstance() {
            sInstance = null
        }
    }
}
