package com.lornenex.app.lib.device.internal.download

import com.lornenex.app.lib.device.module.DeviceFileInfo

/**
 * Progress of the download queue: each file's size and bytes so far, its end, and an error.
 */
interface DownloadListener {
    fun onDownloadError(info: DeviceFileInfo?, e: Exception)
    fun onProgress(obj: DeviceFileInfo?)
    fun onDownloadComplete()
    fun onMaxProgress(arg1: Int)
}
