package com.lornenex.app.lib.media.utils

import java.util.Locale

object ByteFormatter {

    /**
     * A byte count with one decimal in the largest fitting unit: base 1000 (kB, MB ...) when si is
     * set, else base 1024 (KiB, MiB ...). Counts below one unit stay in bytes, e.g. "999 B".
     */
    @JvmStatic
    fun humanReadableBytes(bytes: Long, si: Boolean): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) {
            return "$bytes B"
        }
        var value = bytes.toDouble()
        var exp = 0
        while (value >= unit && exp < 6) {
            value /= unit
            exp++
        }
        val prefix = (if (si) "kMGTPE" else "KMGTPE")[exp - 1] + if (si) "" else "i"
        return String.format(Locale.ENGLISH, "%.1f %sB", value, prefix)
    }
}
