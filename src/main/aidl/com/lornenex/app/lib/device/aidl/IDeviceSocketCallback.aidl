package com.lornenex.app.lib.device.aidl;

import com.lornenex.app.lib.device.module.DashcamResultInfo;

// What the status-socket service tells the app: each message the dashcam pushed, and a lost connection.
interface IDeviceSocketCallback {
    void onReceiveMessage(in DashcamResultInfo meg);
    void onSocketConnectFail();
}
