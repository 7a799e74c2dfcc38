/*
 * Keeps a single bound connection to the app's device message service and routes its traffic:
 * results from the remote socket callback are pushed into a shared ViewModel, and connect, pause,
 * resume and reconnect requests are forwarded through the binder. startService starts and binds
 * the service and arms a watchdog that retries every 5 seconds until the service is running. The
 * bind callback then posts to a main-thread handler, which registers the callback and connects. A
 * network listener rechecks the Wi-Fi SSID against the current device after a loss. An activity
 * stack filled from lifecycle hooks decides whether reconnects and mismatch notices are sent.
 */
package com.lornenex.app.lib.device.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import androidx.core.os.HandlerCompat
import androidx.lifecycle.ViewModelProvider
import com.lornenex.app.lib.device.aidl.IDeviceSocketCallback
import com.lornenex.app.lib.device.aidl.IDeviceSocketControl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.ConnectInfoImpl
import com.lornenex.app.lib.device.control.api.ConnectInfo
import com.lornenex.app.lib.device.factory.api.DeviceMsgManager
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.DeviceMessageViewModel
import com.lornenex.app.lib.device.service.DeviceMessageService
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.exception.SsidMismatchException
import com.lornenex.app.lib.device.utils.AppHelper
import com.lordenor.lib.utils.LogManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Stack
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *消息通道服务
 *
 */
@SuppressLint("MissingPermission")
internal class DeviceMsgManagerImpl constructor(
    private val application: Application
) : DeviceMsgManager {

    /**
     * Filled by onActivityCreated and emptied by onActivityDestroyed. currentAct returns the last
     * activity added. Several checks treat a size of exactly 1 as the state where no reconnect or
     * SSID notice should happen.
     */
    private val mActivityStack by lazy {
        Stack<Activity>()
    }

    /**
     * 全局服务的 ViewModel
     */
    private val mDeviceMessageViewModel by lazy {
        // Created through the application-scoped factory rather than a ViewModelStore, so there is
        // one instance for the manager's lifetime, handed out by msgViewModel.
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(DeviceMessageViewModel::class.java)
    }

    private val mServiceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // A failed linkToDeath is only logged, so the interface is still stored and
                // initialisation still goes ahead without a death notice.
                service?.let {
                    try {
                        it.linkToDeath(mDeathRecipient, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                mSocketControl = IDeviceSocketControl.Stub.asInterface(service)
                // Socket setup is not done inside the binder callback but posted to
                // internalHandler, which calls registerCallback and then sends CONNECT on the main
                // looper.
                val msg = Message()
                msg.what = DEVICE_SOCKET_INIT
                internalHandler.sendMessage(msg)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                // Nulling the interface makes every later sendAction return false until the next
                // onServiceConnected.
                mSocketControl = null
            }
        }
    }

    private val mSocketCallback by lazy {
        object : IDeviceSocketCallback.Stub() {
            override fun onReceiveMessage(meg: DashcamResultInfo?) {
                // Each received result is forwarded unchanged, null included, to ViewModel
                // observers.
                mDeviceMessageViewModel.sendData(meg)
            }

            override fun onSocketConnectFail() {
                // A connect failure schedules DEVICE_SOCKET_RE_INIT 1500 ms later. The handler
                // turns it into reconnectSocket(true), which is skipped when the activity stack
                // holds exactly one entry.
                val msg = Message()
                msg.what = DEVICE_SOCKET_RE_INIT
                internalHandler.sendMessageDelayed(msg, 1500)
            }
        }
    }

    private val mDeathRecipient: IBinder.DeathRecipient =
        object : IBinder.DeathRecipient {
            override fun binderDied() {
                // Only detaches itself from the binder. mSocketControl is left as it is, so later
                // remote calls fail inside sendAction's catch and return false.
                if (mSocketControl != null) {
                    mSocketControl!!.asBinder().unlinkToDeath(this, 0)
                }
            }
        }

    private val mSocketIntent by lazy {
        // An implicit action limited to this app's own package. The same instance is reused by
        // every startService call, so extras put on it stay for later calls.
        val intent = Intent()
        intent.action = "android.intent.action.SocketService"
        intent.setPackage(application.packageName)
        intent
    }

    private var mHandler: Handler? = null

    private var mSocketControl: IDeviceSocketControl? = null

    private var mConnectivityManager: ConnectivityManager? = null

    /**
     * Keyed by request so registerNetwork can skip a request that is already registered, and
     * unregisterNetwork can release every registered callback.
     */
    private val mNetworkCallbacks: HashMap<NetworkRequest, ConnectivityManager.NetworkCallback> = HashMap()

    private val mNetworkCallback by lazy {
        // From Android S the flag lets the system include location-sensitive details such as Wi-Fi
        // info in callbacks. Both variants react only to onLost, by scheduling delayCheck.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                override fun onLost(network: Network) {
                    delayCheck()
                }
            }
        } else {
            object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    delayCheck()
                }
            }
        }
    }

    private val mBuilder: AbNetDelegate.Builder by lazy {
        val builder = AbNetDelegate.Builder(DeviceConstants.BASE_URL, application)
        // build() is called for its effect on the builder, but the builder itself is what is kept
        // and passed to ConnectInfoImpl.
        builder
            .setLoadErrType(0)
            .setLoadType(0)
            .build()
        builder
    }

    private val mConnectInfoImpl: ConnectInfo by lazy {
        ConnectInfoImpl(mBuilder)
    }

    /**
     * Holds the last flag given to startService, so the watchdog retry starts the service with the
     * same heartbeat setting.
     */
    private var mAutoHeartBeat = false

    private val mStateHandler by lazy {
        HandlerCompat.createAsync(Looper.getMainLooper())
    }

    private val mSocketStateTask = object : Runnable {
        override fun run() {
            // Runs 5 s after startService. If the service is still not running, it calls
            // startService again, which reposts this task, so it retries every 5 s until the
            // service is up or stopService removes it.
            if (!BaseUtils.isServiceRunning(DeviceMessageService::class.java.name)) {
                startService(mAutoHeartBeat)
            } else {
                mStateHandler.removeCallbacks(this)
            }
        }

    }

    private var mServiceBindState = false

    private var mPauseHeartBeatJob: Job? = null

    private var mResumeHeartBeatJob: Job? = null

    private fun cancelPauseHeartBeat() {
        // Pausing also cancels a pending resume, so the newest pause wins over an earlier resume.
        // resumeHeartBeat does not cancel a pending pause.
        cancelResumeHeartBeat()
        mPauseHeartBeatJob?.cancel()
        mPauseHeartBeatJob = null
    }

    private fun cancelResumeHeartBeat() {
        mResumeHeartBeatJob?.cancel()
        mResumeHeartBeatJob = null
    }

    private fun cancelTask() {
        mNetDisposable?.dispose()
        mNetDisposable = null
    }

    private var mNetDisposable: Disposable? = null


    private fun delayCheck() {
        // Only one SSID check is pending at a time. Each call disposes the previous one, so two
        // losses 1 s apart run one check 1.5 s after the second loss.
        cancelTask()
        val io = Schedulers.io()
        val main = AndroidSchedulers.mainThread()
        // The timer emits on its own default scheduler. observeOn moves the SSID lookup, the
        // comparison and the observer callbacks onto the main thread.
        Observable
            .timer(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(io)
            .subscribeOn(main)
            .observeOn(main)
            .flatMap {
                return@flatMap AppHelper.getInstance(application).getCurrentSsid()
            }
            .flatMap { ssid ->
                return@flatMap if (mConnectInfoImpl.getCurrentDevice().ssid == ssid) {
                    // A matching SSID completes quietly. Any other value becomes
                    // SsidMismatchException, so the outcome is reported through onError.
                    Observable
                        .just(ssid)
                } else {
                    Observable
                        .error<String>(SsidMismatchException())
                }

            }
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                    mNetDisposable = null
                }

                // Errors from the SSID lookup reach here as well as a mismatch. The notice is sent
                // only when more than one activity is on the stack; otherwise the stack size is
                // logged.
                override fun onError(e: Throwable) {
                    mNetDisposable = null
                    if (mActivityStack.size > 1) {
                        // The cmd and status strings are consumed by ViewModel observers and must
                        // match what they check for.
                        val commonInfo = DashcamResultInfo()
                        commonInfo.cmd = "3020"
                        commonInfo.status = "3"
                        mDeviceMessageViewModel.sendData(commonInfo)
                    } else {
                        LogManager.getInstance(application)
                            .log("E", this@DeviceMsgManagerImpl, "程序无法正常退出:${mActivityStack.size}")
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    mNetDisposable = d
                }

                override fun onNext(ssid: String) {

                }

            })

    }


    private val internalHandler: Handler
        get() {
            // Created on first use under a class-wide lock, so concurrent first calls still share
            // one handler instance.
            synchronized(DeviceMsgManagerImpl::class.java) {
                if (mHandler == null) {
                    mHandler = Internal.InternalHandler(this)
                }
                return mHandler!!
            }
        }

    private fun registerCallback() {
        LogManager.d(TAG, "开始注册消息回调")
        sendAction(ServiceAction.REGISTER)
    }

    private fun registerNetwork() {
        LogManager.d(TAG, "开始注册网络监听")
        val request = NetworkRequest.Builder().build()
        // Returns early when an equal request is already in the map, so repeated startService
        // calls do not register the same listener twice.
        if (mNetworkCallbacks.containsKey(request)) {
            return
        }
        mConnectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (mConnectivityManager != null) {
            // The callback is recorded in the map even if the ConnectivityManager is null, and
            // unregisterNetwork then calls through a null manager safely.
            mConnectivityManager!!.registerNetworkCallback(request, mNetworkCallback)
        }
        mNetworkCallbacks[request] = mNetworkCallback
    }

    private fun sendAction(mode: ServiceAction, autoHeartBeat: Boolean = false, action: Int = 0): Boolean {
        // Returns true whenever a control interface is present and the remote call does not throw,
        // whatever the action. It returns false when not bound or when the call throws. The
        // polling loops in pauseHeartBeat and resumeHeartBeat depend on this result.
        try {
            if (mSocketControl != null) {
                when (mode) {
                    // autoHeartBeat is used only by RECONNECT, and action only by PAUSE and
                    // RESUME. The other modes ignore both.
                    ServiceAction.CONNECT -> mSocketControl?.connect()
                    ServiceAction.DISCONNECT -> mSocketControl?.disconnect()
                    ServiceAction.PAUSE -> mSocketControl?.pauseHeartBeat(action)
                    ServiceAction.RESUME -> mSocketControl?.resumeHeartBeat(action)
                    ServiceAction.REGISTER -> mSocketControl?.registerCallback(mSocketCallback)
                    ServiceAction.UNREGISTER -> mSocketControl?.unregisterCallback(mSocketCallback)
                    ServiceAction.RECONNECT -> mSocketControl?.reconnect(autoHeartBeat)
                    else -> {
                    }
                }
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun unbindApplicationService() {
        // 如果消息服务正在运行需要先断开
        if (BaseUtils.isServiceRunning(DeviceMessageService::class.java.name)) {
            try {
                // Unbinds only if the last bindService call returned true. Clearing the flag and
                // the interface keeps a second call from unbinding again. Exceptions are
                // swallowed.
                if (mServiceBindState) {
                    LogManager.d(TAG, "解除消息绑定")
                    application.unbindService(mServiceConnection)
                    mServiceBindState = false
                    mSocketControl = null
                }
            } catch (ex: Exception) {
            } finally {
                LogManager.d(TAG, "取消绑定消息服务")
            }
        }
    }

    private fun unregisterCallback() {
        LogManager.d(TAG, "取消注册消息回调")
        sendAction(ServiceAction.UNREGISTER)
    }

    private fun unregisterNetwork() {
        try {
            if (!mNetworkCallbacks.isEmpty()) {
                LogManager.d(TAG, "关闭网络监听")
                // After every callback is released the map is cleared, so the next registerNetwork
                // registers again instead of returning early.
                synchronized(mNetworkCallbacks) {
                    for ((_, value) in mNetworkCallbacks) {
                        mConnectivityManager?.unregisterNetworkCallback(value)
                    }
                    mNetworkCallbacks.clear()
                }
            }
        } catch (ex: Exception) {
        }
    }

    override val msgViewModel: DeviceMessageViewModel
        get() = mDeviceMessageViewModel

    override fun onActivityCreated(activity: Activity) {
        if (!mActivityStack.contains(activity)) {
            mActivityStack.add(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (mActivityStack.contains(activity)) {
            mActivityStack.remove(activity)
        }

        // When one activity is left, a pending SSID check is dropped, matching the size checks in
        // reconnectSocket and delayCheck.
        if (mActivityStack.size == 1) {
            cancelTask()
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override val currentAct: Activity?
        get() = if (mActivityStack.isEmpty()) null else mActivityStack.peek()

    override fun pauseHeartBeat(action: Int) {
        cancelPauseHeartBeat()
        // Polls on the main thread every 200 ms until the service is running and the binder
        // accepts PAUSE. If it never does, the loop runs until the job is cancelled.
        mPauseHeartBeatJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                if (BaseUtils.isServiceRunning(DeviceMessageService::class.java.name)) {
                    if (sendAction(ServiceAction.PAUSE, action = action)) {
                        break
                    }
                    delay(200)
                } else {
                    delay(200)
                }
            }
        }
    }

    override fun reconnectSocket(autoHeartBeat: Boolean) {
        // A single remaining activity means no page is shown, so nothing is reconnected.
        if (mActivityStack.size == 1) {
            // 当前APP 无任何页面显示
            return
        }
        if (BaseUtils.isServiceRunning(DeviceMessageService::class.java.name)) {
            LogManager.d(TAG, "reconnectSocket: 重连")
            // When the service is already running the binder is asked to reconnect. Otherwise the
            // service is started again with the default heartbeat flag.
            sendAction(ServiceAction.RECONNECT, autoHeartBeat)
        } else {
            LogManager.d(TAG, "reconnectSocket: 重启")
            startService()
        }
    }

    override fun resumeHeartBeat(action: Int) {
        cancelResumeHeartBeat()
        mResumeHeartBeatJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // Unlike pauseHeartBeat, any exception ends the loop. This includes the
                // cancellation thrown from delay, so cancelling the job stops it cleanly.
                try {
                    if (BaseUtils.isServiceRunning(DeviceMessageService::class.java.name)) {
                        if (sendAction(ServiceAction.RESUME, action = action)) {
                            break
                        } else {
                            delay(200)
                        }
                    } else {
                        delay(200)
                    }
                } catch (e: Exception) {
                    break
                }
            }
        }
    }

    override fun startService(autoHeartBeat: Boolean) {
        LogManager.d(TAG, "startService: 启动服务")
        // Restarts the 5 s watchdog on every call, even when the service is already running, so
        // the latest call sets the retry time.
        mStateHandler.removeCallbacks(mSocketStateTask)
        mStateHandler.postDelayed(mSocketStateTask, 5000)
        mAutoHeartBeat = autoHeartBeat
        if (!BaseUtils.isServiceRunning(DeviceMessageService::class.java.name)) {
            LogManager.d(TAG, "绑定消息服务")
            registerNetwork()
            AppHelper.getInstance(application).startService(mSocketIntent)
            // The extra is written after the start call and before bindService, so the bind intent
            // carries this call's flag. The value also stays on the shared intent.
            mSocketIntent.putExtra(
                "auto_heartbeat",
                autoHeartBeat
            )
            // BIND_AUTO_CREATE creates the service if needed. The returned flag controls whether
            // unbindApplicationService will unbind later.
            mServiceBindState = application.bindService(
                mSocketIntent,
                mServiceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun stopService() {
        // Timers, heartbeat jobs and the network listener are stopped first, so none of them can
        // restart the service during shutdown.
        mStateHandler.removeCallbacks(mSocketStateTask)
        cancelPauseHeartBeat()
        cancelResumeHeartBeat()
        unregisterNetwork()
        if (BaseUtils.isServiceRunning(DeviceMessageService::class.java.name)) {
            // DISCONNECT and UNREGISTER must go before unbinding, because unbinding nulls
            // mSocketControl and sendAction would then do nothing.
            sendAction(ServiceAction.DISCONNECT)
            unregisterCallback()
            unbindApplicationService()
            LogManager.d(TAG, "退出消息服务")
        }
    }

    internal object Internal {
        /**
         * Runs on the main looper and holds the manager weakly. A message that arrives after the
         * manager has been collected is ignored.
         */
        class InternalHandler(
            app: DeviceMsgManagerImpl
        ) : Handler(Looper.getMainLooper()) {

            private val mWeakReference: WeakReference<DeviceMsgManagerImpl> by lazy {
                WeakReference(app)
            }

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                mWeakReference.get()?.let {
                    when (msg.what) {
                        DEVICE_SOCKET_INIT -> {
                            // Registering first means results from the connection are delivered to
                            // mSocketCallback.
                            it.registerCallback()
                            it.sendAction(ServiceAction.CONNECT)
                        }
                        DEVICE_SOCKET_RE_INIT -> {
                            it.reconnectSocket(true)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeviceMsgManagerImpl"

        /**
         * Message what codes used only between the service connection or socket callback and
         * InternalHandler. They only need to be distinct from each other.
         */
        const val DEVICE_SOCKET_INIT:Int = 2457

        const val DEVICE_SOCKET_RE_INIT:Int = 2456

        /**
         * Selects the branch in sendAction. The integer carried by each entry is not read in this
         * class.
         */
        enum class ServiceAction(val action: Int) {
            DISCONNECT(1),
            CONNECT(2),
            PAUSE(3),
            RESUME(4),
            REGISTER(5),
            UNREGISTER(6),
            RECONNECT(7)
        }
    }
}
