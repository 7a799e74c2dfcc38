package com.lornenex.pro.dvr.vantrue.utils

import com.lornenex.app.lib.device.utils.SanDeviceUtils

/**
 * Per-model rules of the San live view, by the model name in the dashcam's WiFi name.
 */
object DeviceModelUtils {

    /** The multi-camera models rebuild their stream after a camera switch, so the URL is reloaded. */
    @JvmStatic
    fun needsReload(model: String?): Boolean = SanDeviceUtils.isN4(model) || SanDeviceUtils.isX4S(model)

    /** Fullscreen shows the error placeholder and resolution buttons only for the multi-camera models. */
    @JvmStatic
    fun hasFullscreenExtras(code: String): Boolean =
        code == DeviceCodeUtils.CODE_N4 || code == DeviceCodeUtils.CODE_X4S

    /** The Japanese models show no logo on the live view. */
    @JvmStatic
    fun hidesLogo(model: String?): Boolean = SanDeviceUtils.isJpSsid(model)
}
