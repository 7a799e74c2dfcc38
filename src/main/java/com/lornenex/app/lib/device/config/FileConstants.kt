package com.lornenex.app.lib.device.config

object FileConstants {
    /** How the album shows a file's time of day; the app sets it at start. */
    var ALBUM_TIME_PATTERN = "HH:mm"
}
