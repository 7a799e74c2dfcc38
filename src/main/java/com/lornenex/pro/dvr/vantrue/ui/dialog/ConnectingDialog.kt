/*
 * Shows a full-screen dialog with a wave animation that closes itself on a timeout or when the
 * host reports a connection result, and reports the outcome to a host-supplied callback. onCreate
 * reads the timeout from the arguments, onStart records startTime, and each onResume restarts a
 * coroutine timer that dismisses the dialog and asks for Wi-Fi settings once timeOutMs passes.
 * dismissWithResult uses startTime to keep the dialog on screen for at least DISMISS_DELAY_MS
 * before it dismisses and reports success or failure. Cancelling the dialog drops a pending result
 * dismissal and asks the callback to reload devices.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.databinding.FragConnectingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gyf.immersionbar.ImmersionBar

/**
 * Full-screen dialog shown while a connection is being made.
 */
class ConnectingDialog : DialogFragment() {

    /**
     * Host hooks: showWifiSettingsDialog runs after the timeout, onRetryConnect on success,
     * onConnectFailed on failure, and reloadDevices when the dialog is cancelled.
     */
    interface DialogCallback {
        fun showWifiSettingsDialog()
        fun reloadDevices()
        fun onRetryConnect()
        fun onConnectFailed()
    }

    /**
     * Null until setDialogCallback is called; every call site uses a safe call, so no hook runs
     * while this is unset.
     */
    private var callback: DialogCallback? = null

    companion object {

        const val TIME_OUT_KEY = "time_out"

        /**
         * Minimum time in milliseconds, counted from onStart, that dismissWithResult keeps the
         * dialog visible.
         */
        const val DISMISS_DELAY_MS = 1800

        const val TAG = "ConnectingDialog"

        /**
         * Creates a new [ConnectingDialog] with the given timeout.
         *
         * @param timeOut Time in milliseconds after which the dialog closes itself.
         * @return A new [ConnectingDialog] instance.
         */
        @JvmStatic
        fun newInstance(timeOut: Long): ConnectingDialog {
            val args = Bundle()
            args.putLong(TIME_OUT_KEY,timeOut)
            val fragment = ConnectingDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var connectingBinding: FragConnectingBinding

    private var timerJob: Job? = null
    private var dismissJob: Job? = null

    /**
     * -1 means onStart has not run or onDestroy has reset it; with -1, dismissWithResult skips the
     * wait and dismisses at once.
     */
    private var startTime: Long = -1

    /**
     * Default of 30 seconds, kept when the arguments are absent or lack TIME_OUT_KEY.
     */
    private var timeOutMs = 30 * 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
        // 更新配置
        timeOutMs = arguments?.getLong(TIME_OUT_KEY,timeOutMs)?:timeOutMs
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        connectingBinding = FragConnectingBinding.inflate(inflater, container, false)
        return connectingBinding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissJob?.cancel()
        callback?.reloadDevices()
    }

    override fun onDestroy() {
        super.onDestroy()
        startTime = -1
        timerJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Stopped here and restarted in onResume only if it is not already running, since
        // onViewCreated starts it on first display.
        connectingBinding.waveView.stop()
    }

    override fun onResume() {
        super.onResume()
        if (!connectingBinding.waveView.isRunning()) {
            connectingBinding.waveView.start()
        }
        // startTimerDismiss cancels the previous job, so the timeout counts in full from the
        // latest resume.
        startTimerDismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The transparent background and MATCH_PARENT size let the layout fill the whole
            // screen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        updateStatusBarStyle()
        startTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectingBinding.waveView.start()
    }

    fun applyStatusBarStyle(isDark: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDark)
            .statusBarView(R.id.status_bar)
            .init()
    }

    /**
     * 根据连接成功与否动画结束后再返回
     *
     */
    fun dismissWithResult(isSuccess: Boolean) {
        // Example: if onStart ran 500 ms ago, duration is 500 and delayTime is 1300, so the
        // dismissal waits 1300 ms; at 2000 ms the else branch dismisses immediately.
        val duration = System.currentTimeMillis() - startTime
        val delayTime = (DISMISS_DELAY_MS - duration)
        if (duration < DISMISS_DELAY_MS && startTime != -1L) {
            dismissJob?.cancel()
            // Cancelling the earlier job means only the latest result is dismissed and reported.
            dismissJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                // 等待终点波纹动画结束和延迟结束
                delay(delayTime)
                withContext(Dispatchers.Main) {
                    // The isAdded guard skips dismissing a detached fragment, but the result
                    // callback still runs.
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                    if(isSuccess){
                        callback?.onRetryConnect()
                    }else{
                        callback?.onConnectFailed()
                    }
                }
            }
        } else {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
            if(isSuccess){
                callback?.onRetryConnect()
            }else{
                callback?.onConnectFailed()
            }
        }
    }

    fun updateStatusBarStyle() {
        // In light mode the status bar gets dark fonts; in night mode, or an undefined night mode,
        // it gets light fonts.
        val isLightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_NO
        applyStatusBarStyle(isDark = isLightMode)
    }

    fun setDialogCallback(callback: DialogCallback?) {
        this.callback = callback
    }

    fun startTimerDismiss() {
        timerJob?.cancel()
        timerJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                // 等待连接超时
                delay(timeOutMs)
                withContext(Dispatchers.Main) {
                    dismissAllowingStateLoss()
                    callback?.showWifiSettingsDialog()
                }
            } catch (_: Exception) {
            }
        }
    }
}
