package com.lornenex.pro.dvr.vantrue.crash

import org.acra.ACRA

/**
 * Reports a caught error without stopping the app, through ACRA (sent by MySender).
 */
class ErrorReporter private constructor() {

    fun record(throwable: Throwable?) = report(throwable)

    fun report(throwable: Throwable?) {
        ACRA.errorReporter.handleSilentException(throwable)
    }

    companion object {
        private val reporter by lazy { ErrorReporter() }

        @JvmStatic
        fun getInstance(): ErrorReporter = reporter
    }
}
