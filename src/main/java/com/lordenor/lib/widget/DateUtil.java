package com.lordenor.lib.widget;

import java.util.Locale;

/**
 * 时间格式工具
 */
public class DateUtil {

    /**
     * Seconds as "HH:mm:ss.SSS", the time form ffmpeg's -ss and -to take; 1.5 gives "00:00:01.500".
     */
    public static String convertSecondsToTime(float seconds) {
        long millis = Math.round(seconds * 1000d);
        return String.format(Locale.US, "%02d:%02d:%02d.%03d",
                millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }
}
