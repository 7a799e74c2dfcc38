/*
 * Listens for a broadcast whose int extra EXTRA_IGNORE equals IGNORE_FLAG, then runs an
 * availability check followed by an app version check, with the receiver itself acting as the
 * RxJava observer of that chain. Each subscription lands in one CompositeDisposable, and the same
 * disposable container is also handed to the network builder. A result of type 1 is passed on as a
 * local broadcast, and errors are only written to the log.
 */
package com.lornenex.pro.dvr.vantrue.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import com.lordenor.lib.utils.LogManager

import com.lornenex.pro.dvr.vantrue.mvp.ota.model.OtaInfoModelImpl

class AppVersionInfoReceiver : BroadcastReceiver(), Observer<OTAMessageBean> {
    companion object {
        const val TAG = "AppVersionInfoReceiver"
        const val VERSION_ACTION = "com.lornenex.pro.dvr.vantrue.version"

        const val EXTRA_IGNORE = "ignore"
        const val IGNORE_FLAG = 3
    }

    private var context: Context? = null

    private var ignoreState: Int = -1

    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    // The builder itself is handed on, not the result of build()
    private val netBuilder by lazy {
        AbNetDelegate.Builder(
            "https://www.vendor.example",
            context!!
        ).apply {
            setLoadErrType(0)
                .setLoadType(0)
                .setCompositeDisposable(disposables)
                .build()
        }
    }

    /**
     * Built lazily on the first matching onReceive, so netBuilder captures the context stored
     * there. Later broadcasts reuse this same instance and its first context.
     */
    private val netRequest by lazy {
        OtaInfoModelImpl(netBuilder)
    }


    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        // Any other value, including a missing extra (default -1), makes the receiver do nothing.
        if (intent.getIntExtra(EXTRA_IGNORE, -1) == IGNORE_FLAG) {
            ignoreState = IGNORE_FLAG
            // checkAppVersion starts only after checkAvailable(2) emits, and only its emissions
            // reach onNext.
            netRequest.checkAvailable(2).flatMap {
                netRequest.checkAppVersion()
            }.subscribe(this)
        }
    }


    override fun onSubscribe(d: Disposable) {
        disposables.add(d)
    }


    override fun onComplete() {
    }

    override fun onNext(msg: OTAMessageBean) {
        if (msg.type == 1) {
            val intent = Intent()
            intent.action = "com.lornenex.pro.dvr.vantrue.ui.version.info"
            // The whole bean travels under the "ignore" key. If context is still null, nothing is
            // sent.
            intent.putExtra("ignore", msg)
            context?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }
        }
    }

    override fun onError(e: Throwable) {
        // A failure in either request ends here. The message is logged at level "I" and no
        // broadcast goes out.
        val info = "OTA版本检测异常，详情：${e.message}"
        LogManager.getInstance(BaseUtils.getContext()).writeLog("I", this, info)
    }

}
