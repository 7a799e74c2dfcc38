package com.lornenex.pro.dvr.vantrue.crash

/**
 * The dashcam refused a setting because of its current state (e.g. loop recording while privacy
 * mode is on); cmd is the setting that was refused.
 */
class DeviceStateException(val cmd: String, message: String? = null) : Exception(message)
