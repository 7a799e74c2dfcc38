/*
 * Runtime exception for a time selection error, carrying the affected position.
 */
package com.lornenex.pro.dvr.vantrue.crash

/**
 * 时间选择异常
 */
class TimeSelectException(val position: Int) : RuntimeException() {
    companion object {
        private const val serialVersionUID = -5073794323494689359L
    }

}
