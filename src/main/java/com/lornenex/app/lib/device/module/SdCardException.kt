/*
 * Exception that carries an SD card status code, 0 by default.
 */
package com.lornenex.app.lib.device.module

class SdCardException(val status: Int = 0) : RuntimeException() {
}
