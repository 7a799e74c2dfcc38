/*
 * Exception that carries the list position of a failed time selection.
 */
package com.lornenex.app.lib.device.module

class TimeSelectException(val position: Int) : RuntimeException() {
    companion object {
        private const val serialVersionUID = -5073794323494689359L
    }
}
