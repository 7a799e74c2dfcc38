package com.lordenor.lib.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context

/**
 * Holds the application, set once by MyApplication.onCreate, for code that has no context of its
 * own.
 */
@SuppressLint("StaticFieldLeak")
object BaseUtils {

    private lateinit var application: Application

    private var privacyMode = false

    fun init(application: Application) {
        this.application = application
    }

    fun getApplication(): Application = application

    fun getContext(): Context = application.applicationContext

    fun setPrivacyMode(privacyMode: Boolean) {
        this.privacyMode = privacyMode
    }

    /**
     * className is the service's full class name, as in ComponentName.getClassName().
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(className: String): Boolean {
        val manager = getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }
}
