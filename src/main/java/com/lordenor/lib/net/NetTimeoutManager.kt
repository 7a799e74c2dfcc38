package com.lordenor.lib.net

/**
 * Raises the timeouts for a long request and puts the defaults back afterwards.
 */
object NetTimeoutManager {
    @JvmStatic
    fun setTimeout(connect: Long, call: Long, read: Long) = NetConfig.setTimeout(connect, call, read)

    @JvmStatic
    fun resetTimeout() = NetConfig.setTimeout(
        NetConfig.DEFAULT_CONNECT_TIMEOUT,
        NetConfig.DEFAULT_CALL_TIMEOUT,
        NetConfig.DEFAULT_READ_TIMEOUT
    )
}
