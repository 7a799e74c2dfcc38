/*
 * Declares the full command set that a device manager forwards to its family's device class, and
 * extends the file-list subset DeviceAction. Most calls return an Observable. The exceptions are
 * the blocking deletes, which return the reply itself, and reportError, clearException and
 * saveError, which return nothing. Several getters take an isReset flag, and the interface leaves
 * its meaning to each implementation.
 */
package com.lornenex.app.lib.device.factory.api

import com.lornenex.app.lib.device.module.CmdMode
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FWVersionInfo
import com.lornenex.app.lib.device.module.PreviewVideoUrlInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.module.SdCardInfo
import com.lornenex.app.lib.device.module.VoltageInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Every command a device manager forwards to its family's device class.
 */
interface DeviceActionApi : DeviceAction {
    /**
     * These overrides restate changeMode, deviceSetting, getRecTime, setRecordState and
     * stopLivePreview from DeviceAction with the same signatures, so one method in an
     * implementation satisfies both interfaces. deleteSdCardFile and getSdCardFile are inherited
     * without being restated.
     */
    override fun changeMode(mode: CmdMode): Observable<CommonInfo>
    fun changePip(): Observable<CommonInfo>
    fun checkAppState(): Observable<Unit>
    fun closeAr(): Observable<Boolean>
    fun ctrlLiveQuality(quality: String): Observable<Boolean>
    /** Blocking: deletes one file by its device path. */
    fun deleteRemoteFile(dataSource: String): CommonInfo
    fun deviceInfo(isReset: Boolean): Observable<DeviceInfo>
    fun deviceKeepAlive(par: Int): Observable<CommonInfo>
    fun deviceRestart(): Observable<CommonInfo>
    fun deviceSetPwd(str: String): Observable<CommonInfo>
    override fun deviceSetting(cmd: String, par: String, str: String): Observable<CommonInfo>
    fun deviceTakePicture(): Observable<CommonInfo>
    fun deviceWiFiRestart(): Observable<CommonInfo>
    fun disconnectWiFi(): Observable<CommonInfo>
    fun formatSd(par: String): Observable<CommonInfo>
    fun getCameraMul(): Observable<Boolean>
    fun getCameraNum(): Observable<CommonInfo>
    fun getCurMode(): Observable<CommonInfo>
    fun getDeviceSettingInfo(): Observable<Unit>
    fun getDeviceWiFiInfo(isReset: Boolean): Observable<DeviceConnectInfo>
    fun getFWVersion(isReset: Boolean): Observable<FWVersionInfo>
    fun getGPSInfo(): Observable<MutableList<Int>>
    fun getLiveUrl(): Observable<PreviewVideoUrlInfo>
    fun getMenuList(): Observable<Unit>
    fun getMovieBy6001(): Observable<String>
    fun getPlateNumber(): Observable<CommonInfo>
    fun getPreviewInfo(): Observable<Boolean>
    override fun getRecTime(): Observable<Int>
    fun getSdCardStatus(): Observable<CommonInfo>
    fun getSdInfo(): Observable<SdCardInfo>
    fun getSettingInfoList(): Observable<Unit>
    fun getSupportCmdList(): Observable<Unit>
    fun openAr(): Observable<Boolean>
    fun refreshBatteryVoltage(): Observable<VoltageInfo>
    fun reportError()
    fun requireTcp(): Observable<Int>
    fun resetFactory(par: String): Observable<CommonInfo>
    fun setBitrateAdjust(isEnable: Boolean): Observable<CommonInfo>
    fun setCurCameraPip(curPipStyle: String, pip: Int): Observable<CommonInfo>
    fun setDeviceSSID(ssid: String): Observable<CommonInfo>
    fun setRecordButtonEnable(): Observable<Long>
    override fun setRecordState(state: RecordState): Observable<CommonInfo>
    fun startConnect(): Observable<CommonInfo>
    fun startLivePreview(): Observable<CommonInfo>
    fun stopConnect(): Observable<CommonInfo>
    override fun stopLivePreview(): Observable<CommonInfo>
    /**
     * Callers that pass nothing get isAuto true with an empty date and time. Kotlin does not let
     * overriding methods declare their own defaults, so these defaults hold for every
     * implementation.
     */
    fun syncDate(isAuto: Boolean = true, date: String = "", time: String = ""): Observable<CommonInfo>
    fun syncMobileLanguage(): Observable<CommonInfo>
    fun clearException()
    /**
     * The parameter is nullable, so an implementation must accept null.
     */
    fun saveError(e: Throwable?)
}
