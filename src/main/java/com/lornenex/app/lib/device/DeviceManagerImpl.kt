/*
 * Forwards each overridden IDeviceManager call to one delegate that DeviceFactory supplies for the
 * AbNetDelegate.Builder passed in. Construction looks the delegate up and runs
 * DeviceManagerUtils.initManager() first only when that lookup yields null, then keeps the
 * instance for the object's lifetime. Each override passes its arguments through untouched and
 * returns the delegate's result as is. This class never subscribes to the returned Observables and
 * adds no scheduler to them, and the methods that return a plain value or nothing run on the
 * caller's thread. Beyond the builder and the delegate, the class holds no state.
 */
package com.lornenex.app.lib.device

import com.lornenex.app.lib.device.internal.download.DownloadListener
import com.lornenex.app.lib.device.manager.DeviceFactory
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.device.manager.IDeviceManager
import com.lornenex.app.lib.device.module.CmdMode
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FWVersionInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.PreviewMediaInfo
import com.lornenex.app.lib.device.module.PreviewVideoUrlInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.module.SdCardInfo
import com.lornenex.app.lib.device.module.VoltageInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * 设备管理实现类
 */
class DeviceManagerImpl constructor(private val builder: AbNetDelegate.Builder) : IDeviceManager {

    /**
     * 设备管理代理
     */
    private val mDeviceManager: IDeviceManager

    /**
     * The factory is asked first, so the utility setup runs only when no manager is available for
     * this builder yet. Because builder is a constructor property, it is already set when this
     * block runs, which getDeviceManager() relies on.
     */
    init {
        // 初始化
        if (getDeviceManager() == null) {
            // 管理器工具类初始化
            DeviceManagerUtils.initManager()
        }

        // A second lookup picks up the manager that initManager() made available; when the first
        // lookup already succeeded, it is simply repeated. The val is fixed here, so a different
        // manager held by the factory later does not affect this instance.
        mDeviceManager = getDeviceManager()
    }

    /**
     * 获取设备管理类
     */
    private fun getDeviceManager() = DeviceFactory.getDeviceManager(builder)

    /**
     * 添加文件列表到任务
     * @param fileInfoList List<DeviceFileInfo>?
     * @param useType Int
     * @return Observable<Unit>
     */
    override fun addFileListToTask(fileInfoList: List<DeviceFileInfo>?, useType: Int): Observable<Unit> {
        // fileInfoList may be null and is forwarded without a check; how null, empty lists and
        // useType are handled is left to the delegate.
        return mDeviceManager.addFileListToTask(fileInfoList, useType)
    }

    /**
     * 添加文件到任务
     * @param fileInfo DeviceFileInfo
     * @return Observable<DeviceFileInfo>
     */
    override fun addFileToTask(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo> {
        // The delegate's Observable is returned unchanged, so the DeviceFileInfo it emits is
        // whatever the delegate produces.
        return mDeviceManager.addFileToTask(fileInfo)
    }

    /**
     * 取消删除文件
     * @return Observable<Boolean>
     */
    override fun cancelDeleteFile(): Observable<Boolean> {
        // This wrapper keeps no record of deletions, so cancelling works only against the
        // delegate's own state.
        return mDeviceManager.cancelDeleteFile()
    }

    /**
     * 设备模式切换
     * @param mode CmdMode
     */
    override fun changeMode(mode: CmdMode): Observable<CommonInfo> {
        // mode is passed through as given, and the CommonInfo result comes straight from the
        // delegate.
        return mDeviceManager.changeMode(mode)
    }

    /**
     * 画中画切换
     * @return Observable<CommonInfo>
     */
    override fun changePip(): Observable<CommonInfo> {
        return mDeviceManager.changePip()
    }

    /**
     * 校验app当前状态
     * @return Observable<Unit>
     */
    override fun checkAppState(): Observable<Unit> {
        return mDeviceManager.checkAppState()
    }

    /**
     * 检测wifi环境
     * @return Observable<Boolean>
     */
    override fun checkNetwork(): Observable<Boolean> {
        return mDeviceManager.checkNetwork()
    }

    /**
     * 重置异常状态
     */
    override fun clearException() {
        // Unlike the Observable-returning methods, this runs at once on the caller's thread and
        // gives nothing to observe.
        mDeviceManager.clearException()
    }

    /**
     * 关闭 AR
     *
     * @return Observable<Boolean>
     */
    override fun closeAr(): Observable<Boolean> {
        return mDeviceManager.closeAr()
    }

    /**
     * 创建新的文件信息
     * @param fileInfo DeviceFileInfo
     * @param name String
     * @param path String
     */
    override fun createNewFileInfo(
            fileInfo: DeviceFileInfo, name: String, path: String
    ): Observable<DeviceFileInfo> {
        // name and path are forwarded in that order; both are plain Strings, so a call that swaps
        // them still compiles and is not caught here.
        return mDeviceManager.createNewFileInfo(fileInfo, name, path)
    }

    /**
     * 控制直播画质
     * @return Observable<Boolean>
     */
    override fun ctrlLiveQuality(quality: String): Observable<Boolean> {
        // quality is an unvalidated String, and which values are accepted is up to the delegate.
        return mDeviceManager.ctrlLiveQuality(quality)
    }

    /**
     * 删除文件
     * @param fileInfo DeviceFileInfo
     * @return Observable<List<DeviceFileInfo>>
     */
    override fun delItemInfo(fileInfo: DeviceFileInfo): Observable<List<DeviceFileInfo>> {
        return mDeviceManager.delItemInfo(fileInfo)
    }

    /**
     * Android Q 版本本地删除
     * @return Observable<DeviceFileInfo>
     */
    override fun delLocalFileAndroidQ(): Observable<DeviceFileInfo> {
        return mDeviceManager.delLocalFileAndroidQ()
    }

    /**
     * This method and deleteMultiInternalFile take no arguments, so the files they remove come
     * from state held by the delegate, not from this call.
     */
    override fun deleteMultiFile(): Observable<List<DeviceFileInfo>> {
        return mDeviceManager.deleteMultiFile()
    }

    override fun deleteMultiInternalFile(): Observable<List<DeviceFileInfo>> {
        return mDeviceManager.deleteMultiInternalFile()
    }

    /**
     * 保活应用
     * @param par Int
     */
    override fun deviceKeepAlive(par : Int): Observable<CommonInfo> {
        // par is forwarded as an Int with no range check here.
        return mDeviceManager.deviceKeepAlive(par)
    }

    /**
     * 设备重启
     * @return Observable<CommonInfo>
     */
    override fun deviceRestart(): Observable<CommonInfo> {
        return mDeviceManager.deviceRestart()
    }

    /**
     * 设置新密码
     * @param str String
     * @return Observable<CommonInfo>
     */
    override fun deviceSetPwd( str: String): Observable<CommonInfo> {
        // The new password String is handed on as is; nothing here checks its length or content.
        return mDeviceManager.deviceSetPwd(str)
    }

    /**
     * 设置
     * @param cmd String
     * @param par String
     * @param str String
     * @return Observable<CommonInfo>
     */
    override fun deviceSetting(cmd: String, par: String, str: String): Observable<CommonInfo> {
        // cmd, par and str are all Strings passed by position, so callers must keep this order;
        // the compiler cannot catch a mix-up.
        return mDeviceManager.deviceSetting(cmd, par, str)
    }

    override fun deviceTakePicture(): Observable<CommonInfo> {
        return mDeviceManager.deviceTakePicture()
    }

    /**
     * 设备WiFi重启
     * @return Observable<CommonInfo>
     */
    override fun deviceWiFiRestart(): Observable<CommonInfo> {
        return mDeviceManager.deviceWiFiRestart()
    }

    /**
     * 断开WiFi
     * @return Observable<CommonInfo>
     */
    override fun disconnectWiFi(): Observable<CommonInfo> {
        return mDeviceManager.disconnectWiFi()
    }

    /**
     * 格式化 sd 卡
     * @param par String
     * @return Observable<CommonInfo>
     */
    override fun formatSd(par: String): Observable<CommonInfo> {
        return mDeviceManager.formatSd(par)
    }

    /**
     * 查询是否支持双摄
     * @return Observable<Boolean>
     */
    override fun getCameraMul(): Observable<Boolean> {
        return mDeviceManager.getCameraMul()
    }

    /**
     * 获取摄像头数量
     * @return Observable<CommonInfo>
     */
    override fun getCameraNum(): Observable<CommonInfo> {
        return mDeviceManager.getCameraNum()
    }

    /**
     * 获取当前模式
     * @return Observable<CommonInfo>
     */
    override fun getCurMode(): Observable<CommonInfo> {
        return mDeviceManager.getCurMode()
    }

    /**
     * 获取设备信息
     * @param isReset Boolean
     * @return Observable<DeviceInfo>
     */
    override fun getDeviceInfo(isReset: Boolean): Observable<DeviceInfo> {
        // isReset is forwarded as is, and this class keeps no cached DeviceInfo, so any reuse of
        // earlier results happens in the delegate.
        return mDeviceManager.getDeviceInfo(isReset)
    }

    override fun getDeviceList(): Observable<List<DeviceInfo>> {
        return mDeviceManager.getDeviceList()
    }

    /**
     * 读取当前的摄像头参数值并解析渲染到页面上
     * @return Observable<Unit>
     */
    override fun getDeviceSettingInfo(): Observable<Unit> {
        return mDeviceManager.getDeviceSettingInfo()
    }

    /**
     * 根据指令判断是否支持
     * @param cmd String
     * @return Observable<Boolean>
     */
    override fun getDeviceSupportByCmd(cmd: String): Observable<Boolean> {
        // cmd is checked by the delegate, and nothing is cached here between calls.
        return mDeviceManager.getDeviceSupportByCmd(cmd)
    }

    /**
     * 获取设备WiFi信息
     * @param isReset Boolean
     * @return Observable<DeviceConnectInfo>
     */
    override fun getDeviceWiFiInfo(isReset: Boolean): Observable<DeviceConnectInfo> {
        return mDeviceManager.getDeviceWiFiInfo(isReset)
    }

    /**
     * 获取设备WiFi信息通过缓存
     * @return DeviceConnectInfo
     */
    override fun getConnectInfo(): DeviceConnectInfo {
        // Unlike most members, this returns a value directly instead of an Observable, so the call
        // runs on the calling thread.
        return mDeviceManager.getConnectInfo()
    }

    /**
     * getDownloadTaskSize : 获取下载任务总数
     * @return Observable<Int>
     */
    override fun getDownloadTaskSize(): Observable<Int> {
        return mDeviceManager.getDownloadTaskSize()
    }

    /**
     * 获取固件信息
     * @param isReset Boolean
     * @return Observable<FWVersionInfo>
     */
    override fun getFWVersion(isReset: Boolean): Observable<FWVersionInfo> {
        return mDeviceManager.getFWVersion(isReset)
    }

    override fun getFileList(parentFolder: FolderInfo, currentFolder: FolderInfo): Observable<List<DeviceFileInfo>> {
        // Both FolderInfo arguments keep their order, parent first, the same order
        // onViewStateRestored uses further down.
        return mDeviceManager.getFileList(parentFolder, currentFolder)
    }

    override fun getFilePath(videoPath: String, fileName: String): Observable<String> {
        // videoPath comes before fileName; since both are Strings, a swapped call compiles
        // silently.
        return mDeviceManager.getFilePath(videoPath, fileName)
    }

    /**
     * 获取设备GPS信息
     * @return Observable<List<Int>>
     */
    override fun getGPSInfo(): Observable<List<Int>> {
        return mDeviceManager.getGPSInfo()
    }

    /**
     * 获取直播URL
     * @return Observable<PreviewVideoUrlInfo>
     */
    override fun getLiveUrl(): Observable<PreviewVideoUrlInfo> {
        return mDeviceManager.getLiveUrl()
    }

    override fun getMediaList(fileInfo: DeviceFileInfo): Observable<PreviewMediaInfo> {
        return mDeviceManager.getMediaList(fileInfo)
    }

    override fun getMenuList(): Observable<Unit> {
        return mDeviceManager.getMenuList()
    }

    override fun getMovieBy6001(): Observable<String> {
        return mDeviceManager.getMovieBy6001()
    }

    /**
     * 获取车牌号
     * @return Observable<CommonInfo>
     */
    override fun getPlateNumber(): Observable<CommonInfo> {
        return mDeviceManager.getPlateNumber()
    }

    override fun getPreviewInfo(): Observable<Boolean> {
        return mDeviceManager.getPreviewInfo()
    }

    override fun getRecTime(): Observable<Int> {
        return mDeviceManager.getRecTime()
    }

    override fun getSdCardStatus(): Observable<CommonInfo> {
        return mDeviceManager.getSdCardStatus()
    }

    override fun getSdInfo(): Observable<SdCardInfo> {
        return mDeviceManager.getSdInfo()
    }

    override fun getSelectedFileSize(): Observable<Long> {
        return mDeviceManager.getSelectedFileSize()
    }

    override fun getSettingInfoList(): Observable<Unit> {
        return mDeviceManager.getSettingInfoList()
    }

    override fun getSupportCmdList(): Observable<Unit> {
        return mDeviceManager.getSupportCmdList()
    }

    override fun getConnectInfoBySsid(ssid: String): Observable<DeviceConnectInfo> {
        return mDeviceManager.getConnectInfoBySsid(ssid)
    }

    /**
     * Returns a plain Boolean at once on the caller's thread, read from the delegate at that
     * moment.
     */
    override fun isRunning(): Boolean {
        return mDeviceManager.isRunning()
    }

    override fun onSocketMessage(): Observable<DashcamResultInfo> {
        return mDeviceManager.onSocketMessage()
    }

    override fun onSocketStart(): Observable<Boolean> {
        return mDeviceManager.onSocketStart()
    }

    override fun onSocketStop() {
        // Stop returns nothing, so unlike onSocketStart, callers cannot wait on its completion
        // through this class.
        mDeviceManager.onSocketStop()
    }

    override fun onStartDownload(listener: DownloadListener): Observable<Int> {
        // The listener is handed straight to the delegate; this class neither stores it nor
        // removes it in onStopDownload.
        return mDeviceManager.onStartDownload(listener)
    }

    override fun onStopDownload(): Observable<Boolean> {
        return mDeviceManager.onStopDownload()
    }

    override fun onViewStateRestored(
            parentFolder: FolderInfo,
            currentFolder: FolderInfo
    ) {
        // Runs synchronously and keeps the same parent-then-current order as getFileList.
        mDeviceManager.onViewStateRestored(parentFolder, currentFolder)
    }

    override fun openAr(): Observable<Boolean> {
        return mDeviceManager.openAr()
    }

    override fun refreshBatteryVoltage(): Observable<VoltageInfo> {
        return mDeviceManager.refreshBatteryVoltage()
    }

    override fun refreshDownloadState(fileInfo: DeviceFileInfo?): Observable<DeviceFileInfo> {
        // fileInfo may be null here and is forwarded without a check.
        return mDeviceManager.refreshDownloadState(fileInfo)
    }

    override fun refreshFileState(data: DeviceFileInfo): Observable<DeviceFileInfo> {
        return mDeviceManager.refreshFileState(data)
    }

    override fun removeDevice(ssid: String, mac: String): Observable<DeviceInfo> {
        return mDeviceManager.removeDevice(ssid, mac)
    }

    override fun reportError() {
        // Takes no argument and returns nothing, so what it reports depends only on state inside
        // the delegate.
        mDeviceManager.reportError()
    }

    override fun requireTcp(): Observable<Int> {
        return mDeviceManager.requireTcp()
    }

    override fun resetData(): Observable<Unit> {
        return mDeviceManager.resetData()
    }

    override fun resetFactory(par: String): Observable<CommonInfo> {
        // par is forwarded unchanged, in the same way as formatSd.
        return mDeviceManager.resetFactory(par)
    }

    override fun saveError(e: Throwable?) {
        // e may be null and is forwarded without a check.
        mDeviceManager.saveError(e)
    }

    override fun saveToAlbum(fileInfo: DeviceFileInfo): Observable<DeviceFileInfo> {
        return mDeviceManager.saveToAlbum(fileInfo)
    }

    override fun setBitrateAdjust(isEnable: Boolean): Observable<CommonInfo> {
        return mDeviceManager.setBitrateAdjust(isEnable)
    }

    override fun setCurCameraPip(curPipStyle: String, pip: Int): Observable<CommonInfo> {
        // curPipStyle and pip are passed through without validation; changePip is the variant that
        // takes no arguments.
        return mDeviceManager.setCurCameraPip(curPipStyle, pip)
    }

    /**
     * 设置设备WiFi
     * @param ssid String
     * @return Observable<CommonInfo>
     */
    override fun setDeviceSSID(ssid: String): Observable<CommonInfo> {
        return mDeviceManager.setDeviceSSID(ssid)
    }

    override fun setFileUseState(useType: Int): Observable<Boolean> {
        return mDeviceManager.setFileUseState(useType)
    }

    override fun setRecordButtonEnable(): Observable<Long> {
        return mDeviceManager.setRecordButtonEnable()
    }

    override fun setRecordState(state: RecordState): Observable<CommonInfo> {
        // The RecordState value is passed exactly as given, and the reply comes back as the
        // delegate's CommonInfo.
        return mDeviceManager.setRecordState(state)
    }

    override fun startLivePreview(): Observable<CommonInfo> {
        return mDeviceManager.startLivePreview()
    }

    override fun stopLivePreview(): Observable<CommonInfo> {
        return mDeviceManager.stopLivePreview()
    }

    /**
     * syncDate : 同步时间给车机
     * @param isAuto Boolean
     * @param date String
     * @param time String
     * @return Observable<CommonInfo>
     */
    override fun syncDate( isAuto: Boolean, date: String, time: String): Observable<CommonInfo> {
        // isAuto, date and time are forwarded together; the date and time strings are not
        // format-checked here, so any format rule belongs to the delegate.
        return mDeviceManager.syncDate(isAuto, date, time)
    }

    override fun syncFile(): Observable<DeviceFileInfo> {
        return mDeviceManager.syncFile()
    }

    override fun syncMobileLanguage(): Observable<CommonInfo> {
        return mDeviceManager.syncMobileLanguage()
    }

    override fun timerHeartBeatData(): Observable<DashcamResultInfo> {
        // The delegate's Observable is returned directly, so any timing of emissions is set up by
        // the delegate and not by this wrapper.
        return mDeviceManager.timerHeartBeatData()
    }

}
