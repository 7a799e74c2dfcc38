/*
 * Handles JPush notification callbacks: when a notification is opened and its in-app extras,
 * parsed by Gson as a JSON object, carry a non-blank "imei", it starts this app's message-center
 * activity with a device bean for that id. Any parse failure or missing key simply ends the
 * handling.
 */
package com.solleza.vantrue.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lordenor.lib.bean.DeviceInfoBean

/**
 * 全局性推送消息服务
 */
class AppPushService: JPushMessageService() {

    private var mManager: NotificationManager? = null
    private var mBuilder: NotificationCompat.Builder? = null

    private var mNotificationType = 10
    private val mHighChannelId = "com.vantrue.notification.high"


    override fun onCreate() {
        super.onCreate()
        mManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }


    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)

    }

    /**
     * Created on first use, so the Gson instance is built only once a notification is opened with
     * extras.
     */
    private val mGson by lazy {
        Gson()
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        // A null message or an empty extras string both stop here, before any parsing.
        if(message?.inAppExtras.isNullOrEmpty()){
            return
        }
        // A missing, null or non-string "imei" entry is treated as absent
        val imei = try {
            val map = mGson.fromJson<HashMap<String, Any>>(
                message?.inAppExtras,
                object : TypeToken<HashMap<String, Any>>() {}.type
            )
            map["imei"] as String
        }catch (e:Exception){
            null
        }?.trim()
        // An id made only of whitespace becomes empty after the trim and is rejected here too.
        if(imei.isNullOrEmpty()){
            return
        }
        val intent = Intent("com.solleza.vantrue.cloud.MsgCenterActivity")
        intent.apply {
            putExtra(
                "data_device_info",
                DeviceInfoBean(
                    "",
                    "",
                    "",
                    imei.trim()
                )
            )
            putExtra("data_notify_dismiss",true)
            // Started from the service, outside any activity, so it needs a task of its own.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        }
        // Restricting the intent to this package keeps the action string from resolving to another
        // app's activity.
        intent.setPackage(packageName)
        startActivity(intent)
    }

}
