/*
 * Exception that carries the file, possibly null, whose share failed.
 */
package com.lornenex.app.lib.device.module

class FileShareException(val fileInfo: DeviceFileInfo?): RuntimeException() {
}
