/*
 * Integer codes for pausing or resuming heartbeat-related operations. Each resume code is its
 * pause code plus five: live preview pauses with 1 and resumes with 6, and thumbnail loading
 * pauses with 5 and resumes with 10.
 */
package com.lornenex.app.lib.device.module

object HeartbeatConfig {
    const val HEART_BEAT_ACTION_PAUSE_LIVE_PREVIEW = 1
    const val HEART_BEAT_ACTION_PAUSE_FORMAT_SDCARD = 2
    const val HEART_BEAT_ACTION_PAUSE_INIT_FILE_LIST = 3
    const val HEART_BEAT_ACTION_PAUSE_DELETE_FILE = 4
    const val HEART_BEAT_ACTION_PAUSE_LOAD_THUMBNAIL = 5
    const val HEART_BEAT_ACTION_RESUME_LIVE_PREVIEW = 6
    const val HEART_BEAT_ACTION_RESUME_FORMAT_SDCARD = 7
    const val HEART_BEAT_ACTION_RESUME_INIT_FILE_LIST = 8
    const val HEART_BEAT_ACTION_RESUME_DELETE_FILE = 9
    const val HEART_BEAT_ACTION_RESUME_LOAD_THUMBNAIL = 10
}
