package com.lornenex.pro.dvr.vantrue.mvp.ota

/**
 * A byte count as B, KB or MB with one decimal above bytes (e.g. 1536 -> "1.5KB").
 */
object NetSpeedFormatter {
    fun format(bytes: Long): String = when {
        bytes >= 1024 * 1024 -> "%.1fMB".format(bytes / 1024.0 / 1024.0)
        bytes >= 1024 -> "%.1fKB".format(bytes / 1024.0)
        else -> "${bytes}B"
    }
}
