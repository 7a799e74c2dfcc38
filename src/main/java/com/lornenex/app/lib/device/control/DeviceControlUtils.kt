package com.lornenex.app.lib.device.control

/**
 * Whether a switch needs the user's confirmation first: turning parking mode (2101) on while the
 * resolution in force is index 4 or 8 makes the dashcam change the resolution.
 */
object DeviceControlUtils {
    private val CONFIRM_RESOLUTIONS = setOf("4", "8")

    @JvmStatic
    fun shouldConfirm(cmd: String?, key: String?, on: Boolean, currentResolution: () -> String?): Boolean =
        cmd == "2101" && on && currentResolution() in CONFIRM_RESOLUTIONS
}
