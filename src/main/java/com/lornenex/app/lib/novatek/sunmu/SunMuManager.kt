package com.lornenex.app.lib.novatek.sunmu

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
import com.lornenex.app.lib.novatek.control.impl.file.DeviceFileControl
import com.lordenor.lib.net.AbNetDelegate
import l5.i0_2

/**
 * Every call is forwarded unchanged to one of three implementations, each built from the same
 * builder passed to this manager.
 */
class SunMuManager(mBuilder: AbNetDelegate.Builder) : BaseDeviceManager(mBuilder) {
    /** 设备交互的api接口 */
    private val mDeviceAction: DeviceActionApi by lazy {
        // Created on the first device call, not when the manager is built; the default lazy
        // initializer makes the first access thread-safe, so only one instance exists.
        SunMuDeviceImpl(mBuilder)
    }

    /** 设备socket接口 */
    private val mSocketImpl: DeviceSocket by lazy {
        // Socket implementation is created on first access, so a manager that only uses device or
        // file calls never builds it.
        SunMuSocketInfoImpl(mBuilder)
    }

    /** 设备文件列表接口 */
    private val mDeviceFileInfo: DeviceFileControl by lazy {
        // One shared file control instance serves every file call below.
        SunMuDeviceFileInfoListImpl(mBuilder)
    }

    //==================================SocketInfo==================================
    override fun isRunning(): Boolean = mSocketImpl.isRunning()

    override fun onSocketStart(): i0_2<Boolean> = mSocketImpl.startConnectSocket()

    override fun onSocketStop() = mSocketImpl.stopConnectSocket()

    override fun onSocketMessage(): i0_2<CommonInfo> = mSocketImpl.receiveMsg()

    override fun timerHeartBeatData(): i0_2<CommonInfo> =
        mSocketImpl.sendHeartBeatToSocket()

    //==================================SunMuImpl==================================
    override fun requireTcp(): i0_2<Int> = mDeviceAction.requireTcp()

    override fun changeMode(mode: CmdMode): i0_2<CommonInfo> = mDeviceAction.changeMode(mode)

    override fun startLivePreview(): i0_2<CommonInfo> = mDeviceAction.startLivePreview()

    override fun stopLivePreview(): i0_2<CommonInfo> = mDeviceAction.stopLivePreview()

    override fun syncMobileLanguage(): i0_2<CommonInfo> = mDeviceAction.syncMobileLanguage()

    // date and time are not forwarded; the device action uses its defaults
    override fun syncDate(
        isAuto: Boolean, date: String, time: String
    ): i0_2<CommonInfo> = mDeviceAction.syncDate(isAuto)

    override fun getSdCardStatus(): i0_2<CommonInfo> = mDeviceAction.getSdCardStatus()

    override fun getCurMode(): i0_2<CommonInfo> = mDeviceAction.getCurMode()

    /**
     * The parameter string is handed over as is; no check is done here.
     */
    override fun resetFactory(par: String): i0_2<CommonInfo> =
        mDeviceAction.resetFactory(par)

    /**
     * The parameter string is passed on unchanged, with no check here.
     */
    override fun formatSd(par: String): i0_2<CommonInfo> = mDeviceAction.formatSd(par)

    override fun deviceTakePicture(): i0_2<CommonInfo> = mDeviceAction.deviceTakePicture()

    override fun setRecordButtonEnable(): i0_2<Long> = mDeviceAction.setRecordButtonEnable()

    /**
     * isReset is passed on as is; this manager keeps no cached copy of its own.
     */
    override fun getDeviceInfo(isReset: Boolean): i0_2<DeviceInfo> =
        mDeviceAction.deviceInfo(isReset)

    override fun getFWVersion(isReset: Boolean): i0_2<FWVersionInfo> =
        mDeviceAction.getFWVersion(isReset)

    override fun getPreviewInfo(): i0_2<Boolean> = mDeviceAction.getPreviewInfo()

    override fun setRecordState(state: RecordState): i0_2<CommonInfo> =
        mDeviceAction.setRecordState(state)

    override fun checkAppState(): i0_2<Unit> = mDeviceAction.checkAppState()

    override fun getRecTime(): i0_2<Int> = mDeviceAction.getRecTime()

    override fun disconnectWiFi(): i0_2<CommonInfo> = mDeviceAction.disconnectWiFi()

    override fun getDeviceSettingInfo(): i0_2<Unit> = mDeviceAction.getDeviceSettingInfo()

    override fun getMenuList(): i0_2<Unit> = mDeviceAction.getMenuList()

    override fun getPlateNumber(): i0_2<CommonInfo> = mDeviceAction.getPlateNumber()

    override fun getSupportCmdList(): i0_2<Unit> = mDeviceAction.getSupportCmdList()

    override fun getSettingInfoList(): i0_2<Unit> = mDeviceAction.getSettingInfoList()

    override fun getCameraNum(): i0_2<CommonInfo> = mDeviceAction.getCameraNum()

    override fun getCameraMul(): i0_2<Boolean> = mDeviceAction.getCameraMul()

    override fun getSdInfo(): i0_2<SdCardInfo> = mDeviceAction.getSdInfo()

    override fun deviceSetPwd(str: String): i0_2<CommonInfo> = mDeviceAction.deviceSetPwd(str)

    override fun deviceWiFiRestart(): i0_2<CommonInfo> = mDeviceAction.deviceWiFiRestart()

    override fun deviceRestart(): i0_2<CommonInfo> = mDeviceAction.deviceRestart()

    override fun setDeviceSSID(ssid: String): i0_2<CommonInfo> =
        mDeviceAction.setDeviceSSID(ssid)

    /**
     * isReset goes through unchanged, and no result is cached here.
     */
    override fun getDeviceWiFiInfo(isReset: Boolean): i0_2<DeviceConnectInfo> =
        mDeviceAction.getDeviceWiFiInfo(isReset)

    override fun deviceKeepAlive(par: Int): i0_2<CommonInfo> =
        mDeviceAction.deviceKeepAlive(par)

    /**
     * All three strings go through unchanged and in the same order.
     */
    override fun deviceSetting(
        cmd: String, par: String, str: String
    ): i0_2<CommonInfo> =
        mDeviceAction.deviceSetting(cmd, par, str)

    override fun setCurCameraPip(curPipStyle: String, pip: Int): i0_2<CommonInfo> =
        mDeviceAction.setCurCameraPip(curPipStyle, pip)

    override fun changePip(): i0_2<CommonInfo> =
        mDeviceAction.changePip()

    override fun setBitrateAdjust(isEnable: Boolean): i0_2<CommonInfo> =
        mDeviceAction.setBitrateAdjust(isEnable)

    override fun getLiveUrl(): i0_2<PreviewVideoUrlInfo> = mDeviceAction.getLiveUrl()

    /**
     * saveError, clearException and reportError all go to the single mDeviceAction instance.
     */
    override fun saveError(e: Throwable?) = mDeviceAction.saveError(e)

    override fun clearException() = mDeviceAction.clearException()

    override fun reportError() = mDeviceAction.reportError()

    /**
     * Unlike its neighbours, this goes to the file control, not the device action implementation.
     */
    override fun delLocalFileAndroidQ(): i0_2<DeviceFileInfo> =
        mDeviceFileInfo.delLocalFileAndroidQ()

    override fun getGPSInfo(): i0_2<List<Int>> = mDeviceAction.getGPSInfo()

    override fun refreshBatteryVoltage(): i0_2<VoltageInfo> =
        mDeviceAction.refreshBatteryVoltage()

    override fun openAr(): i0_2<Boolean> = mDeviceAction.openAr()

    override fun closeAr(): i0_2<Boolean> = mDeviceAction.closeAr()

    override fun ctrlLiveQuality(quality: String): i0_2<Boolean> =
        mDeviceAction.ctrlLiveQuality(quality)

    override fun getMovieBy6001(): i0_2<String> = mDeviceAction.getMovieBy6001()

    //==================================SunMuFileImpl==================================
    override fun initSdCardList(
        parentFolder: FolderInfo, currentFolder: FolderInfo
    ): i0_2<Unit> = mDeviceFileInfo.initSdCardList(parentFolder, currentFolder)

    /**
     * Cancel reaches the same file control instance that runs the delete calls below.
     */
    override fun cancelDeleteFile(): i0_2<Boolean> = mDeviceFileInfo.cancelDeleteFile()

    override fun deleteMultiInternalFile(): i0_2<List<DeviceFileInfo>> =
        mDeviceFileInfo.deleteMultiInternalFile()

    override fun delItemInfo(fileInfo: DeviceFileInfo): i0_2<List<DeviceFileInfo>> =
        mDeviceFileInfo.delItemInfo(fileInfo)

    override fun deleteMultiFile(): i0_2<List<DeviceFileInfo>> =
        mDeviceFileInfo.deleteMultiFile()

}
