/*
 * Keeps track of whether the app went to the background while a paused activity needed a timer,
 * and sends timer commands for it. onPause starts a job on the IO dispatcher that waits 2 seconds,
 * asks AppForegroundTracker whether the app is in the background, stores the answer in checkState
 * and the preference store, and sends command 1 if so. onResume cancels any pending job. If the
 * flag is set, it clears the flag, sends command 2 and calls onTimerResumed. checkState is written
 * from the job thread and read on the main thread. listenerEnabled comes back only through the
 * saved-instance bundle, which holds needsTimer() at save time.
 */
package com.lornenex.pro.dvr.vantrue.base

import android.os.Bundle
import com.lornenex.pro.dvr.vantrue.utils.AppForegroundTracker
import com.lornenex.pro.dvr.vantrue.broadcast.AppBackgroundReceiver
import com.lornenex.pro.dvr.vantrue.broadcast.DeviceMessageReceiver
import com.lordenor.lib.utils.BaseUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lordenor.lib.cache.PreferenceStore

abstract class BaseTimerActivity : BaseSupportAct() {

    private var checkState = false
    private var listenerEnabled = false
    private var pauseJob: Job? = null
    private val stateStore by lazy { PreferenceStore(BaseUtils.getContext(), "ACTIVITY_STATE") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The flag is read from the preference store rather than the bundle, because the
            // delayed job may write it after the bundle was already saved.
            checkState = stateStore.get(KEY_CHECK_STATE, false) as Boolean
            listenerEnabled = savedInstanceState.getBoolean(KEY_LISTENER)
        } else {
            // A fresh start drops any flag left over from an earlier run.
            stateStore.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        checkState = false
        listenerEnabled = false
        pauseJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        if (needsTimer()) {
            launchPauseListener()
        }
    }

    open fun onTimerResumed() {
    }

    override fun onResume() {
        super.onResume()
        pauseJob?.cancel()
        // Using listenerEnabled lets a recreated activity resume if it needed a timer when it was
        // saved, even if needsTimer() is now false.
        if (checkState && (needsTimer() || listenerEnabled)) {
            checkState = false
            stateStore.put(KEY_CHECK_STATE, false)
            startBackgroundService()
            onTimerResumed()
        }
        DeviceMessageReceiver.queryDashcamInfo(this)
    }

    abstract fun needsTimer(): Boolean

    fun startBackgroundService() {
        AppBackgroundReceiver.sendTimerCommand(this, 2)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_LISTENER, needsTimer())
    }

    // Waits 2 seconds after pausing, then records whether the app went to the background.
    fun launchPauseListener() {
        pauseJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                delay(2000)
            } catch (e: Exception) {
                // This path is taken when onResume or onDestroy cancels the job within the 2
                // seconds, so nothing is recorded.
                return@launch
            }
            try {
                checkState = AppForegroundTracker.isInBackground()
                stateStore.put(KEY_CHECK_STATE, checkState)
                if (checkState) {
                    AppBackgroundReceiver.sendTimerCommand(this@BaseTimerActivity, 1)
                }
            } catch (ignore: Exception) {
            }
        }
    }

    companion object {
        const val KEY_CHECK_STATE = "checkState"
        const val KEY_LISTENER = "listener"
    }
}
