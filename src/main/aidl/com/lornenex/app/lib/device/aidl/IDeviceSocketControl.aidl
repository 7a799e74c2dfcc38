package com.lornenex.app.lib.device.aidl;

import com.lornenex.app.lib.device.aidl.IDeviceSocketCallback;

// The status-socket service: connect, reconnect, pause and resume its heartbeat, and register listeners.
interface IDeviceSocketControl {
    void connect();
    void disconnect();
    void reconnect(boolean autoHeartBeat);
    void pauseHeartBeat(int state);
    void resumeHeartBeat(int state);
    boolean registerCallback(IDeviceSocketCallback callBack);
    boolean unregisterCallback(IDeviceSocketCallback callBack);
}
