/*
 * Passes the broadcast's isClear flag to LogManager.clearLogs for the receiving context; the flag
 * defaults to true when it is absent.
 */
package com.lornenex.pro.dvr.vantrue.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lordenor.lib.utils.LogManager

/**
 * 根据 isClear 参数处理崩溃日志
 */
class CrashReporterReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val isClear = intent.getBooleanExtra("isClear", true)
        LogManager.getInstance(context).clearLogs(isClear)
    }
}
