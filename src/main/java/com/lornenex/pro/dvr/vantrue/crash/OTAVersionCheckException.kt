package com.lornenex.pro.dvr.vantrue.crash

/**
 * A firmware version check that could not be done; the About tab then only ends its loading.
 */
class OTAVersionCheckException(message: String? = null) : RuntimeException(message)
