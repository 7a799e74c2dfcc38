package com.lornenex.pro.dvr.vantrue.utils

/**
 * Automatic test mode, switched on from the About page: guide pages then advance by themselves.
 */
object TestUtils {
    @Volatile
    private var testMode = false

    @JvmStatic
    fun start() {
        testMode = true
    }

    @JvmStatic
    fun isTestMode(): Boolean = testMode

    private val pageStates = java.util.concurrent.ConcurrentHashMap<Class<*>, Boolean>()

    /**
     * The screens the test mode leaves by itself (true), by class.
     */
    @JvmStatic
    fun states(): MutableMap<Class<*>, Boolean> = pageStates
}
