/*
 * Adapts one device family to the shared BaseDeviceManager contract by forwarding each override,
 * unchanged, to one of three helpers: a socket helper, a device-action helper and a file-list
 * helper. The class keeps no state of its own beyond these three helpers, and all three are built
 * from the same builder that also goes to the base class. Because each helper is created once and
 * then reused, state inside a helper is shared by every method that forwards to it. Examples are
 * socket running status, saved errors and file-list state.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.factory.api.DeviceActionApi
import com.lornenex.app.lib.device.factory.api.DeviceSocket
import com.lornenex.app.lib.device.manager.BaseDeviceManager
import com.lornenex.app.lib.device.module.CmdMode
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FWVersionInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.PreviewVideoUrlInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.module.SdCardInfo
import com.lornenex.app.lib.device.module.VoltageInfo
import com.lornenex.app.lib.novatek.control.impl.file.DeviceFileControl
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * The builder is a plain constructor parameter, not a property, yet the lazy initializers below
 * can still read it because their lambdas capture it. The same builder therefore reaches the base
 * class and all three helpers.
 */
class SunMuManager(mBuilder: AbNetDelegate.Builder) : BaseDeviceManager(mBuilder) {
    /** 设备交互的api接口 */
    private val mDeviceAction: DeviceActionApi by lazy {
        // Built on the first call that needs device actions and reused afterwards; Kotlin's
        // default lazy mode synchronizes this first creation across threads.
        SunMuDeviceImpl(mBuilder)
    }

    /** 设备socket接口 */
    private val mSocketImpl: DeviceSocket by lazy {
        // Built on first socket use and then kept, so start, stop, message and heartbeat calls all
        // reach one socket instance.
        SunMuSocketInfoImpl(mBuilder)
    }

    /** 设备文件列表接口 */
    private val mDeviceFileInfo: DeviceFileControl by lazy {
        // Built on first file-list use; the file calls below and delLocalFileAndroidQ share this
        // one instance.
        SunMuDeviceFileInfoListImpl(mBuilder)
    }

    //==================================SocketInfo==================================
    override fun isRunning(): Boolean = mSocketImpl.isRunning()

    /**
     * isRunning, onSocketStart and onSocketStop all act on the same mSocketImpl, so isRunning
     * reports that instance's state rather than anything tracked in this class.
     */
    override fun onSocketStart(): Observable<Boolean> = mSocketImpl.startConnectSocket()

    override fun onSocketStop() = mSocketImpl.stopConnectSocket()

    /**
     * Messages come from the same socket instance that onSocketStart connects.
     */
    override fun onSocketMessage(): Observable<DashcamResultInfo> = mSocketImpl.receiveMsg()

    /**
     * The heartbeat goes through the same socket helper as the other socket calls, so it depends
     * on that helper's connection.
     */
    override fun timerHeartBeatData(): Observable<DashcamResultInfo> =
        mSocketImpl.sendHeartBeatToSocket()

    //==================================SunMuImpl==================================
    override fun requireTcp(): Observable<Int> = mDeviceAction.requireTcp()

    override fun changeMode(mode: CmdMode): Observable<CommonInfo> = mDeviceAction.changeMode(mode)

    override fun startLivePreview(): Observable<CommonInfo> = mDeviceAction.startLivePreview()

    override fun stopLivePreview(): Observable<CommonInfo> = mDeviceAction.stopLivePreview()

    override fun syncMobileLanguage(): Observable<CommonInfo> = mDeviceAction.syncMobileLanguage()

    // date and time are not forwarded; the device action uses its defaults
    override fun syncDate(
        isAuto: Boolean, date: String, time: String
    ): Observable<CommonInfo> = mDeviceAction.syncDate(isAuto)

    override fun getSdCardStatus(): Observable<CommonInfo> = mDeviceAction.getSdCardStatus()

    override fun getCurMode(): Observable<CommonInfo> = mDeviceAction.getCurMode()

    override fun resetFactory(par: String): Observable<CommonInfo> =
        mDeviceAction.resetFactory(par)

    override fun formatSd(par: String): Observable<CommonInfo> = mDeviceAction.formatSd(par)

    override fun deviceTakePicture(): Observable<CommonInfo> = mDeviceAction.deviceTakePicture()

    override fun setRecordButtonEnable(): Observable<Long> = mDeviceAction.setRecordButtonEnable()

    /**
     * isReset is passed through untouched; getFWVersion and getDeviceWiFiInfo do the same with
     * their isReset flags.
     */
    override fun getDeviceInfo(isReset: Boolean): Observable<DeviceInfo> =
        mDeviceAction.deviceInfo(isReset)

    override fun getFWVersion(isReset: Boolean): Observable<FWVersionInfo> =
        mDeviceAction.getFWVersion(isReset)

    override fun getPreviewInfo(): Observable<Boolean> = mDeviceAction.getPreviewInfo()

    override fun setRecordState(state: RecordState): Observable<CommonInfo> =
        mDeviceAction.setRecordState(state)

    override fun checkAppState(): Observable<Unit> = mDeviceAction.checkAppState()

    override fun getRecTime(): Observable<Int> = mDeviceAction.getRecTime()

    override fun disconnectWiFi(): Observable<CommonInfo> = mDeviceAction.disconnectWiFi()

    override fun getDeviceSettingInfo(): Observable<Unit> = mDeviceAction.getDeviceSettingInfo()

    override fun getMenuList(): Observable<Unit> = mDeviceAction.getMenuList()

    override fun getPlateNumber(): Observable<CommonInfo> = mDeviceAction.getPlateNumber()

    override fun getSupportCmdList(): Observable<Unit> = mDeviceAction.getSupportCmdList()

    override fun getSettingInfoList(): Observable<Unit> = mDeviceAction.getSettingInfoList()

    override fun getCameraNum(): Observable<CommonInfo> = mDeviceAction.getCameraNum()

    override fun getCameraMul(): Observable<Boolean> = mDeviceAction.getCameraMul()

    override fun getSdInfo(): Observable<SdCardInfo> = mDeviceAction.getSdInfo()

    override fun deviceSetPwd(str: String): Observable<CommonInfo> = mDeviceAction.deviceSetPwd(str)

    override fun deviceWiFiRestart(): Observable<CommonInfo> = mDeviceAction.deviceWiFiRestart()

    override fun deviceRestart(): Observable<CommonInfo> = mDeviceAction.deviceRestart()

    override fun setDeviceSSID(ssid: String): Observable<CommonInfo> =
        mDeviceAction.setDeviceSSID(ssid)

    override fun getDeviceWiFiInfo(isReset: Boolean): Observable<DeviceConnectInfo> =
        mDeviceAction.getDeviceWiFiInfo(isReset)

    override fun deviceKeepAlive(par: Int): Observable<CommonInfo> =
        mDeviceAction.deviceKeepAlive(par)

    /**
     * All three strings are forwarded in the same order, so callers must match the device-action
     * helper's cmd, par, str order.
     */
    override fun deviceSetting(
        cmd: String, par: String, str: String
    ): Observable<CommonInfo> =
        mDeviceAction.deviceSetting(cmd, par, str)

    override fun setCurCameraPip(curPipStyle: String, pip: Int): Observable<CommonInfo> =
        mDeviceAction.setCurCameraPip(curPipStyle, pip)

    override fun changePip(): Observable<CommonInfo> =
        mDeviceAction.changePip()

    override fun setBitrateAdjust(isEnable: Boolean): Observable<CommonInfo> =
        mDeviceAction.setBitrateAdjust(isEnable)

    override fun getLiveUrl(): Observable<PreviewVideoUrlInfo> = mDeviceAction.getLiveUrl()

    /**
     * Errors are stored in mDeviceAction, not here. clearException and reportError below act on
     * that same instance, so they only see errors saved through this method.
     */
    override fun saveError(e: Throwable?) = mDeviceAction.saveError(e)

    override fun clearException() = mDeviceAction.clearException()

    override fun reportError() = mDeviceAction.reportError()

    /**
     * Unlike its neighbours in this section, this call goes to the file-list helper instead of the
     * device-action helper.
     */
    override fun delLocalFileAndroidQ(): Observable<DeviceFileInfo> =
        mDeviceFileInfo.delLocalFileAndroidQ()

    /**
     * The device action supplies the GPS values, and the map emits each list as received.
     */
    override fun getGPSInfo(): Observable<List<Int>> = mDeviceAction.getGPSInfo().map { it }

    override fun refreshBatteryVoltage(): Observable<VoltageInfo> =
        mDeviceAction.refreshBatteryVoltage()

    override fun openAr(): Observable<Boolean> = mDeviceAction.openAr()

    override fun closeAr(): Observable<Boolean> = mDeviceAction.closeAr()

    override fun ctrlLiveQuality(quality: String): Observable<Boolean> =
        mDeviceAction.ctrlLiveQuality(quality)

    override fun getMovieBy6001(): Observable<String> = mDeviceAction.getMovieBy6001()

    //==================================SunMuFileImpl==================================
    override fun initSdCardList(
        parentFolder: FolderInfo, currentFolder: FolderInfo
    ): Observable<Unit> = mDeviceFileInfo.initSdCardList(parentFolder, currentFolder)

    /**
     * Cancelling a delete reaches the same file-list instance that runs deleteMultiFile and
     * deleteMultiInternalFile, so a cancel can only affect deletions owned by that instance.
     */
    override fun cancelDeleteFile(): Observable<Boolean> = mDeviceFileInfo.cancelDeleteFile()

    /**
     * No files are passed in, so the set being deleted is whatever state mDeviceFileInfo already
     * holds, for example from initSdCardList.
     */
    override fun deleteMultiInternalFile(): Observable<List<DeviceFileInfo>> =
        mDeviceFileInfo.deleteMultiInternalFile()

    /**
     * Unlike the multi-delete calls, this one names its single target file explicitly.
     */
    override fun delItemInfo(fileInfo: DeviceFileInfo): Observable<List<DeviceFileInfo>> =
        mDeviceFileInfo.delItemInfo(fileInfo)

    /**
     * Like deleteMultiInternalFile, this takes no file list and relies on state already inside the
     * shared file-list helper.
     */
    override fun deleteMultiFile(): Observable<List<DeviceFileInfo>> =
        mDeviceFileInfo.deleteMultiFile()

}
