/*
 * Stand-in for the push service's common service base class (JPush is a push service and is not
 * rebuilt; its Android SDK is not served): a plain Service that does nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
