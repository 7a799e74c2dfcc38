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
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekSocket
import com.lornenex.app.lib.novatek.control.impl.file.DeviceFileControl
import com.lornenex.app.lib.novatek.control.impl.file.NovatekDeviceFileInfoListImpl
import com.lordenor.lib.net.AbNetDelegate
import l5.i0_2

/**
 * Routes each base-manager call to one of three delegates: socket traffic, device commands, or
 * SD-card file control. All three are built from the same builder, so they share its settings.
 */
class NovatekManager(mBuilder: AbNetDelegate.Builder) : BaseDeviceManager(mBuilder) {

    /**
     * Built on first use, so a manager that never sends a command never creates it. Kotlin's
     * default lazy is synchronized, so concurrent first calls still get one instance.
     */
    private val mDeviceAction: DeviceActionApi by lazy { NovatekDeviceAction(mBuilder) }

    /**
     * Holds the socket connection state. isRunning, onSocketStart/onSocketStop and the heartbeat
     * all read or change this one instance.
     */
    private val mSocketImpl: DeviceSocket by lazy { NovatekSocket(mBuilder) }

    /**
     * Created only when a file-list or delete call first runs.
     */
    private val mDeviceFileInfo: DeviceFileControl by lazy {
        NovatekDeviceFileInfoListImpl(mBuilder)
    }

    /**
     * Reads from the socket delegate, not the command delegate. Messages arrive only while the
     * socket started by onSocketStart is running.
     */
    override fun onSocketMessage(): i0_2<CommonInfo> {
        return mSocketImpl.receiveMsg()
    }

    /**
     * Not an override, so it is reachable only through a NovatekManager reference, not through
     * BaseDeviceManager.
     */
    fun startConnect(): i0_2<CommonInfo> {
        return mDeviceAction.startConnect()
    }

    fun stopConnect(): i0_2<CommonInfo> {
        return mDeviceAction.stopConnect()
    }

    override fun changeMode(mode: CmdMode): i0_2<CommonInfo> {
        return mDeviceAction.changeMode(mode)
    }

    override fun syncDate(isAuto: Boolean, date: String, time: String): i0_2<CommonInfo> {
        return mDeviceAction.syncDate(isAuto, date, time)
    }

    override fun getMovieBy6001(): i0_2<String> {
        return mDeviceAction.getMovieBy6001()
    }

    override fun ctrlLiveQuality(quality: String): i0_2<Boolean> {
        return mDeviceAction.ctrlLiveQuality(quality)
    }

    override fun setCurCameraPip(curPipStyle: String, pip: Int): i0_2<CommonInfo> {
        return mDeviceAction.setCurCameraPip(curPipStyle, pip)
    }

    override fun syncMobileLanguage(): i0_2<CommonInfo> {
        return mDeviceAction.syncMobileLanguage()
    }

    override fun getRecTime(): i0_2<Int> {
        return mDeviceAction.getRecTime()
    }

    override fun openAr(): i0_2<Boolean> {
        return mDeviceAction.openAr()
    }

    override fun closeAr(): i0_2<Boolean> {
        return mDeviceAction.closeAr()
    }

    /**
     * The delegate's method is named deviceInfo. isReset is passed through unchanged.
     */
    override fun getDeviceInfo(isReset: Boolean): i0_2<DeviceInfo> {
        return mDeviceAction.deviceInfo(isReset)
    }

    override fun refreshBatteryVoltage(): i0_2<VoltageInfo> {
        return mDeviceAction.refreshBatteryVoltage()
    }

    override fun getFWVersion(isReset: Boolean): i0_2<FWVersionInfo> {
        return mDeviceAction.getFWVersion(isReset)
    }

    override fun requireTcp(): i0_2<Int> {
        return mDeviceAction.requireTcp()
    }

    override fun deviceTakePicture(): i0_2<CommonInfo> {
        return mDeviceAction.deviceTakePicture()
    }

    override fun getSettingInfoList(): i0_2<Unit> {
        return mDeviceAction.getSettingInfoList()
    }

    override fun getDeviceWiFiInfo(isReset: Boolean): i0_2<DeviceConnectInfo> {
        return mDeviceAction.getDeviceWiFiInfo(isReset)
    }

    override fun deviceWiFiRestart(): i0_2<CommonInfo> {
        return mDeviceAction.deviceWiFiRestart()
    }

    override fun setDeviceSSID(ssid: String): i0_2<CommonInfo> {
        return mDeviceAction.setDeviceSSID(ssid)
    }

    override fun getSdInfo(): i0_2<SdCardInfo> {
        return mDeviceAction.getSdInfo()
    }

    override fun formatSd(par: String): i0_2<CommonInfo> {
        return mDeviceAction.formatSd(par)
    }

    override fun resetFactory(par: String): i0_2<CommonInfo> {
        return mDeviceAction.resetFactory(par)
    }

    override fun getGPSInfo(): i0_2<MutableList<Int>> {
        return mDeviceAction.getGPSInfo()
    }

    override fun deviceRestart(): i0_2<CommonInfo> {
        return mDeviceAction.deviceRestart()
    }

    override fun getLiveUrl(): i0_2<PreviewVideoUrlInfo> {
        return mDeviceAction.getLiveUrl()
    }

    override fun getCurMode(): i0_2<CommonInfo> {
        return mDeviceAction.getCurMode()
    }

    override fun startLivePreview(): i0_2<CommonInfo> {
        return mDeviceAction.startLivePreview()
    }

    override fun stopLivePreview(): i0_2<CommonInfo> {
        return mDeviceAction.stopLivePreview()
    }

    override fun setRecordState(state: RecordState): i0_2<CommonInfo> {
        return mDeviceAction.setRecordState(state)
    }

    override fun getPlateNumber(): i0_2<CommonInfo> {
        return mDeviceAction.getPlateNumber()
    }

    override fun getCameraNum(): i0_2<CommonInfo> {
        return mDeviceAction.getCameraNum()
    }

    override fun getCameraMul(): i0_2<Boolean> {
        return mDeviceAction.getCameraMul()
    }

    override fun changePip(): i0_2<CommonInfo> {
        return mDeviceAction.changePip()
    }

    override fun setRecordButtonEnable(): i0_2<Long> {
        return mDeviceAction.setRecordButtonEnable()
    }

    override fun checkAppState(): i0_2<Unit> {
        return mDeviceAction.checkAppState()
    }

    override fun getDeviceSettingInfo(): i0_2<Unit> {
        return mDeviceAction.getDeviceSettingInfo()
    }

    override fun getMenuList(): i0_2<Unit> {
        return mDeviceAction.getMenuList()
    }

    override fun getPreviewInfo(): i0_2<Boolean> {
        return mDeviceAction.getPreviewInfo()
    }

    override fun getSdCardStatus(): i0_2<CommonInfo> {
        return mDeviceAction.getSdCardStatus()
    }

    override fun getSupportCmdList(): i0_2<Unit> {
        return mDeviceAction.getSupportCmdList()
    }

    /**
     * Keep-alive goes over the command delegate. The periodic heartbeat in timerHeartBeatData uses
     * the socket delegate instead.
     */
    override fun deviceKeepAlive(par: Int): i0_2<CommonInfo> {
        return mDeviceAction.deviceKeepAlive(par)
    }

    override fun setBitrateAdjust(isEnable: Boolean): i0_2<CommonInfo> {
        return mDeviceAction.setBitrateAdjust(isEnable)
    }

    override fun disconnectWiFi(): i0_2<CommonInfo> {
        return mDeviceAction.disconnectWiFi()
    }

    override fun onSocketStart(): i0_2<Boolean> {
        return mSocketImpl.startConnectSocket()
    }

    /**
     * Returns nothing, so callers get no signal when the stop completes.
     */
    override fun onSocketStop() {
        mSocketImpl.stopConnectSocket()
    }

    /**
     * Reports only the socket delegate's state. It says nothing about the command or file
     * delegates.
     */
    override fun isRunning(): Boolean {
        return mSocketImpl.isRunning()
    }

    /**
     * This and the two error methods below touch only the command delegate's error state.
     */
    override fun clearException() {
        mDeviceAction.clearException()
    }

    override fun reportError() {
        mDeviceAction.reportError()
    }

    override fun saveError(e: Throwable?) {
        mDeviceAction.saveError(e)
    }

    /**
     * Sent through the socket delegate, so it depends on that socket having been started.
     */
    override fun timerHeartBeatData(): i0_2<CommonInfo> {
        return mSocketImpl.sendHeartBeatToSocket()
    }

    override fun initSdCardList(parentFolder: FolderInfo, currentFolder: FolderInfo): i0_2<Unit> {
        return mDeviceFileInfo.initSdCardList(parentFolder, currentFolder)
    }

    override fun cancelDeleteFile(): i0_2<Boolean> {
        return mDeviceFileInfo.cancelDeleteFile()
    }

    override fun delItemInfo(fileInfo: DeviceFileInfo): i0_2<List<DeviceFileInfo>> {
        return mDeviceFileInfo.delItemInfo(fileInfo)
    }

    /**
     * Returns the single entry being removed rather than the updated list that the other delete
     * calls return.
     */
    override fun delLocalFileAndroidQ(): i0_2<DeviceFileInfo> {
        return mDeviceFileInfo.delLocalFileAndroidQ()
    }

    override fun deleteMultiFile(): i0_2<List<DeviceFileInfo>> {
        return mDeviceFileInfo.deleteMultiFile()
    }

    override fun deleteMultiInternalFile(): i0_2<List<DeviceFileInfo>> {
        return mDeviceFileInfo.deleteMultiInternalFile()
    }

    override fun deviceSetPwd(str: String): i0_2<CommonInfo> {
        return mDeviceAction.deviceSetPwd(str)
    }

    override fun deviceSetting(cmd: String, par: String, str: String): i0_2<CommonInfo> {
        return mDeviceAction.deviceSetting(cmd, par, str)
    }
}
