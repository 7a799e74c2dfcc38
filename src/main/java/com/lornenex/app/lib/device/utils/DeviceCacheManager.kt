package com.lornenex.app.lib.device.utils

import android.content.Context
import com.lornenex.app.lib.device.module.DeviceFileInfo

/**
 * The dashcam files read in the last listing, dropped when a new listing is stored.
 */
class DeviceCacheManager private constructor() {
    private val mFiles = mutableListOf<DeviceFileInfo>()

    fun cachedFiles(): MutableList<DeviceFileInfo> = mFiles

    fun getCache(): MutableList<DeviceFileInfo> = mFiles

    companion object {
        private val sInstance = DeviceCacheManager()

        @JvmStatic
        fun getInstance(context: Context): DeviceCacheManager = sInstance
    }
}
