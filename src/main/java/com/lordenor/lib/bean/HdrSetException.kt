package com.lordenor.lib.bean

/**
 * The dashcam refused the HDR setting.
 */
class HdrSetException : RuntimeException()
