/*
 * Runs device file downloads inside a bound service and reports their progress to remote clients
 * through registered IDownloadCallback objects. A client binds to get a DownloadBinder, registers
 * callbacks and calls startDownload; StartDownloadObserver records each emitted value in progress,
 * while ServiceDownloadListener forwards per-file and maximum progress and chains the next
 * download through startDownloading. Completion, signalled by a value of 0, is broadcast straight
 * from the emitting thread, and the other updates go as messages to a main-looper handler that
 * broadcasts them. Stopping or a download error runs cancelDownloading, which kills the process
 * once the stop stream completes, and onDestroy waits for that stop before releasing resources and
 * killing the process.
 */
package com.lornenex.app.lib.device.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.RemoteCallbackList
import com.lornenex.app.lib.device.aidl.IDownloadCallback
import com.lornenex.app.lib.device.aidl.IDownloadService
import com.lornenex.app.lib.device.control.DeviceStateReceiver
import com.lornenex.app.lib.device.internal.download.DownloadListener
import com.lornenex.app.lib.device.internal.download.DownloadManager
import com.lornenex.app.lib.device.internal.download.DownloadManagerImpl
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.LogManager
import com.lornenex.app.lib.device.utils.NetworkManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * The Handler and its listener hold the service, so the lazily created members below live for the
 * whole service lifetime.
 */
class DownloadFileService : Service() {

    companion object {
        private const val TAG = "DownloadFileService"
        /**
         * Message codes that WeakServiceHandler turns into onDownloadedCount, onDownloadProgress
         * and onMaxProgress broadcasts.
         */
        private const val MSG_DOWNLOADED_COUNT = 17
        private const val MSG_PROGRESS = 18
        private const val MSG_MAX_PROGRESS = 19
    }

    /**
     * Non-null from subscribing to the stop stream until it completes or fails; volatile because
     * shutdownProcess polls it from its own thread.
     */
    @Volatile
    private var stopDisposable: Disposable? = null

    private var handler: HandlerHolder.WeakServiceHandler? = null

    /**
     * Non-null while a startDownload subscription is active, which stops a second startDownload
     * from subscribing again.
     */
    private var downloadDisposable: Disposable? = null

    private var progressDisposable: Disposable? = null

    /**
     * Set in onCreate; the lazy downloader dereferences it with !!, so downloader must not be
     * touched before onCreate.
     */
    private var builder: AbNetDelegate.Builder? = null

    /**
     * Last value emitted by the start stream, used as the upper figure in every downloaded-count
     * message.
     */
    private var progress = 0

    private var downloadCount = 0

    private val disposables by lazy {
        CompositeDisposable()
    }
    /**
     * RemoteCallbackList allows only one broadcast at a time, so every beginBroadcast below is
     * paired with finishBroadcast.
     */
    private val callbacks: RemoteCallbackList<IDownloadCallback> by lazy {
        RemoteCallbackList()
    }

    private val downloader: DownloadManager by lazy {
        DownloadManagerImpl(builder!!)
    }
    private val listener by lazy {
        ServiceDownloadListener(this@DownloadFileService)
    }

    @SuppressLint("NewApi")
    override fun onBind(intent: Intent?): IBinder {
        // The bind intent goes to NetworkManager first, and each bind returns a new binder over
        // the same service state.
        NetworkManager.getInstance(application).onServiceBind(intent)
        return DownloadBinder()
    }

    override fun onCreate() {
        super.onCreate()
        // An existing builder is kept, so the CompositeDisposable handed to it is set once.
        builder = builder ?: let {
            AbNetDelegate.Builder(this).apply {
                setLoadErrType(0).setLoadType(0).setCompositeDisposable(disposables)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY//(粘性启动)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shutdown runs on a new thread, so onDestroy returns without waiting for a pending stop.
        Thread {
            shutdownProcess()
        }.start()

    }

    /**
     * Spins until stopDisposable is null, which holds right away if no stop was started, or after
     * cancelDownloading's stream completes or fails; then it releases the network manager,
     * disposes both streams, unregisters all callbacks and kills its own process.
     */
    private fun shutdownProcess() {
        //等待停止下载完成
        while (stopDisposable != null) {
        }
        NetworkManager.getInstance(application).release()
        NetworkManager.destroyInstance()
        downloadDisposable?.dispose()
        progressDisposable?.dispose()
        downloadDisposable = null
        progressDisposable = null
        callbacks.kill()
        Process.myPid()
        Process.killProcess(Process.myPid())
    }

    /**
     * Subscribes to the stream of the next queued download; the subscription is kept in
     * progressDisposable until it completes.
     */
    private fun startDownloading() {
        downloader.downloadNext()
            .subscribe(object : Observer<Int> {
                override fun onComplete() {
                    progressDisposable = null
                }

                override fun onSubscribe(d: Disposable) {
                    progressDisposable = d
                }

                override fun onNext(value: Int) {
                    handleProgress(value)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                private fun handleProgress(percent: Int) {
                    // A value of 0 is treated as finished: a device state change is sent and every
                    // registered callback is told on the emitting thread.
                    if (percent == 0) {
                        DeviceStateReceiver.sendStateChanged(this@DownloadFileService)
                        val N = callbacks.beginBroadcast()
                        for (i in 0 until N) {
                            (callbacks.getBroadcastItem(i) as IDownloadCallback)
                                .onDownloadComplete()

                        }
                        callbacks.finishBroadcast()
                    } else {

                        val msg = Message()
                        // Counts downward from the recorded progress: with progress 5, an emitted
                        // 5 gives arg1 1 and an emitted 3 gives arg1 3, both with arg2 5.
                        msg.arg1 = progress - percent + 1
                        msg.arg2 = progress
                        msg.what = MSG_DOWNLOADED_COUNT
                        getMessageHandler().sendMessage(msg)
                    }
                }

            })
    }

    private fun cancelDownloading() {
        downloader.stopDownload()
            .subscribe(object : Observer<Boolean> {
                // Clearing stopDisposable lets a waiting shutdownProcess leave its loop, but this
                // path kills the process itself anyway.
                override fun onComplete() {
                    downloadDisposable?.dispose()
                    progressDisposable?.dispose()
                    downloadDisposable = null
                    progressDisposable = null
                    stopDisposable = null
                    Process.myPid()
                    Process.killProcess(Process.myPid())
                }

                override fun onSubscribe(d: Disposable) {
                    stopDisposable = d
                }

                override fun onNext(value: Boolean) {
                    handleResult(value)
                }

                override fun onError(e: Throwable) {
                    // Cleared on failure too, so a waiting shutdownProcess still proceeds even
                    // though this path does not kill the process.
                    e.printStackTrace()
                    stopDisposable = null
                }

                private fun handleResult(value: Boolean) {
                }

            })
    }

    private fun getMessageHandler(): Handler {
        // Locks on the class object so that callers on different download threads get a single
        // handler instance.
        synchronized(DownloadFileService::class.java) {
            if (handler == null) {
                handler = HandlerHolder.WeakServiceHandler(this@DownloadFileService)
            }
            return handler!!
        }
    }

    object HandlerHolder {
        /**
         * Handles messages on the main looper and reaches the service only through a weak
         * reference.
         */
        class WeakServiceHandler(listPresenter: DownloadFileService) :
            Handler(Looper.getMainLooper()) {
            private val ownerRef = WeakReference(listPresenter)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val listPresenter = ownerRef.get() ?: return//Service销毁了，直接退出
                when (msg.what) {
                    MSG_DOWNLOADED_COUNT -> {
                        val N = listPresenter.callbacks.beginBroadcast()
                        for (i in 0 until N) {
                            (listPresenter.callbacks.getBroadcastItem(i) as IDownloadCallback)
                                .onDownloadedCount(
                                    msg.arg1,
                                    msg.arg2
                                )
                        }
                        listPresenter.callbacks.finishBroadcast()
                    }
                    MSG_PROGRESS -> {
                        // The cast expects a non-null DeviceFileInfo in obj, as put there by
                        // onProgress.
                        val obj = msg.obj as DeviceFileInfo
                        val N = listPresenter.callbacks.beginBroadcast()
                        for (i in 0 until N) {
                            (listPresenter.callbacks.getBroadcastItem(i) as IDownloadCallback)
                                .onDownloadProgress(obj)
                        }
                        listPresenter.callbacks.finishBroadcast()
                    }
                    MSG_MAX_PROGRESS -> {
                        val N = listPresenter.callbacks.beginBroadcast()
                        for (i in 0 until N) {
                            (listPresenter.callbacks.getBroadcastItem(i) as IDownloadCallback)
                                .onMaxProgress(msg.arg1)
                        }
                        listPresenter.callbacks.finishBroadcast()
                    }
                    else -> {
                    }
                }
            }

        }

    }

    inner class DownloadBinder : IDownloadService.Stub() {
        override fun registerCallback(callBack: IDownloadCallback?): Boolean {
            // A null callback is rejected with false; otherwise the result of register is
            // returned.
            return callBack?.let { callbacks.register(it) } ?: false
        }

        override fun startDownload() {
            downloadDisposable?.isDisposed
            // downloadDisposable is set in onSubscribe and cleared on completion or error, so a
            // new start proceeds only after the previous one ended.
            if (downloadDisposable == null) {
                downloader.startDownload(listener)
                    .subscribe(StartDownloadObserver(this@DownloadFileService))
            }
        }


        override fun stopDownload() {
            cancelDownloading()
        }

        override fun unregisterCallback(callBack: IDownloadCallback?): Boolean {
            return callBack?.let {
                callbacks.unregister(it)
            } ?: false
        }

        inner class StartDownloadObserver(private val service: DownloadFileService) : Observer<Int> {
            override fun onComplete() {
                service.downloadDisposable = null
            }

            override fun onSubscribe(d: Disposable) {
                service.downloadDisposable = d
            }


            override fun onNext(value: Int) {
                handleProgress(value)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                service.downloadDisposable = null
            }

            private fun handleProgress(percent: Int) {
                // Stored before branching so that startDownloading and the count message both use
                // this value.
                service.progress = percent
                if (percent == 0) {
                    DeviceStateReceiver.sendStateChanged(service)
                    val N = service.callbacks.beginBroadcast()
                    for (i in 0 until N) {
                        (service.callbacks.getBroadcastItem(i) as IDownloadCallback)
                            .onDownloadComplete()

                    }
                    service.callbacks.finishBroadcast()
                } else {

                    val msg = Message()
                    // Start messages always report 1 against the emitted value, so an emitted 4
                    // gives onDownloadedCount(1, 4).
                    msg.arg1 = 1
                    msg.arg2 = service.progress
                    msg.what = MSG_DOWNLOADED_COUNT
                    service.getMessageHandler().sendMessage(msg)
                }
            }
        }
    }

    /**
     * Bridges DownloadManager events into the service: errors cancel and broadcast, and progress
     * values are posted to the handler.
     */
    private class ServiceDownloadListener(private val service: DownloadFileService) :
        DownloadListener {
        override fun onDownloadError(
            info: DeviceFileInfo?,
            e: Exception
        ) {
            LogManager.e(TAG, "onDownloadError: ", e)
            // Cancelling first means the process is killed once the stop stream completes,
            // possibly soon after this broadcast.
            service.cancelDownloading()
            val N = service.callbacks.beginBroadcast()
            for (i in 0 until N) {
                (service.callbacks.getBroadcastItem(i) as IDownloadCallback).onDownloadError(
                    e.message,
                    info
                )
            }
            service.callbacks.finishBroadcast()
        }

        override fun onProgress(fileInfo: DeviceFileInfo?) {
            val message = Message()
            message.obj = fileInfo
            message.what = MSG_PROGRESS
            service.getMessageHandler().sendMessage(message)
        }

        override fun onDownloadComplete() {
            // Each finished download starts the next one and increments downloadCount.
            service.startDownloading()
            service.downloadCount++
        }

        override fun onMaxProgress(max: Int) {
            val message = Message()
            // The maximum travels as arg1 and reaches clients as onMaxProgress on the main thread.
            message.arg1 = max
            message.what = MSG_MAX_PROGRESS
            service.getMessageHandler().sendMessage(message)
        }


    }

}
