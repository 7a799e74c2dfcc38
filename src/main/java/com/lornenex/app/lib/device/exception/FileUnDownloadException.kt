/*
 * Unchecked exception that carries the DeviceFileInfo of the file it concerns.
 */
package com.lornenex.app.lib.device.exception

import com.lornenex.app.lib.device.module.DeviceFileInfo

class FileUnDownloadException(val fileInfo: DeviceFileInfo) : RuntimeException() {
	companion object {
		private const val serialVersionUID = -1735464777884374813L
	}
}
