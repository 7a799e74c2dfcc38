/*
 * Stand-in for the push service's message service base class (JPush is a push service and is
 * not rebuilt; its Android SDK is not served). It is a plain Service that no push ever reaches:
 * the callbacks the app overrides do nothing here.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
