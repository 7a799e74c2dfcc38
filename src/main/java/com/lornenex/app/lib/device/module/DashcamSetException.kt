package com.lornenex.app.lib.device.module

/**
 * The dashcam refused a setting: the cmd written and the status it answered.
 */
class DashcamSetException(val cmd: String?, val status: String? = null) : RuntimeException("set $cmd status $status")
