package com.lornenex.app.lib.media.utils

import java.util.Locale

object MediaTimeUtils {

    /** Seconds as "mm:ss" (whole seconds), e.g. 75.4 gives "01:15". */
    fun formatTime(seconds: Float): String {
        val total = seconds.toInt()
        return String.format(Locale.ENGLISH, "%02d:%02d", total / 60, total % 60)
    }
}
