/*
 * NovatekManager is a facade that holds no state of its own beyond three helpers and forwards
 * every call to one of them unchanged. Device commands (mode, recording, Wi-Fi, SD card, settings
 * and error bookkeeping) go to the action helper. Socket start, stop, running state, incoming
 * messages and heartbeats go to the socket helper. SD card listing and file deletion go to the
 * file helper. Each helper is built from the same builder the base class receives, so all three
 * share one configuration.
 */
package com.lornenex.app.lib.novatek.control

import com.lornenex.app.lib.device.factory.api.DeviceActionApi
import com.lornenex.app.lib.device.factory.api.DeviceSocket
import com.lornenex.app.lib.device.manager.BaseDeviceManager
import com.lornenex.app.lib.device.module.CmdMode
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FWVersionInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.PreviewVideoUrlInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.module.SdCardInfo
import com.lornenex.app.lib.device.module.VoltageInfo
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekDeviceAction
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekSocketImpl
import com.lornenex.app.lib.novatek.control.impl.file.DeviceFileControl
import com.lornenex.app.lib.novatek.control.impl.file.NovatekDeviceFileInfoListImpl
import com.lordenor.lib.net.AbNetDelegate
import com.lornenex.app.lib.device.module.DashcamResultInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The builder is handed both to the base class and, unchanged, to each lazily created helper
 * below.
 */
class NovatekManager(mBuilder: AbNetDelegate.Builder) : BaseDeviceManager(mBuilder) {

    /**
     * Created on the first command call rather than at construction; Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one instance.
     */
    private val mDeviceAction: DeviceActionApi by lazy { NovatekDeviceAction(mBuilder) }

    /**
     * Every socket-related method uses this one instance, so the stream from onSocketMessage and
     * the heartbeat stream belong to the connection that onSocketStart opens. Calling isRunning
     * first creates the helper just to answer.
     */
    private val mSocketImpl: DeviceSocket by lazy { NovatekSocketImpl(mBuilder) }

    /**
     * Only the file listing and deletion methods touch this helper, so a session that never
     * browses files never builds it.
     */
    private val mDeviceFileInfo: DeviceFileControl by lazy {
        NovatekDeviceFileInfoListImpl(mBuilder)
    }

    /**
     * Returns the action stream itself; subscribing here does not open the socket, which
     * onSocketStart does.
     */
    override fun onSocketMessage(): Observable<DashcamResultInfo> {
        return mSocketImpl.receiveMsg()
    }

    /**
     * Unlike most methods here, startConnect and stopConnect are not overrides, so callers reach
     * them only through a NovatekManager reference, not the base type.
     */
    fun startConnect(): Observable<CommonInfo> {
        return mDeviceAction.startConnect()
    }

    fun stopConnect(): Observable<CommonInfo> {
        return mDeviceAction.stopConnect()
    }

    override fun changeMode(mode: CmdMode): Observable<CommonInfo> {
        return mDeviceAction.changeMode(mode)
    }

    /**
     * isAuto, date and time go through untouched; any formatting of date and time is left to the
     * action helper.
     */
    override fun syncDate(isAuto: Boolean, date: String, time: String): Observable<CommonInfo> {
        return mDeviceAction.syncDate(isAuto, date, time)
    }

    override fun getMovieBy6001(): Observable<String> {
        return mDeviceAction.getMovieBy6001()
    }

    override fun ctrlLiveQuality(quality: String): Observable<Boolean> {
        return mDeviceAction.ctrlLiveQuality(quality)
    }

    override fun setCurCameraPip(curPipStyle: String, pip: Int): Observable<CommonInfo> {
        return mDeviceAction.setCurCameraPip(curPipStyle, pip)
    }

    override fun syncMobileLanguage(): Observable<CommonInfo> {
        return mDeviceAction.syncMobileLanguage()
    }

    override fun getRecTime(): Observable<Int> {
        return mDeviceAction.getRecTime()
    }

    override fun openAr(): Observable<Boolean> {
        return mDeviceAction.openAr()
    }

    override fun closeAr(): Observable<Boolean> {
        return mDeviceAction.closeAr()
    }

    /**
     * Forwards to a member named deviceInfo rather than getDeviceInfo; isReset is passed along as
     * is.
     */
    override fun getDeviceInfo(isReset: Boolean): Observable<DeviceInfo> {
        return mDeviceAction.deviceInfo(isReset)
    }

    override fun refreshBatteryVoltage(): Observable<VoltageInfo> {
        return mDeviceAction.refreshBatteryVoltage()
    }

    /**
     * isReset is forwarded unchanged, as in getDeviceInfo and getDeviceWiFiInfo.
     */
    override fun getFWVersion(isReset: Boolean): Observable<FWVersionInfo> {
        return mDeviceAction.getFWVersion(isReset)
    }

    override fun requireTcp(): Observable<Int> {
        return mDeviceAction.requireTcp()
    }

    override fun deviceTakePicture(): Observable<CommonInfo> {
        return mDeviceAction.deviceTakePicture()
    }

    override fun getSettingInfoList(): Observable<Unit> {
        return mDeviceAction.getSettingInfoList()
    }

    override fun getDeviceWiFiInfo(isReset: Boolean): Observable<DeviceConnectInfo> {
        return mDeviceAction.getDeviceWiFiInfo(isReset)
    }

    override fun deviceWiFiRestart(): Observable<CommonInfo> {
        return mDeviceAction.deviceWiFiRestart()
    }

    override fun setDeviceSSID(ssid: String): Observable<CommonInfo> {
        return mDeviceAction.setDeviceSSID(ssid)
    }

    override fun getSdInfo(): Observable<SdCardInfo> {
        return mDeviceAction.getSdInfo()
    }

    /**
     * par is passed through without checks, here and in resetFactory.
     */
    override fun formatSd(par: String): Observable<CommonInfo> {
        return mDeviceAction.formatSd(par)
    }

    override fun resetFactory(par: String): Observable<CommonInfo> {
        return mDeviceAction.resetFactory(par)
    }

    /**
     * The identity map re-emits each list the helper produces, with the result typed as Observable
     * of List<Int>.
     */
    override fun getGPSInfo(): Observable<List<Int>> {
        return mDeviceAction.getGPSInfo().map { it }
    }

    override fun deviceRestart(): Observable<CommonInfo> {
        return mDeviceAction.deviceRestart()
    }

    override fun getLiveUrl(): Observable<PreviewVideoUrlInfo> {
        return mDeviceAction.getLiveUrl()
    }

    override fun getCurMode(): Observable<CommonInfo> {
        return mDeviceAction.getCurMode()
    }

    override fun startLivePreview(): Observable<CommonInfo> {
        return mDeviceAction.startLivePreview()
    }

    override fun stopLivePreview(): Observable<CommonInfo> {
        return mDeviceAction.stopLivePreview()
    }

    override fun setRecordState(state: RecordState): Observable<CommonInfo> {
        return mDeviceAction.setRecordState(state)
    }

    override fun getPlateNumber(): Observable<CommonInfo> {
        return mDeviceAction.getPlateNumber()
    }

    override fun getCameraNum(): Observable<CommonInfo> {
        return mDeviceAction.getCameraNum()
    }

    override fun getCameraMul(): Observable<Boolean> {
        return mDeviceAction.getCameraMul()
    }

    override fun changePip(): Observable<CommonInfo> {
        return mDeviceAction.changePip()
    }

    override fun setRecordButtonEnable(): Observable<Long> {
        return mDeviceAction.setRecordButtonEnable()
    }

    override fun checkAppState(): Observable<Unit> {
        return mDeviceAction.checkAppState()
    }

    override fun getDeviceSettingInfo(): Observable<Unit> {
        return mDeviceAction.getDeviceSettingInfo()
    }

    override fun getMenuList(): Observable<Unit> {
        return mDeviceAction.getMenuList()
    }

    override fun getPreviewInfo(): Observable<Boolean> {
        return mDeviceAction.getPreviewInfo()
    }

    override fun getSdCardStatus(): Observable<CommonInfo> {
        return mDeviceAction.getSdCardStatus()
    }

    override fun getSupportCmdList(): Observable<Unit> {
        return mDeviceAction.getSupportCmdList()
    }

    /**
     * par is forwarded as given; this manager schedules no keep-alive calls itself.
     */
    override fun deviceKeepAlive(par: Int): Observable<CommonInfo> {
        return mDeviceAction.deviceKeepAlive(par)
    }

    override fun setBitrateAdjust(isEnable: Boolean): Observable<CommonInfo> {
        return mDeviceAction.setBitrateAdjust(isEnable)
    }

    override fun disconnectWiFi(): Observable<CommonInfo> {
        return mDeviceAction.disconnectWiFi()
    }

    /**
     * Emits whatever the socket helper reports for the connect attempt; onSocketMessage and
     * timerHeartBeatData use the same helper instance.
     */
    override fun onSocketStart(): Observable<Boolean> {
        return mSocketImpl.startConnectSocket()
    }

    /**
     * Returns nothing, so callers cannot observe when the socket has actually stopped; isRunning
     * is the only way to check afterwards.
     */
    override fun onSocketStop() {
        mSocketImpl.stopConnectSocket()
    }

    override fun isRunning(): Boolean {
        return mSocketImpl.isRunning()
    }

    /**
     * clearException, reportError and saveError all act on the action helper, so errors saved here
     * share state with the command calls above, not with the socket or file helpers.
     */
    override fun clearException() {
        mDeviceAction.clearException()
    }

    override fun reportError() {
        mDeviceAction.reportError()
    }

    /**
     * A null throwable is forwarded as is; what the helper does with it is up to the helper.
     */
    override fun saveError(e: Throwable?) {
        mDeviceAction.saveError(e)
    }

    /**
     * Heartbeats are sent through the socket helper, so they need the connection opened by
     * onSocketStart.
     */
    override fun timerHeartBeatData(): Observable<DashcamResultInfo> {
        return mSocketImpl.sendHeartBeatToSocket()
    }

    /**
     * Both folders are passed to the file helper, which fills the listing; the Observable carries
     * only completion, not the entries.
     */
    override fun initSdCardList(parentFolder: FolderInfo, currentFolder: FolderInfo): Observable<Unit> {
        return mDeviceFileInfo.initSdCardList(parentFolder, currentFolder)
    }

    override fun cancelDeleteFile(): Observable<Boolean> {
        return mDeviceFileInfo.cancelDeleteFile()
    }

    /**
     * Deletes through the file helper and emits the list of DeviceFileInfo that helper returns
     * after the removal.
     */
    override fun delItemInfo(fileInfo: DeviceFileInfo): Observable<List<DeviceFileInfo>> {
        return mDeviceFileInfo.delItemInfo(fileInfo)
    }

    override fun delLocalFileAndroidQ(): Observable<DeviceFileInfo> {
        return mDeviceFileInfo.delLocalFileAndroidQ()
    }

    /**
     * deleteMultiFile and deleteMultiInternalFile take no arguments, so the files they act on come
     * from state already held by the file helper.
     */
    override fun deleteMultiFile(): Observable<List<DeviceFileInfo>> {
        return mDeviceFileInfo.deleteMultiFile()
    }

    override fun deleteMultiInternalFile(): Observable<List<DeviceFileInfo>> {
        return mDeviceFileInfo.deleteMultiInternalFile()
    }

    override fun deviceSetPwd(str: String): Observable<CommonInfo> {
        return mDeviceAction.deviceSetPwd(str)
    }

    /**
     * cmd, par and str are passed as plain strings with no validation here, so any value accepted
     * or rejected is decided by the action helper.
     */
    override fun deviceSetting(cmd: String, par: String, str: String): Observable<CommonInfo> {
        return mDeviceAction.deviceSetting(cmd, par, str)
    }
}
