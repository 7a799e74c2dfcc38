/*
 * Sets up the app process: ACRA crash reporting is installed in attachBaseContext, before onCreate
 * runs, using the builder function in AcraConfig. onCreate then initialises the utility libraries
 * and looks up the current process name. Unless the part after the colon matches
 * ignoredProcessNames, it registers the application as its own activity-lifecycle listener. That
 * listener forwards the created, resumed, paused and destroyed events to the device library's
 * message manager. onTerminate sends a non-fatal ACRA report.
 */
package com.lornenex.pro.dvr.vantrue

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lordenor.lib.utils.BaseUtils
import com.lordenor.lib.utils.LogManager
import com.lordenor.lib.utils.LogUtils
import com.solleza.vantrue.BuildConfig
import org.acra.ACRA
import org.acra.ReportField
import org.acra.config.CoreConfigurationBuilder
import org.acra.data.StringFormat
import org.acra.ktx.initAcra

class MyApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks {

    /**
     * Crash reporting is set up here because attachBaseContext runs before onCreate, so failures
     * during onCreate can still be reported.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        initAcra(AcraConfig)
    }

    /**
     * Returns null when the system gives no process list or no entry has this pid.
     */
    fun getCurrentProcessName(): String? {
        var processName: String? = null
        val pid = android.os.Process.myPid()
        val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // The `?: return null` exits the whole method when runningAppProcesses is null. Otherwise
        // the loop stops at the first entry whose pid equals this process's pid.
        for (appProcess in mActivityManager.runningAppProcesses ?: return null) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName
                break
            }
        }
        return processName
    }

    /**
     * Every created activity is registered with the device library's screen tracker before anything else
     * runs.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        DeviceFactory.getInstance(this).getMsgManager().onActivityCreated(activity)

        if (!LogManager.getInstance(this).isRunning()
            && "https://ota.vendor.example/ota".contains("otatest")) {
            LogManager.getInstance(this).start()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        DeviceFactory.getInstance(this).getMsgManager().onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        DeviceFactory.getInstance(this).getMsgManager().onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        DeviceFactory.getInstance(this).getMsgManager().onActivityResumed(activity)
    }

    /**
     * Saved-state callbacks are not forwarded to the device library.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * The device library tracks screens by creation, resume, pause and destruction only.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onCreate() {
        super.onCreate()

        BaseUtils.init(this)

        LogUtils.init(this, true)

        val curProcess = getCurrentProcessName()
        Log.d(TAG, "当前进程：${curProcess}被初始化")
        //这些进程不需要活动周期
        if (!ignoredProcessNames.contains(curProcess?.substringAfter(':', ""))) {
            registerActivityLifecycleCallbacks(this)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Sends the exception through ACRA as a silent report without crashing the app.
        ACRA.errorReporter.handleSilentException(RuntimeException("可用内存空间不足，导致Application被回收"))
    }


    /**
     * Works as the lambda passed to initAcra, so the configuration lives in one named object
     * instead of inline.
     */
    object AcraConfig : (CoreConfigurationBuilder) -> Unit {
        override fun invoke(config: CoreConfigurationBuilder) {
            configureAcra(config)
        }

        private fun configureAcra(config: CoreConfigurationBuilder) {
            // The BuildConfig class lets ACRA read build values such as the version name.
            config.buildConfigClass = BuildConfig::class.java
            config.reportFormat = StringFormat.KEY_VALUE_LIST
            // Each report carries only these six fields, formatted as key-value text.
            config.reportContent = (
                listOf(
                    ReportField.APP_VERSION_NAME,
                    ReportField.ANDROID_VERSION,
                    ReportField.PHONE_MODEL,
                    ReportField.STACK_TRACE,
                    ReportField.LOGCAT,
                    ReportField.INSTALLATION_ID
                )
            )
        }
    }

    companion object {
        const val TAG = "MyApplication"

        /**
         * Compared by exact equality with the part of the process name after the colon, not by substring.
         */
        val ignoredProcessNames = arrayOf("acra", "remote_download", "device_socket")
    }
}
