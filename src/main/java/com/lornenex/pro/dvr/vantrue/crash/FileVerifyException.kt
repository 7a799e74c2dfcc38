package com.lornenex.pro.dvr.vantrue.crash

/**
 * The downloaded firmware does not match the checksum the server lists.
 */
class FileVerifyException(message: String? = null) : RuntimeException(message)
