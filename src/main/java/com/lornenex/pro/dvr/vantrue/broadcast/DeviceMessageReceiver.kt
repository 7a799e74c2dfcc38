/*
 * Fetches dashcam result data when a broadcast arrives and hands it to the device factory's result
 * sender. sendReceiverBroadcast sends an in-package intent with ACTION. onReceive passes its
 * context to queryDashcamInfo. That method builds a network delegate, reads the device's ssId and
 * queries the dashcam result with it.
 */
package com.lornenex.pro.dvr.vantrue.broadcast

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.api.ControlApi
import com.lornenex.app.lib.device.control.api.NetApi
import com.lornenex.app.lib.device.control.ControlApiImpl
import com.lornenex.app.lib.device.control.NetApiImpl
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 收到广播后查询设备信息，并将结果分发出去
 */
class DeviceMessageReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION = "com.lornenex.pro.dvr.vantrue.DeviceMessageReceiver"

        /**
         * 发送广播，触发设备信息查询
         */
        fun sendReceiverBroadcast(activity: Activity) {
            val intent = Intent()
            intent.setPackage(activity.packageName)
            intent.action = ACTION
            activity.sendBroadcast(intent)
        }

        /**
         * getDeviceInfo is called directly on the caller's thread. Only the dashcam result query is
         * subscribed to.
         */
        fun queryDashcamInfo(context: Context) {
            val builder = AbNetDelegate.Builder(DeviceConstants.BASE_URL, context)
            // build() runs before either API is created, and both APIs are then constructed from
            // this same builder.
            builder.setLoadErrType(0).setLoadType(0).build()
            val controlApi: ControlApi by lazy { ControlApiImpl(builder) }
            // 没有 ssId 时不再查询
            val ssId = controlApi.getDeviceInfo().ssId ?: return

            val netApi: NetApi by lazy { NetApiImpl(builder) }
            // Each emitted DashcamResultInfo is forwarded as it arrives; the completion, error and
            // subscribe callbacks take no action.
            netApi.queryDashcamResult(ssId).subscribe(object : Observer<DashcamResultInfo> {
                override fun onNext(t: DashcamResultInfo) {
                    DeviceFactory.getInstance().getResultSender().sendData(t)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context no delegate can be built, so the broadcast is dropped.
        if (context == null) {
            return
        }
        queryDashcamInfo(context)
    }
}
