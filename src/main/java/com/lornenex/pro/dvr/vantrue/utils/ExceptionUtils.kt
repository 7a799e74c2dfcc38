package com.lornenex.pro.dvr.vantrue.utils

import java.io.PrintWriter
import java.io.StringWriter

/**
 * The full stack trace of a throwable as text, for log files.
 */
object ExceptionUtils {
    @JvmStatic
    fun getStackTraceText(e: Throwable): String {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
