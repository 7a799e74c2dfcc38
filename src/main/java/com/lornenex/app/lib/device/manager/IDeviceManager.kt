/*
 * Defines the contract for a device controller, adding camera, Wi-Fi, recording, SD card and
 * settings commands to the file operations of IFileManager. Nearly every call returns an RxJava
 * Observable, so nothing happens until a caller subscribes, and the reply arrives as the emitted
 * item. Command results mostly come back as CommonInfo, checks as Boolean, and richer replies in
 * their own models. A few members, such as isRunning, getConnectInfo and the error hooks, return
 * at once instead.
 */
package com.lornenex.app.lib.device.manager

import com.lornenex.app.lib.device.module.CmdMode
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FWVersionInfo
import com.lornenex.app.lib.device.module.PreviewVideoUrlInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.module.SdCardInfo
import com.lornenex.app.lib.device.module.VoltageInfo

import io.reactivex.rxjava3.core.Observable

interface IDeviceManager : IFileManager {
    fun closeAr(): Observable<Boolean>
    fun startLivePreview(): Observable<CommonInfo>
    fun openAr(): Observable<Boolean>
    fun clearException()
    fun removeDevice(ssid: String, mac: String): Observable<DeviceInfo>
    /**
     * Observable<Unit> carries no data, so callers of this and the other Unit-typed calls can
     * learn only that the step finished or failed.
     */
    fun getSupportCmdList(): Observable<Unit>
    fun getDeviceSupportByCmd(cmd: String): Observable<Boolean>
    fun getRecTime(): Observable<Int>
    fun onSocketStop()
    fun getCurMode(): Observable<CommonInfo>
    fun getSettingInfoList(): Observable<Unit>
    fun stopLivePreview(): Observable<CommonInfo>
    fun getMenuList(): Observable<Unit>
    fun getDeviceList(): Observable<List<DeviceInfo>>
    fun checkNetwork(): Observable<Boolean>
    fun getDeviceSettingInfo(): Observable<Unit>
    fun reportError()
    /**
     * The parameter is nullable, so implementations must accept a call with no throwable.
     */
    fun saveError(throwable: Throwable?)
    fun getLiveUrl(): Observable<PreviewVideoUrlInfo>
    fun getPreviewInfo(): Observable<Boolean>
    fun onSocketStart(): Observable<Boolean>
    /**
     * This shares DashcamResultInfo with timerHeartBeatData, so socket pushes and heartbeat
     * replies can be handled by the same consumer.
     */
    fun onSocketMessage(): Observable<DashcamResultInfo>
    fun setRecordState(state: RecordState): Observable<CommonInfo>
    fun getSdInfo(): Observable<SdCardInfo>
    fun ctrlLiveQuality(quality: String): Observable<Boolean>
    fun timerHeartBeatData(): Observable<DashcamResultInfo>
    fun checkAppState(): Observable<Unit>
    fun disconnectWiFi(): Observable<CommonInfo>
    fun setDeviceSSID(ssid: String): Observable<CommonInfo>
    fun deviceWiFiRestart(): Observable<CommonInfo>
    fun deviceKeepAlive(par: Int): Observable<CommonInfo>
    fun deviceSetting(cmd: String, par: String, value: String): Observable<CommonInfo>
    fun isRunning(): Boolean
    fun changeMode(mode: CmdMode): Observable<CommonInfo>
    fun getMovieBy6001(): Observable<String>
    fun deviceTakePicture(): Observable<CommonInfo>
    fun setBitrateAdjust(isEnable: Boolean): Observable<CommonInfo>
    fun requireTcp(): Observable<Int>
    fun setRecordButtonEnable(): Observable<Long>
    fun setCurCameraPip(curPipStyle: String, pip: Int): Observable<CommonInfo>
    fun getCameraMul(): Observable<Boolean>
    fun getConnectInfoBySsid(ssid: String): Observable<DeviceConnectInfo>
    fun refreshBatteryVoltage():Observable<VoltageInfo>

    /**
     * Unlike getConnectInfoBySsid, this returns a DeviceConnectInfo directly, so an implementation
     * must already hold it without a device round trip.
     */
    fun getConnectInfo(): DeviceConnectInfo
    fun getCameraNum(): Observable<CommonInfo>
    fun getGPSInfo(): Observable<List<Int>>
    fun getSdCardStatus(): Observable<CommonInfo>
    fun deviceRestart(): Observable<CommonInfo>
    fun changePip(): Observable<CommonInfo>
    /**
     * A call with no argument sends "1". Kotlin does not let overrides redeclare defaults, so
     * every implementation gets this value from here, and resetFactory works the same way.
     */
    fun formatSd(par: String = "1"): Observable<CommonInfo>
    fun resetFactory(par: String = "1"): Observable<CommonInfo>
    fun getPlateNumber(): Observable<CommonInfo>
    fun syncMobileLanguage(): Observable<CommonInfo>
    fun getDeviceWiFiInfo(isReset: Boolean): Observable<DeviceConnectInfo>
    /**
     * A bare syncDate() passes isAuto true with empty date and time, so an explicit date only
     * matters when isAuto is false.
     */
    fun syncDate(isAuto: Boolean = true, date: String = "", time: String = ""): Observable<CommonInfo>
    fun deviceSetPwd(password: String):Observable<CommonInfo>
    fun getFWVersion(isReset: Boolean):Observable<FWVersionInfo>
}
