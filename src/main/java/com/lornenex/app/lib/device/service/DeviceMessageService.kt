/*
 * Runs a bound Android service that keeps one device socket open and relays it to remote clients
 * over an AIDL binder. Binding reads the auto-heartbeat flag, binds the requested network and
 * posts a watchdog on a main-looper handler, which reconnects whenever the socket API reports it
 * is not running. When a connection emits, each registered callback gets a result with cmd "200",
 * incoming messages are broadcast to all callbacks, and heartbeats start if auto-heartbeat is on.
 * Heartbeat timing lives in shared fields (phase, last reply time, idle start and the client-set
 * pause state), which a handler task reads to decide when to send the next beat. A connect,
 * receive or heartbeat error stops the socket, clears its subscriptions and tells clients the
 * connection failed.
 */
package com.lornenex.app.lib.device.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.RemoteCallbackList

import com.lornenex.app.lib.device.aidl.IDeviceSocketCallback
import com.lornenex.app.lib.device.aidl.IDeviceSocketControl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.factory.SocketApiFactory
import com.lornenex.app.lib.device.factory.api.SocketApi
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import androidx.core.os.HandlerCompat

import java.net.SocketException
import java.util.concurrent.TimeUnit

import com.lordenor.lib.utils.LogManager
import com.lornenex.app.lib.device.utils.NetworkManager

/**
 * 设备消息接收服务
 */
class DeviceMessageService : Service() {

    companion object {
        const val TAG = "DeviceMessageService"
        /**
         * Base period in milliseconds: the watchdog and the heartbeat task re-check at this rate,
         * and sendHeartBeat keeps at least this gap after the last reply.
         */
        const val DELAY_MS = 5 * 1000
        const val AUTO_HEARTBEAT_EXTRA = "auto_heartbeat"

        // 心跳阶段
        const val PHASE_IDLE = 1     // 空闲，可以发心跳
        const val PHASE_SENDING = 2  // 正在发心跳
        const val PHASE_STOPPED = 3  // 停止，不再发心跳

        // SOCKET心跳间隔时间（毫秒）
        const val HEARTBEAT_TIMEOUT_MS = 10 * 1000
        // 暂停心跳后SOCKET心跳间隔时间（毫秒）
        const val PAUSED_HEARTBEAT_TIMEOUT_MS = 2 * 60 * 1000
    }

    /**
     * Built lazily on first access of api; apply keeps the Builder itself as the value after
     * build() runs on it, and it is handed the same socketClient composite that connectSocket
     * clears.
     */
    private val netDelegateBuilder by lazy {
        AbNetDelegate.Builder(DeviceConstants.BASE_URL, application).apply {
            setLoadErrType(0).setLoadType(0)
                .setCompositeDisposable(socketClient).build()
        }
    }
    /**
     * Holds the connect and receive subscriptions; connectSocket and notifySocketConnectFail clear
     * it so the old connection's streams are disposed before a new one starts.
     */
    private val socketClient by lazy { CompositeDisposable() }
    /**
     * Client callbacks across processes; an entry whose binder dies is dropped from the list.
     */
    private val callbackList by lazy { RemoteCallbackList<IDeviceSocketCallback>() }
    /**
     * Result of the last register call made with a non-null callback; registerCallback returns it
     * even when it is passed null.
     */
    private var callbackRegistered = false
    private val api: SocketApi by lazy {
        SocketApiFactory.create(netDelegateBuilder)
    }
    /**
     * Time of the last heartbeat reply; sendHeartBeat delays the next beat until DELAY_MS has
     * passed since it.
     */
    private var lastHeartBeatTime: Long = 0
    private var heartBeatDisposable: Disposable? = null
    private var heartBeatPhase: Int = PHASE_IDLE
    // 自动心跳包收发
    private var autoHeartBeat = false

    // 心跳停止后空闲计时的起点
    private var lastActivityTime: Long = 0L
    /**
     * Async messages on the main looper are not held back by sync barriers, and every posted
     * heartbeat and reconnect task runs in order on the main thread.
     */
    private val handler: Handler by lazy { HandlerCompat.createAsync(Looper.getMainLooper()) }
    /**
     * Once posted, this keeps polling every DELAY_MS while the socket runs; when it finds the
     * socket stopped, connectSocket reschedules it 15 s out.
     */
    private val reconnectTask: Runnable = object : Runnable {
        override fun run() {
            if (!api.isRunning()) {
                LogManager.warn(TAG, "重新运行socket"); connectSocket()
            } else {
                handler.postDelayed(this, DELAY_MS.toLong())
            }
        }
    }
    // 心跳任务
    private val heartBeatTask = object : Runnable {
        override fun run() {
            // Runs HEARTBEAT_TIMEOUT_MS after each beat is subscribed; in the idle and stopped
            // cases it only reposts when it does not send, because sending reschedules it through
            // onSubscribe.
            when (heartBeatPhase) {
                PHASE_IDLE -> sendHeartBeat()
                PHASE_SENDING -> {
                    // 心跳发送中，下一轮再检查
                    handler.postDelayed(this, DELAY_MS.toLong())
                    return
                }

                else -> {
                    // 'PHASE_STOPPED'
                    // 未初始化
                    if (lastActivityTime == 0L) {
                        lastActivityTime = System.currentTimeMillis()
                    }
                    // Example: a stopped beat checked first at time t sets the start to t; if not
                    // paused, it is sent on the first check at least 10000 ms later (checks every
                    // 5000 ms); if state is 2, 3 or 4, it waits 120000 ms instead.
                    val interval = System.currentTimeMillis() - lastActivityTime
                    if (interval >= HEARTBEAT_TIMEOUT_MS && !isPaused()) {
                        sendHeartBeat()
                    } else if (interval >= PAUSED_HEARTBEAT_TIMEOUT_MS && isPaused()) {
                        sendHeartBeat()
                    } else {
                        handler.postDelayed(this, DELAY_MS.toLong())
                    }
                }
            }
        }
    }
    /**
     * autoHeartBeat is false when the intent is null or lacks the extra; the first watchdog check
     * runs 15 s after binding.
     */
    override fun onBind(intent: Intent?): IBinder {
        // 自动心跳包收发
        autoHeartBeat = intent?.getBooleanExtra(AUTO_HEARTBEAT_EXTRA, false) ?: false
        // 请求指定网络绑定
        val isBind = NetworkManager.getInstance(application).bindNetwork(intent)
        if (isBind) {
            LogManager.info(TAG, "指定网络绑定成功")
        } else {
            LogManager.warn(TAG, "指定网络绑定失败")
        }
        // 定期重连，保证socket开启
        scheduleReconnect(15000L)
        return ControlBinder()
    }

    inner class ControlBinder : IDeviceSocketControl.Stub() {
        override fun connect() {
            handler.post { connectSocket() }
        }

        /**
         * Runs on the calling binder thread, not through the handler; a posted watchdog stays
         * queued and will reconnect on a later check that finds the socket stopped.
         */
        override fun disconnect() {
            api.stopConnectSocket()
            LogManager.info(TAG, "Socket 手动断开连接")
        }

        /**
         * The flag is set before connecting, so it decides whether onNext of the new connection
         * starts heartbeats.
         */
        override fun reconnect(autoHeartBeat: Boolean) {
            this@DeviceMessageService.autoHeartBeat = autoHeartBeat
            connect()
        }

        override fun pauseHeartBeat(state: Int) {
            // Pushes the watchdog 5 s out and stops the beat; any queued heartBeatTask then
            // follows the stopped-phase timing.
            handler.post {
                updateHeartBeatState(state)
                scheduleReconnect(); stopHeartBeat()
            }
        }

        override fun resumeHeartBeat(state: Int) {
            // After stopHeartBeat the disposable is null, so a resume sends right away, subject to
            // the DELAY_MS gap in sendHeartBeat.
            handler.post {
                updateHeartBeatState(state)
                scheduleReconnect()
                // 只有在心跳定时任务为空的情况下，才去调用心跳
                if (heartBeatDisposable == null) {
                    sendHeartBeat()
                }
            }
        }

        override fun registerCallback(callBack: IDeviceSocketCallback?): Boolean {
            callBack?.let {
                callbackRegistered = callbackList.register(it)
            }
            return callbackRegistered
        }

        override fun unregisterCallback(callBack: IDeviceSocketCallback?): Boolean {
            // A null callback is reported as not removed.
            return callBack?.let { callbackList.unregister(callBack) } ?: false
        }
    }

    // 获取文件列表、格式化存储卡、文件删除时视为暂停状态
    private fun isPaused(): Boolean {
        return _heartBeatState == 3 || _heartBeatState == 2 || _heartBeatState == 4
    }
    /**
     * 0 until a client pauses or resumes; only 2, 3 and 4 make isPaused true, so every other value
     * lets a stopped beat restart after 10 s.
     */
    private var _heartBeatState = 0
    /**
     * A value outside 1–10 is stored without a log line.
     */
    private fun updateHeartBeatState(state: Int) {
        _heartBeatState = state
        when (_heartBeatState) {
            1 -> LogManager.info(TAG, "实时预览-暂停心跳")
            2 -> LogManager.info(TAG, "格式化存储卡-暂停心跳")
            3 -> LogManager.info(
                TAG,
                "获取文件列表-暂停心跳"
            )

            4 -> LogManager.info(
                TAG,
                "文件删除-暂停心跳"
            )

            5 -> LogManager.info(
                TAG,
                "加载缩略图-暂停心跳"
            )

            6 -> LogManager.info(
                TAG,
                "实时预览-恢复心跳"
            )

            7 -> LogManager.info(
                TAG,
                "格式化存储卡-恢复心跳"
            )

            8 -> LogManager.info(
                TAG,
                "获取文件列表-恢复心跳"
            )

            9 -> LogManager.info(
                TAG,
                "文件删除-恢复心跳"
            )

            10 -> LogManager.info(
                TAG,
                "加载缩略图-恢复心跳"
            )
        }
    }
    // 停止心跳
    private fun stopHeartBeat() {
        // Resetting lastActivityTime makes the next heartBeatTask run start the idle clock again.
        heartBeatPhase = PHASE_STOPPED
        lastActivityTime = 0L
        heartBeatDisposable?.dispose()
        heartBeatDisposable = null
        val currentTime = System.currentTimeMillis()
        // Example: last reply 8 s ago sets it to now, so a resume waits another 5 s; last reply 3
        // s ago leaves it unchanged, so a resume waits the remaining 2 s.
        if (currentTime - lastHeartBeatTime >= DELAY_MS) {
            lastHeartBeatTime = currentTime
        }
    }

    private fun sendHeartBeat() {
        LogManager.d(TAG, "**************************")
        // The beat goes on by itself (a request every 5 s): one still sending is kept, since
        // disposing it (as a reconnected socket would) cuts off its request in flight.
        if (heartBeatPhase == PHASE_SENDING && heartBeatDisposable != null) {
            return
        }
        // A beat that ended is let go, so at most one heartbeat runs.
        heartBeatDisposable?.dispose()
        heartBeatDisposable = null
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - lastHeartBeatTime
        // Example: interval 2000 gives a 3000 ms timer; interval 7000 sends at once; exactly 5000
        // gives a 0 ms timer.
        val delay = if (interval > DELAY_MS) {
            Observable.just(0L)
        } else {
            Observable.timer((DELAY_MS - interval), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // Results are observed on the main thread, so the observer changes phase and times on the
        // same thread as the handler tasks.
        delay.flatMap { api.sendHeartBeatToSocket() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DashcamResultInfo> {
                override fun onNext(t: DashcamResultInfo) {
                    // Only a reply moves the gap's start; a failed beat leaves it as it was.
                    lastHeartBeatTime = System.currentTimeMillis()
                    LogManager.info(TAG, "心跳发送成功[$t]")
                }

                override fun onComplete() {
                    heartBeatPhase = PHASE_IDLE
                    LogManager.getInstance(BaseUtils.getContext()).writeLog("I", this, "发送心跳包的任务执行完毕")
                }

                override fun onError(e: Throwable) {
                    // Going back to idle lets the next heartBeatTask run send a fresh beat after
                    // the socket is reported failed.
                    heartBeatPhase = PHASE_IDLE
                    LogManager.getInstance(BaseUtils.getContext()).writeLog("E", this, "socket发送心跳包时，出现了异常")
                    e.addSuppressed(SocketException("socket发送心跳包时，出现了异常"))
                    LogManager.getInstance(BaseUtils.getContext()).saveException("E", this, e)
                    notifySocketConnectFail()
                }

                override fun onSubscribe(d: Disposable) {
                    // Called during subscribe, before any delay elapses, so the phase is SENDING
                    // and a single follow-up check is queued at once; scheduleHeartBeat removes
                    // any pending check first.
                    heartBeatDisposable = d
                    heartBeatPhase = PHASE_SENDING
                    scheduleHeartBeat()
                }
            })
    }

    private fun scheduleHeartBeat() {
        handler.removeCallbacks(heartBeatTask)
        handler.postDelayed(heartBeatTask, HEARTBEAT_TIMEOUT_MS.toLong())
    }

    private fun cancelHeartBeat() {
        handler.removeCallbacks(heartBeatTask)
    }

    private fun scheduleReconnect(delayMillis: Long = DELAY_MS.toLong()) {
        handler.removeCallbacks(reconnectTask)
        handler.postDelayed(reconnectTask, delayMillis)
    }

    private fun cancelReconnect() {
        handler.removeCallbacks(reconnectTask)
    }

    /**
     * The watchdog is pushed 15 s out, and the old socket and its subscriptions are torn down
     * before a new start is subscribed.
     */
    private fun connectSocket() {
        LogManager.info(TAG, "创建socket连接")
        scheduleReconnect(15000L)
        api.stopConnectSocket()
        socketClient.clear()
        api.startConnectSocket().subscribe(object : Observer<Boolean> {
            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) { socketClient.add(d) }
            // Every emission, true or false, broadcasts cmd "200" and starts receiving.
            override fun onNext(isSuccess: Boolean) {
                // 返回给客户端
                val count = callbackList.beginBroadcast()
                val resultInfo = DashcamResultInfo()
                resultInfo.cmd = "200"
                for (i in 0 until count) {
                    try {
                        callbackList.getBroadcastItem(i).onReceiveMessage(resultInfo)
                    } catch (ignored: Exception) {
                    }
                }
                callbackList.finishBroadcast()
                receiveMessages()
                if (autoHeartBeat) {
                    // Posted so the beat starts on the main thread with the other heartbeat state
                    // changes.
                    handler.post { sendHeartBeat() }
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                LogManager.getInstance(BaseUtils.getContext()).writeLog("I", this, "socket初始化异常")
                LogManager.getInstance(BaseUtils.getContext()).saveException("E", this, e)
                notifySocketConnectFail()
            }
        })
    }

    private fun receiveMessages() {
        // Each message is broadcast inside map, which yields Unit; the subscription joins
        // socketClient so a reconnect disposes it.
        api.receiveMsg().map { resultInfo: DashcamResultInfo ->
            val count = callbackList.beginBroadcast()
            for (i in 0 until count) {
                try {
                    callbackList.getBroadcastItem(i).onReceiveMessage(resultInfo)
                } catch (ignored: Exception) {
                }
            }
            callbackList.finishBroadcast()
        }.subscribe(object : Observer<Unit> {
            override fun onNext(unit: Unit) {}
            override fun onComplete() {
                LogManager.getInstance(BaseUtils.getContext()).writeLog("I", this, "Socket接收消息，任务执行完毕")
            }

            override fun onSubscribe(d: Disposable) { socketClient.add(d) }
            override fun onError(e: Throwable) {
                LogManager.getInstance(BaseUtils.getContext()).writeLog("I", this, "socket接收消息时，出现了异常")
                e.addSuppressed(SocketException("socket接收消息时，出现了异常"))
                e.printStackTrace()
                LogManager.getInstance(BaseUtils.getContext()).saveException("E", this, e)

                notifySocketConnectFail()
            }
        })
    }

    private fun notifySocketConnectFail() {
        // The outer catch keeps a failure while stopping or broadcasting from escaping the
        // observers' onError.
        try {
            api.stopConnectSocket()
            socketClient.clear()
            val count = callbackList.beginBroadcast()
            for (i in 0 until count) {
                try {
                    callbackList.getBroadcastItem(i).onSocketConnectFail()
                } catch (ignored: Exception) {
                }
            }
            callbackList.finishBroadcast()
        } catch (ignored: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogManager.initialize()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Handler tasks are cancelled first so no reconnect or beat runs against the network and
        // callbacks being released below.
        cancelReconnect()
        cancelHeartBeat()
        NetworkManager.getInstance(application).unbindNetwork()
        NetworkManager.destroyInstance()
        callbackList.kill()
        socketClient.clear()
        LogManager.info(TAG, "停止服务，消息接收任务结束")
        stopSelf()
        // 主动结束当前进程
        Process.killProcess(Process.myPid())
    }
}
