package com.lornenex.app.lib.device.aidl;

import com.lornenex.app.lib.device.module.DeviceFileInfo;

// What the download service tells the app about the queue it works through.
interface IDownloadCallback {
    void onDownloadComplete();
    void onDownloadedCount(int count, int total);
    void onDownloadProgress(in DeviceFileInfo info);
    void onMaxProgress(int max);
    void onDownloadError(String msg, in DeviceFileInfo info);
}
