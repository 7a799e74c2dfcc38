/*
 * Exception that carries the non-null file that was not downloaded.
 */
package com.lornenex.app.lib.device.module

class FileUnDownloadException(val fileInfo: DeviceFileInfo) : RuntimeException() {
    companion object {
        private const val serialVersionUID = -1735464777884374813L
    }
}
