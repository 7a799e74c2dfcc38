/* Stand-in for the Baidu Map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapsdkplatform.comapi.Initializer;

public class SDKInitializer {
    public static void initialize(Context context) {
        Initializer.initialized = true;
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        Initializer.agreePrivacy = agree;
    }
}
