package com.lornenex.app.lib.device.module

/** The par of the mode command; the playback mode lets the dashcam list and serve its files. */
enum class CmdMode(val value: String) {
    MODE_PLAYBACK("2")
}

/** The control classes name the same modes DashcamMode. */
typealias DashcamMode = CmdMode
