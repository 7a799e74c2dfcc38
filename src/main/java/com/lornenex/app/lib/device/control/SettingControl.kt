package com.lornenex.app.lib.device.control

/**
 * Whether choosing an option needs the user's confirmation first: a 2002 resolution of index 4
 * or 8 while the resolution in force is index 2 makes the dashcam change other settings.
 */
object SettingControl {
    private val CONFIRM_RESOLUTIONS = setOf("4", "8")

    @JvmStatic
    fun needsConfirm(cmd: String?, key: String?, currentValue: () -> String?): Boolean =
        cmd == "2002" && key in CONFIRM_RESOLUTIONS && currentValue() == "2"
}
