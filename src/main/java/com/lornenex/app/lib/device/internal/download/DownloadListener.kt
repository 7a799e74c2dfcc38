package com.lornenex.app.lib.device.internal.download

import com.lornenex.app.lib.device.module.DeviceFileInfo

/**
 * Progress of the download queue: each file's size and bytes so far, its end, and an error.
 */
interface DownloadListener {
    fun onDownloadError(info: DeviceFileInfo?, e: Exception)
    fun onProgress(fileInfo: DeviceFileInfo?)
    fun onDownloadComplete()
    fun onMaxProgress(max: Int)
}
