/*
 * Turns the current default time-zone offset into a "GMT+hh:mm" string and maps it to an index in
 * a fixed table, exposed as GMTPar. currentTimeZone builds the string through
 * createGmtOffsetString and appendNumber, getTimeZoneIndex looks it up, and GMTPar folds the
 * not-found and GMT/UTC results into -1.
 */
package com.lornenex.app.lib.novatek.sunmu

import java.util.TimeZone

object DeviceTimeZone {
    /**
     * Left-pads number with zeros up to digits characters; a longer number is appended whole, so 5
     * with 2 digits gives "05".
     */
    private fun appendNumber(result: StringBuilder, digits: Int, number: Int) {
        val string = number.toString()
        var i = digits - string.length
        while (i > 0) {
            result.append('0')
            i--
        }
        result.append(string)
    }

    private fun createGmtOffsetString(
        includeGmt: Boolean,
        includeMinuteSeparator: Boolean,
        offsetMillis: Int
    ): String {
        var sign = '+'
        // Integer division drops any seconds, and the sign is split off here so the hour and
        // minute parts below are never negative.
        var offset = offsetMillis / 60000
        if (offset < 0) {
            sign = '-'
            offset = -offset
        }
        val result = StringBuilder(9)
        if (includeGmt) {
            result.append("GMT")
        }
        result.append(sign)
        // Worked number: +19800000 ms is 330 minutes, which gives hours 05 and minutes 30, so the
        // result is "GMT+05:30".
        appendNumber(result, 2, offset / 60)
        if (includeMinuteSeparator) {
            result.append(':')
        }
        appendNumber(result, 2, offset % 60)
        return result.toString()
    }

    private val currentTimeZone: String
        get() {
            val tz = TimeZone.getDefault()
            // getOffset at the current instant includes any daylight-saving shift in effect now.
            return createGmtOffsetString(true, true, tz.getOffset(System.currentTimeMillis()))
        }

    private fun getTimeZoneIndex(currentTimeZone: String): Int {
        // Only exact strings in the table match; an offset missing from it, such as "GMT+14:00",
        // falls through to -1.
        when (currentTimeZone) {
            "GMT-11:00" -> return 2
            "GMT-12:00" -> return 1
            "关" -> return 0
            "GMT+13:00" -> return 34
            "GMT+12:00" -> return 33
            "GMT+11:00" -> return 32
            "GMT+10:00" -> return 31
            "GMT+09:30" -> return 30
            "GMT+09:00" -> return 29
            "GMT+08:00" -> return 28
            "GMT+07:00" -> return 27
            "GMT+06:30" -> return 26
            "GMT+06:00" -> return 25
            "GMT+05:45" -> return 24
            "GMT+05:30" -> return 23
            "GMT+05:00" -> return 22
            "GMT+04:30" -> return 21
            "GMT+04:00" -> return 20
            "GMT+03:30" -> return 19
            "GMT+03:00" -> return 18
            "GMT+02:00" -> return 17
            "GMT+01:00" -> return 16
            "GMT+00:00" -> return 15
            "GMT-01:00" -> return 14
            "GMT-02:00" -> return 13
            "GMT-03:00" -> return 12
            "GMT-03:30" -> return 11
            "GMT-04:00" -> return 10
            "GMT-04:30" -> return 9
            "GMT-05:00" -> return 8
            "GMT-06:00" -> return 7
            "GMT-07:00" -> return 6
            "GMT-08:00" -> return 5
            "GMT-09:00" -> return 4
            "GMT-10:00" -> return 3
            "GMT", "UTC" -> return -2
            else -> return -1
        }
    }

    val GMTPar: Int
        get() {
            val currentTimeZone = currentTimeZone
            val index = getTimeZoneIndex(currentTimeZone)
            // After this fold, -1 is the only value outside 0..34 that callers see.
            return if (-1 == index || -2 == index) {
                -1
            } else {
                index
            }
        }
}
