package com.lornenex.app.lib.device.factory.api

import com.lornenex.app.lib.device.module.CmdMode
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DashcamFileDataPackage
import com.lornenex.app.lib.device.module.RecordState
import io.reactivex.rxjava3.core.Observable

/**
 * The commands a file list sends to reach the dashcam's SD card: leave live view and recording,
 * enter playback, list and delete.
 */
interface DeviceAction {
    /** Blocking: deletes one file by its device path and returns the reply. */
    fun deleteSdCardFile(dataSource: String): CommonInfo
    fun deviceSetting(cmd: String, par: String, str: String): Observable<CommonInfo>
    fun stopLivePreview(): Observable<CommonInfo>
    fun getRecTime(): Observable<Int>
    fun setRecordState(state: RecordState): Observable<CommonInfo>
    fun changeMode(mode: CmdMode): Observable<CommonInfo>
    fun getSdCardFile(): Observable<DashcamFileDataPackage>
}
