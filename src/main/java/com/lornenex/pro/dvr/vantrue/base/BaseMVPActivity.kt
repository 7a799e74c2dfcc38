/*
 * Base activity that ties an MVP screen to the connected dashcam. It builds the content view,
 * matches the status bar to night mode, and reacts to device events by going home or switching to
 * live preview. On every resume it queries dashcam info and observes the device's data LiveData,
 * and onDestroy removes that observer. Loading is a handshake: showLoading(show = true) opens a
 * fresh IO scope and rendezvous channel, a caller waits with loadingCallBack or
 * registerLoadingCallback, and onSuccess/onFailed push the outcome through sendLoadingComplete,
 * which wakes the waiter on the main thread. Presenter errors are routed by exception type to a
 * disconnect, a toast or a log entry.
 */
package com.lornenex.pro.dvr.vantrue.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.CmdException
import com.lornenex.app.lib.device.exception.DeviceWifiException
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.factory.DeviceFactoryType
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekDeviceAction
import com.lornenex.pro.dvr.vantrue.broadcast.DeviceMessageReceiver
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.SunMuWiFiLivePreviewAct
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.WiFiLivePreviewAct
import com.lornenex.pro.dvr.vantrue.ui.preview.playback.VantruePlayerAct
import com.lornenex.pro.dvr.vantrue.ui.preview.playback.VideoTrimAct
import com.lordenor.lib.bean.WiFiStateException
import com.lordenor.lib.mvp.MvpActivity
import com.lordenor.lib.mvp.MvpPresenter
import com.lordenor.lib.mvp.MvpView
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.pro.dvr.vantrue.ui.dialog.ErrorDialogHelper
import com.gyf.immersionbar.ImmersionBar
import com.lordenor.lib.utils.LogManager
import com.lordenor.lib.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException

abstract class BaseMVPActivity<V : MvpView, P : MvpPresenter<V>> : MvpActivity<V, P>(),
    DeviceCallback, DashcamListener, LoadingCallback {
    var loadingDialog: LoadingDialog? = null
    /**
     * Holds only the night bits of the configuration, refreshed by updateUiMode.
     */
    private var uiMode: Int = Configuration.UI_MODE_NIGHT_NO

    /**
     * lazy makes one observer instance, so the one attached on every resume is the same one
     * removed in onDestroy.
     */
    val dataObserver : DashcamObserverFactory.DashcamObserver by lazy { DashcamObserverFactory.createObserver(this,this) }

    abstract fun createContentView(): View

    open fun getLoadingText(): String? {
        return null
    }

    fun updateUiMode() {
        // The mask keeps only the night bits, e.g. UI_MODE_TYPE_NORMAL or UI_MODE_NIGHT_YES gives
        // UI_MODE_NIGHT_YES, so dark is false and the status bar gets light icons; UNDEFINED also
        // counts as not dark.
        uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        setStatusBarDark(uiMode == Configuration.UI_MODE_NIGHT_NO)
    }

    fun setStatusBarDark(dark: Boolean) {
        ImmersionBar.with(this).transparentStatusBar().statusBarView(R.id.status_bar).statusBarDarkFont(dark).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // updateUiMode runs after setContentView so that the R.id.status_bar view used by
        // ImmersionBar is already in the layout.
        val contentView = createContentView()
        setContentView(contentView)
        updateUiMode()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The LiveData is fetched again from DeviceFactory rather than kept from onResume.
        unobserveDataLiveData()
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to any screen re-queries the dashcam and re-attaches
        // the observer.
        DeviceMessageReceiver.queryDashcamInfo(this)
        observeDataLiveData()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * With show true, resId is stored as the value loadingCallBack will later hand back; with show
     * false, the registration is dropped and the scope and channel are cancelled, so a waiting
     * coroutine ends in its catch without running its callback. Only type 31 opens the dialog.
     */
    override fun showLoading(type: Int, show: Boolean, resId: Int) {
        if (show) {
            registerLoadingCallback(resId)
        } else {
            loadingRegistered = false
            try {
                loadingScope?.cancel()
                loadingScope = null
            } catch (e: Exception) {
                LogManager.error(TAG, "registerLoadingCallback: ", e)
            }
            try {
                loadingFlow?.cancel()
                loadingFlow = null
            } catch (e: Exception) {
                LogManager.error("TAG", "registerLoadingCallback: ", e)
            }
        }
        if (type == 31) {
            loadingType = type
            showLoadingDialog()
        }
    }

    override fun hideLoading(resId: Int, success: Boolean) {
        if (success) {
            loadingDialog?.succeedLoading()
        } else {
            loadingDialog?.failLoading()
        }
    }

    override fun showError(tag: Int, errorInfo: String?, e: Throwable?) {
        e?.printStackTrace()
        // Checked before the when, so a SocketException whose message has "unexpected end of"
        // shows the error dialog rather than going home directly.
        if (e is IOException && e.message?.contains("unexpected end of") == true) {
            ErrorDialogHelper.show(this) {
                backHome(fromInfo = "IOException")
            }
            return
        }
        when (e) {
            is SocketException, is SocketTimeoutException, is DeviceWifiException, is WiFiStateException -> {
                backHome(fromInfo = "showError1", e = e)
                return
            }

            is HttpException -> {
                // A 501 shows a fixed message; any other status shows errorInfo only when tag is
                // 79.
                if (e.code() == 501) {
                    ToastUtils.showToast("No permissions")
                } else {
                    if (tag == 79) {
                        if (errorInfo != null) ToastUtils.showToast(errorInfo)
                    }
                }
            }

            is NullPointerException -> {
                LogManager.getInstance(BaseUtils.getContext()).logFrom(
                    "E",
                    this,
                    e = e
                )
            }

            is CmdException -> {}
            else -> {
                LogManager.getInstance(BaseUtils.getContext()).logFrom(
                    "B",
                    this,
                    e = e
                )
                if (tag == 79) {
                    if (errorInfo != null) ToastUtils.showToast(errorInfo)
                }
            }
        }
    }

    /**
     * Releases the device first, then toasts msg and logs fromInfo with e. It starts home through
     * an implicit action built from packageName, which needs a matching intent filter.
     * CLEAR_TOP|SINGLE_TOP reuses an existing home instance and drops the activities above it, and
     * finish closes this one.
     */
    open fun backHome(msg: String = "", fromInfo: String, e: Throwable? = null) {
        DeviceFactory.getInstance().release()
        if ("javaClass" == javaClass.name) {
            return
        }
        var errorMsg =
            msg.takeIf { it.isNotEmpty() } ?: getString(R.string.alert_dvr_lose_connection)
        LogManager.getInstance(BaseUtils.getContext()).logFrom("E", this, fromInfo, e)
        ToastUtils.showToast(errorMsg)
        val intent = Intent()
        intent.action = packageName + ".HomeManagerAct"
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun onSensorNumChanged() {}

    override fun onRecordingStateChanged(
        recording: Boolean,
        takePicture: Boolean
    ) {
        // Only the playback and trim screens react. When recording starts they are replaced by the
        // Novatek live preview if the current factory type is NovatekDeviceAction, and by the
        // SunMu preview otherwise.
        if (recording) {
            if (this is VantruePlayerAct || this is VideoTrimAct) {
                val intent = if (DeviceFactoryType.current() == NovatekDeviceAction::class.java.name) {
                    Intent(this, WiFiLivePreviewAct::class.java)
                } else {
                    Intent(this, SunMuWiFiLivePreviewAct::class.java)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onDeviceDisconnected() {
        backHome(fromInfo = "WIFIAPP_RET_POWER_OFF||WIFIAPP_RET_DISCONNECT")
    }

    override fun setAudioEnabled(enabled: Boolean) {

    }

    override fun onSdCardStateChanged(state: String) {}

    override fun onCommandResult(result: DashcamResultInfo) {}

    /**
     * Unlike onSuccess and onFailed it sends no result, so a pending waiter is not woken.
     */
    override fun onCancel() {
        dismissLoadingDialog()
    }

    private var loadingType: Int = 0
    /**
     * -1 means unset. These are read by showLoadingDialog and reset by every dismiss, so
     * setLoadingRes has to be called again before each showing.
     */
    private var loadingResId = -1
    private var loadingMsgResId = -1
    private var loadingTipResId = -1

    /**
     * A non-null scope means a handshake is open; it is nulled when a result is delivered or
     * loading is hidden.
     */
    private var loadingScope: CoroutineScope? = null

    fun showLoadingDialog() {
        // Returns while a dialog is showing, so repeated calls don't stack dialogs.
        if (loadingDialog?.dialog?.isShowing == true) return
        loadingDialog = LoadingDialog.newInstance(loadingResId, loadingMsgResId, loadingTipResId)
        // Registers this activity as the dialog's LoadingCallback, where onSuccess, onFailed and
        // onCancel below are declared.
        loadingDialog!!.setCallback(this)
        loadingDialog?.show(supportFragmentManager, LoadingDialog::class.java.name)
    }

    fun dismissLoadingDialog() {
        if (loadingDialog?.isAdded == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
        loadingResId = -1
        loadingMsgResId = -1
        loadingTipResId = -1
    }

    /**
     * Holds the resId given at registration until loadingCallBack reports it; reset to -1 after
     * delivery.
     */
    private var loadingResult = -1
    private var loadingFlow: Channel<Boolean>? = null

    /**
     * True from registration until a result is received or loading is hidden; sendLoadingComplete
     * does nothing while it is false.
     */
    private var loadingRegistered = false
    private var loadingCompleteJob: Job? = null

    private var loadingCallbackJob: Job? = null

    /**
     * Throws unless showLoading(show = true) opened a handshake. The coroutine waits on the
     * channel, but the Boolean it receives is dropped and the callback gets loadingResult: after
     * showLoading(31, true, 5), the callback receives 5 whether loading succeeded or failed.
     */
    fun loadingCallBack(callback: (Int) -> Unit) {
        if (!loadingRegistered) {
            throw RuntimeException("to presenter builder setRegisterRxCallback(true)")
        }
        if (loadingScope == null) {
            throw RuntimeException("registerLoadingCallback not use")
        }
        loadingCallbackJob = loadingScope?.launch(Dispatchers.IO) {
            try {
                // If the channel is null the wait is skipped and the callback runs at once.
                loadingFlow?.receive()
                disableLoading()
                withContext(Dispatchers.Main) {
                    val result = loadingResult
                    loadingResult = -1
                    // With the scope nulled, another loadingCallBack throws until the next
                    // registration.
                    loadingScope = null
                    callback(result)
                }
            } catch (e: Exception) {
                // errors while waiting for the result are ignored
            }
        }
    }

    /**
     * Opens a handshake: resId becomes the value loadingCallBack reports, and the registered flag
     * lets sendLoadingComplete proceed.
     */
    fun registerLoadingCallback(resId: Int = -1) {
        loadingResult = resId
        loadingRegistered = true
        loadingScope = CoroutineScope(Dispatchers.IO)
        // A new channel for each registration, as the fragment base does: the wait in
        // loadingCallBack and the send in sendLoadingComplete meet on it.
        loadingFlow?.cancel()
        loadingFlow = Channel()
    }

    /**
     * Registers and runs callback on main with the dialog's outcome (true on success) once the
     * loading dialog closes.
     */
    fun registerLoadingCallback(callback: (Boolean) -> Unit) {
        registerLoadingCallback()
        loadingCallbackJob = loadingScope?.launch(Dispatchers.IO) {
            try {
                // A null channel skips the wait and gives false.
                val success = loadingFlow?.receive() ?: false
                disableLoading()
                withContext(Dispatchers.Main) {
                    loadingResult = -1
                    loadingScope = null
                    callback(success)
                }
            } catch (e: Exception) {
                // errors while waiting for the result are ignored
            }
        }
    }

    private fun disableLoading() {
        loadingRegistered = false
    }

    /**
     * send on a rendezvous channel suspends until a waiter receives, so it runs in its own
     * coroutine; with no waiter it stays suspended until the scope is cancelled.
     */
    fun sendLoadingComplete(success: Boolean) {
        if (!loadingRegistered) return
        loadingCompleteJob = loadingScope?.launch(Dispatchers.IO) {
            try {
                loadingFlow?.send(success)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun isRxRegistered() : Boolean{
      return false
    }

    /**
     * successRes goes into loadingMsgResId and failedRes into loadingTipResId. All three are read
     * when the dialog is next shown.
     */
    fun setLoadingRes(loadingRes: Int, successRes: Int = -1, failedRes: Int = -1) {
        loadingResId = loadingRes
        loadingMsgResId = successRes
        loadingTipResId = failedRes
    }

    /**
     * Dismissal resets the res ids but leaves the handshake fields alone, so the result is still
     * sent afterwards.
     */
    override fun onFailed() {
        dismissLoadingDialog()
        sendLoadingComplete(false)
    }

    override fun onSuccess() {
        dismissLoadingDialog()
        sendLoadingComplete(true)
    }

    fun observeDataLiveData() {
        dataObserver.observe(DeviceFactory.getInstance().getDevice().getDataLiveData(), this)
    }

    fun unobserveDataLiveData() {
        DeviceFactory.getInstance().getDevice().getDataLiveData().removeObserver(dataObserver)
    }

    companion object {
        const val TAG = "BaseMVPActivity"
    }

}
