/*
 * Maps each DeviceActionApi call onto a numbered dashcam command: most go through cmd, which reads
 * the reply as CommonInfo, and the rest call execute with their own reply type. Chained calls use
 * flatMap, so each command is sent only after the previous one emits, and an error ends the chain.
 * Replies that change the connection, device, command or firmware records are written back through
 * their stores. currentPip, shared by changePip and setCurCameraPip, is the only field this class
 * changes.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.control.createFWVersionInfoImpl
import com.lornenex.app.lib.device.control.api.FWVersionInfoApi
import com.lornenex.app.lib.device.exception.SdCardRemovedException
import com.lornenex.app.lib.device.factory.api.DeviceActionApi
import com.lornenex.app.lib.device.module.CmdMode
import com.lornenex.app.lib.device.module.CmdWiFiInfo
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DashcamCmdDataPackage
import com.lornenex.app.lib.device.module.DashcamMenuDataPackage
import com.lornenex.app.lib.device.module.DashcamMenuOptionDataPackage
import com.lornenex.app.lib.device.module.DashcamMenuValueInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FWVersionInfo
import com.lornenex.app.lib.device.module.GPSInfo
import com.lornenex.app.lib.device.module.PreviewVideoUrlInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.module.SdCardInfo
import com.lornenex.app.lib.device.module.VoltageInfo
import com.lornenex.app.lib.novatek.control.NovatekBaseDeviceImpl
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The Novatek family's device commands, as NovatekControlImpl sends them, under the manager's
 * signatures.
 */
class NovatekDeviceAction(builder: AbNetDelegate.Builder) : NovatekBaseDeviceImpl(builder), DeviceActionApi {

    private val mFWVersionInfoImpl: FWVersionInfoApi by lazy { builder.createFWVersionInfoImpl() }

    /** Camera shown in the live view; changePip steps through the camera count. */
    private var currentPip = 0

    /**
     * The shared path for each command whose reply is read as CommonInfo; par and str are passed
     * to execute unchanged.
     */
    private fun cmd(cmd: String, par: String? = null, str: String? = null): Observable<CommonInfo> =
        execute(cmd, par, str, CommonInfo::class.java)

    override fun changeMode(mode: CmdMode): Observable<CommonInfo> = cmd("3001", mode.value)

    override fun changePip(): Observable<CommonInfo> =
        getCameraNum().flatMap {
            // A missing or non-numeric camera count is taken as one camera.
            val count = it.value?.toIntOrNull() ?: 1
            // Steps to the next camera and wraps round: with 2 cameras, pip 0 becomes 1 and then 0
            // again. A reported count of 0 is raised to 1, so the modulo never divides by zero and
            // the pip stays 0.
            currentPip = (currentPip + 1) % count.coerceAtLeast(1)
            cmd("3028", currentPip.toString())
        }

    /** A dashcam found recording is stopped, so that commands reach it. */
    override fun checkAppState(): Observable<Unit> =
        getRecTime().flatMap {
            // getRecTime gives -1 when the reply holds no number, so only a positive time sends
            // the stop; the stop's reply is mapped to Unit to match the other branch.
            if (it > 0) setRecordState(RecordState.STOP).map { } else Observable.just(Unit)
        }

    /**
     * Any status other than -256 counts as success, including a missing status.
     */
    override fun closeAr(): Observable<Boolean> = cmd("2230", "0").map { it.status != "-256" }

    override fun openAr(): Observable<Boolean> = cmd("2230", "1").map { it.status != "-256" }

    /** Recording stops while the live quality changes and starts again after. */
    override fun ctrlLiveQuality(quality: String): Observable<Boolean> =
        setRecordState(RecordState.STOP)
            .flatMap { cmd("2233", quality) }
            .flatMap { setRecordState(RecordState.START) }
            .map { true }

    override fun deleteRemoteFile(dataSource: String): CommonInfo = deleteSdCardFile(dataSource)

    /** The dashcam's info (8004), stored under the WiFi name in use. */
    override fun deviceInfo(isReset: Boolean): Observable<DeviceInfo> =
        execute("8004", clazz = DeviceInfo::class.java).flatMap { info ->
            info.ssId = mConnectInfoImpl.getConnectInfo().ssid
            // The record is stamped with the current time before it replaces the stored one.
            info.createTime = System.currentTimeMillis()
            mDeviceInfoImpl.resetDeviceInfo(info)
        }

    override fun deviceKeepAlive(par: Int): Observable<CommonInfo> = cmd("3016")

    /**
     * Sends the same command and par as deviceWiFiRestart.
     */
    override fun deviceRestart(): Observable<CommonInfo> = cmd("3018", "1")

    /**
     * The new password is saved into the stored connection only when the dashcam answers status 0;
     * any other reply is passed on and nothing is saved.
     */
    override fun deviceSetPwd(str: String): Observable<CommonInfo> =
        cmd("3004", str = str).flatMap { info ->
            if (info.status == "0") {
                val connectInfo = mConnectInfoImpl.getConnectInfo()
                connectInfo.password = str
                mConnectInfoImpl.saveConnectInfo(connectInfo).map { info }
            } else {
                Observable.just(info)
            }
        }

    override fun deviceSetting(cmd: String, par: String, str: String): Observable<CommonInfo> = cmd(cmd, par, str)

    override fun deviceTakePicture(): Observable<CommonInfo> = cmd("2017")

    override fun deviceWiFiRestart(): Observable<CommonInfo> = cmd("3018", "1")

    override fun disconnectWiFi(): Observable<CommonInfo> = stopConnect()

    override fun formatSd(par: String): Observable<CommonInfo> = cmd("3010", par)

    /**
     * True only when the dashcam reports more than one camera; a missing or non-numeric count
     * reads as 1, which gives false.
     */
    override fun getCameraMul(): Observable<Boolean> = getCameraNum().map { (it.value?.toIntOrNull() ?: 1) > 1 }

    override fun getCameraNum(): Observable<CommonInfo> = cmd("8073")

    override fun getCurMode(): Observable<CommonInfo> = cmd("3037")

    /** The current value of each setting (3014). */
    override fun getDeviceSettingInfo(): Observable<Unit> =
        execute("3014", clazz = DashcamMenuValueInfo::class.java).map { }

    /** The dashcam's WiFi name and password (3029), stored as the connection in use. */
    override fun getDeviceWiFiInfo(isReset: Boolean): Observable<DeviceConnectInfo> =
        execute("3029", clazz = CmdWiFiInfo::class.java).flatMap { wifi ->
            val connectInfo = mConnectInfoImpl.getConnectInfo()
            // A reply without SSID keeps the stored name, but the password is replaced even when
            // the reply has none.
            if (wifi.SSID != null) {
                connectInfo.ssid = wifi.SSID
            }
            connectInfo.password = wifi.PASSPHRASE
            // isReset chooses between resetConnectInfo and saveConnectInfo, and the emitted
            // DeviceConnectInfo comes from that store call.
            if (isReset) mConnectInfoImpl.resetConnectInfo(connectInfo) else mConnectInfoImpl.saveConnectInfo(connectInfo)
        }

    /** The firmware version (3012), stored for the dashcam in use with the MAC its info (8004) gave. */
    override fun getFWVersion(isReset: Boolean): Observable<FWVersionInfo> =
        cmd("3012").flatMap {
            val connectInfo = mConnectInfoImpl.getConnectInfo()
            // The firmware string from 3012 is saved with the MAC of the device record stored
            // under the current WiFi name.
            mDeviceInfoImpl.getDeviceInfoBySsid(connectInfo.ssid ?: "").flatMap { device ->
                mFWVersionInfoImpl.saveInfo(device.mac, connectInfo.ssid, it.string, isReset)
            }
        }

    /**
     * Emits the SNR values of the GPS reply, or an empty list when the reply holds no list.
     */
    override fun getGPSInfo(): Observable<MutableList<Int>> =
        execute("2217", clazz = GPSInfo::class.java).map { it.list?.snr?.toMutableList() ?: mutableListOf() }

    override fun getLiveUrl(): Observable<PreviewVideoUrlInfo> =
        execute("2019", clazz = PreviewVideoUrlInfo::class.java)

    /** The setting tree (8200). */
    override fun getMenuList(): Observable<Unit> = execute("8200", clazz = DashcamMenuDataPackage::class.java).map { }

    /**
     * Emits an empty string without contacting the dashcam.
     */
    override fun getMovieBy6001(): Observable<String> = Observable.just("")

    override fun getPlateNumber(): Observable<CommonInfo> = cmd("2204")

    /**
     * True only for status "1"; any other status, or none, gives false.
     */
    override fun getPreviewInfo(): Observable<Boolean> = cmd("2231").map { it.status == "1" }

    /** Seconds recorded so far (2016); -1 when the reply holds no number. */
    override fun getRecTime(): Observable<Int> = cmd("2016").map { it.value?.toIntOrNull() ?: -1 }

    /** Value 0, or 3024 and above, means the dashcam has no usable card. */
    override fun getSdCardStatus(): Observable<CommonInfo> =
        cmd("3024").map {
            // A missing or non-numeric value reads as 0 and so also raises SdCardRemovedException.
            // For example, 1 passes, while 0 and 3025 both fail.
            val value = it.value?.toIntOrNull() ?: 0
            if (value == 0 || value >= 3024) throw SdCardRemovedException()
            it
        }

    /**
     * Emits a fresh SdCardInfo without asking the dashcam, so all three space fields are null.
     */
    override fun getSdInfo(): Observable<SdCardInfo> = Observable.just(SdCardInfo())

    /** The option list of every setting (3031, str all). */
    override fun getSettingInfoList(): Observable<Unit> =
        execute("3031", str = "all", clazz = DashcamMenuOptionDataPackage::class.java).map { }

    /** The commands the dashcam supports (3002), stored under the WiFi name in use. */
    override fun getSupportCmdList(): Observable<Unit> =
        execute("3002", clazz = DashcamCmdDataPackage::class.java).flatMap {
            mDeviceCmdInfoImpl.buildSupport(it.cmd, mConnectInfoImpl.getConnectInfo().ssid)
        }

    override fun refreshBatteryVoltage(): Observable<VoltageInfo> = execute("2227", clazz = VoltageInfo::class.java)

    override fun reportError() {
    }

    /** Boards E2, E3 and N5 play the live stream over TCP (1), the others over UDP (0). */
    override fun requireTcp(): Observable<Int> =
        Observable.fromCallable { if (mDeviceInfoImpl.getDeviceInfo().board in listOf("E2", "E3", "N5")) 1 else 0 }

    override fun resetFactory(par: String): Observable<CommonInfo> = cmd("3011", par)

    override fun setBitrateAdjust(isEnable: Boolean): Observable<CommonInfo> = cmd(if (isEnable) "8001" else "8000")

    override fun setCurCameraPip(curPipStyle: String, pip: Int): Observable<CommonInfo> {
        // Storing the pip here makes the next changePip step on from the chosen camera: with 2
        // cameras, pip 1 goes next to 0.
        currentPip = pip
        return cmd("3028", pip.toString())
    }

    override fun setDeviceSSID(ssid: String): Observable<CommonInfo> = cmd("3003", str = ssid)

    /** The record button is enabled again 1.5 s after a record command. */
    override fun setRecordButtonEnable(): Observable<Long> = start(Observable.timer(1500L, TimeUnit.MILLISECONDS))

    override fun setRecordState(state: RecordState): Observable<CommonInfo> = cmd("2001", state.value.toString())

    /** Tells the dashcam an app is connected (8301 par 1). */
    override fun startConnect(): Observable<CommonInfo> = cmd("8301", "1")

    override fun stopConnect(): Observable<CommonInfo> = cmd("8301", "0")

    override fun startLivePreview(): Observable<CommonInfo> = cmd("2015", "1")

    override fun stopLivePreview(): Observable<CommonInfo> = cmd("2015", "0")

    /** Sets the dashcam's GMT offset (8201), date (3005) and time (3006); empty ones take now. */
    override fun syncDate(isAuto: Boolean, date: String, time: String): Observable<CommonInfo> {
        val now = Date()
        // The phone's zone offset at this instant, in minutes, so daylight saving is included.
        val offset = TimeZone.getDefault().getOffset(now.time) / 60000
        // A sign, then the hours and minutes of the absolute offset: 330 gives +05:30, -210 gives
        // -03:30 and 0 gives +00:00.
        val gmt = String.format(Locale.ENGLISH, "%s%02d:%02d", if (offset < 0) "-" else "+", Math.abs(offset) / 60, Math.abs(offset) % 60)
        // A date or time the caller gives is sent as given; only an empty one falls back to the
        // phone's clock, read once, so the date and time agree.
        val day = date.ifEmpty { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now) }
        val clock = time.ifEmpty { SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now) }
        // The offset, date and time are sent in that order, each only after the previous reply; an
        // error stops the rest, and the time command's reply is emitted.
        return cmd("8201", str = gmt)
            .flatMap { cmd("3005", str = day) }
            .flatMap { cmd("3006", str = clock) }
    }

    /**
     * Emits an empty CommonInfo without contacting the dashcam.
     */
    override fun syncMobileLanguage(): Observable<CommonInfo> = Observable.just(CommonInfo())

    override fun clearException() {
    }

    override fun saveError(e: Throwable?) {
        // A null error is ignored; any other error is reported with no log text.
        e?.let { reportLog(null, it) }
    }
}
