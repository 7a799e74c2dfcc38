package com.lornenex.app.lib.device.aidl;

import com.lornenex.app.lib.device.aidl.IDownloadCallback;

// The download service: start and stop the queued downloads, and register listeners.
interface IDownloadService {
    boolean registerCallback(IDownloadCallback callBack);
    void startDownload();
    void stopDownload();
    boolean unregisterCallback(IDownloadCallback callBack);
}
