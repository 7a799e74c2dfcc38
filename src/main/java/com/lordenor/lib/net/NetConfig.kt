package com.lordenor.lib.net

/**
 * Timeouts in seconds of the client RetrofitClient builds next; setting them drops the current
 * client.
 */
object NetConfig {
    const val DEFAULT_CONNECT_TIMEOUT = 10L
    const val DEFAULT_CALL_TIMEOUT = 30L
    const val DEFAULT_READ_TIMEOUT = 30L

    @Volatile
    var connectTimeout = DEFAULT_CONNECT_TIMEOUT
        private set
    @Volatile
    var callTimeout = DEFAULT_CALL_TIMEOUT
        private set
    @Volatile
    var readTimeout = DEFAULT_READ_TIMEOUT
        private set

    @JvmStatic
    fun setTimeout(connect: Long, call: Long, read: Long) {
        connectTimeout = connect
        callTimeout = call
        readTimeout = read
        RetrofitClient.reset()
    }
}
