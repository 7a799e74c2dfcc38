package com.lornenex.app.lib.device.factory

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.lornenex.app.lib.device.factory.api.DeviceMsgManager
import com.lornenex.app.lib.device.manager.DeviceMsgManagerImpl
import com.lornenex.app.lib.device.module.AboutViewModel
import com.lornenex.app.lib.device.module.DeviceMessageViewModel
import com.lordenor.lib.utils.BaseUtils

/**
 * The app's one link to the dashcam's status channel: the socket service's manager, the view
 * model its messages reach the screens through, and the About page's refresh notices.
 */
class DeviceFactory private constructor(application: Application) {

    private val mMsgManager: DeviceMsgManager = DeviceMsgManagerImpl(application)
    private val mAboutViewModel = AboutViewModel()

    @Volatile
    private var mOtaUploading = false

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                mMsgManager.onActivityCreated(activity)

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) = mMsgManager.onActivityResumed(activity)

            override fun onActivityPaused(activity: Activity) = mMsgManager.onActivityPaused(activity)

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) = mMsgManager.onActivityDestroyed(activity)
        })
    }

    fun getMsgManager(): DeviceMsgManager = mMsgManager

    /** The status messages of the dashcam in use. */
    fun getDevice(): DeviceMessageViewModel = mMsgManager.msgViewModel

    fun getDeviceControl(): DeviceMessageViewModel = mMsgManager.msgViewModel

    /** Passes a message on as if the dashcam had pushed it. */
    fun getResultSender(): DeviceMessageViewModel = mMsgManager.msgViewModel

    fun getAboutManager(): AboutViewModel = mAboutViewModel

    fun currentActivity(): Activity? = mMsgManager.currentAct

    /** Drops the connection: the socket service stops. */
    fun release() {
        mMsgManager.stopService()
    }

    fun setOtaUploading(uploading: Boolean) {
        mOtaUploading = uploading
    }

    fun clearOtaState() {
        mOtaUploading = false
    }

    /** Ends a task (a TaskStateManager code) that owner ran. */
    fun unregister(code: Int, owner: Any) {
        TaskStateManager.getInstance().finish(code, owner)
    }

    companion object {
        @Volatile
        private var sInstance: DeviceFactory? = null

        @JvmStatic
        fun getInstance(context: Context): DeviceFactory =
            sInstance ?: synchronized(this) {
                sInstance ?: DeviceFactory(context.applicationContext as Application).also { sInstance = it }
            }

        @JvmStatic
        fun getInstance(): DeviceFactory = getInstance(BaseUtils.getContext())

        @JvmStatic
        fun get(): DeviceFactory = getInstance()
    }
}
