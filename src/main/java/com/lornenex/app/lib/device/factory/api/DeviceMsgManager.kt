package com.lornenex.app.lib.device.factory.api

import android.app.Activity
import com.lornenex.app.lib.device.module.DeviceMessageViewModel

/**
 * The app's side of the status-socket service: it starts and binds the service, passes on its
 * messages through msgViewModel and tracks the screens that are open.
 */
interface DeviceMsgManager {
    val msgViewModel: DeviceMessageViewModel
    val currentAct: Activity?
    fun onActivityCreated(activity: Activity)
    fun onActivityDestroyed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityResumed(activity: Activity)
    /** action: a pause code of HeartbeatConfig. */
    fun pauseHeartBeat(action: Int)
    /** action: a resume code of HeartbeatConfig. */
    fun resumeHeartBeat(action: Int)
    fun reconnectSocket(autoHeartBeat: Boolean)
    fun startService(autoHeartBeat: Boolean = false)
    fun stopService()
}
