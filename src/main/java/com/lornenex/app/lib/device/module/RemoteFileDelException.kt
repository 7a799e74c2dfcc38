/*
 * Exception that carries the file whose remote delete failed.
 */
package com.lornenex.app.lib.device.module

/**
 * The message is the file's name, or an empty string when the info or its name is null.
 */
class RemoteFileDelException(fileInfo: DeviceFileInfo?) : RuntimeException(fileInfo?.name ?: ""){
    var fileInfo: DeviceFileInfo? = fileInfo
        private set

    companion object {
        private const val serialVersionUID = 2118964456016246996L
    }
}
