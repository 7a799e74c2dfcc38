package com.lordenor.lib.utils

import android.content.Context
import android.util.Log

/**
 * Logcat output that prints only once init has turned it on.
 */
object LogUtils {

    private var showLog = false

    fun init(context: Context, showLog: Boolean) {
        this.showLog = showLog
    }

    fun d(tag: String, msg: String) {
        if (showLog) Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (showLog) Log.e(tag, msg)
    }
}
