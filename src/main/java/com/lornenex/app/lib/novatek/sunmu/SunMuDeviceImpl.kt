/*
 * Implements the dashcam command set for one device family on top of a Novatek base class. Most
 * methods send a named or numeric command through getCmdParams, parse the XML reply into a model
 * with parserData, and return it as an RxJava Observable. Longer flows chain several requests, for
 * example checkAppState (SSID check, recording time, stop) and getSupportCmdList (message info,
 * WiFi info, device info, welcome state). Shared mutable fields cache SD card presence,
 * picture-in-picture cycling and last setting values between calls. Several helper step objects
 * receive this instance and use its internal members, such as readFile, syncTime, verifyKey and
 * sharedPreferences.
 */
package com.lornenex.app.lib.novatek.sunmu

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.api.DeviceMsgInfoApi
import com.lornenex.app.lib.device.control.createDeviceMsgInfoImpl
import com.lornenex.app.lib.device.control.createFWVersionInfoImpl
import com.lornenex.app.lib.device.control.api.FWVersionInfoApi
import com.lornenex.app.lib.device.db.DashcamDbHelper
import com.lornenex.app.lib.device.db.UserActionInfoDao
import com.lornenex.app.lib.device.exception.VerifyException
import com.lornenex.app.lib.device.factory.api.DeviceActionApi
import com.lornenex.app.lib.device.module.AppState
import com.lornenex.app.lib.device.module.CmdMode
import com.lornenex.app.lib.device.module.CmdWiFiInfo
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DashcamFileDataPackage
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FWVersionInfo
import com.lornenex.app.lib.device.module.PreviewVideoUrlInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.module.SanMenuModuleList
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.app.lib.device.module.SdCardInfo
import com.lornenex.app.lib.device.module.VoltageInfo
import com.lornenex.app.lib.novatek.control.NovatekBaseDeviceImpl
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.net.SocketTimeoutException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.lornenex.app.lib.device.utils.AppHelper
import com.lornenex.app.lib.device.utils.SanDeviceUtils

class SunMuDeviceImpl(builder: AbNetDelegate.Builder) : NovatekBaseDeviceImpl(builder), DeviceActionApi {

    companion object {
        private const val TAG = "SunMuDeviceActionImpl"
    }

    /**
     * Set to true once an SD status reply shows a value other than "0", "3024", "3025" or "3026".
     * While it is true, getSdCardStatus answers locally with status "1" and skips the request. A
     * successful formatSd resets it to false, so the next status query asks the device again.
     */
    private var mSdCardStatus: Boolean = false

    /**
     * Created from the builder on first use. getFWVersion saves the version reply through it,
     * keyed by device MAC and SSID.
     */
    internal val mFWVersionInfoImpl: FWVersionInfoApi by lazy {
        builder.createFWVersionInfoImpl()
    }
    /**
     * getSupportCmdList loads message info through this before any other request in its chain.
     */
    private val mDeviceMsgInfoImpl: DeviceMsgInfoApi by lazy {
        builder.createDeviceMsgInfoImpl()
    }

    /**
     * Table of recorded user actions. reportError reads it on a background thread, so this lazy
     * getter can run off the main thread.
     */
    internal val mUserActionInfoDao: UserActionInfoDao by lazy {
        DashcamDbHelper.getInstance(mContext).getDaoSession().getUserActionInfoDao()
    }

    /**
     * Private "device_info" preferences. verifyKey writes "certification" here only when the
     * device key matches.
     */
    internal val sharedPreferences: SharedPreferences by lazy {
        mContext.getSharedPreferences(
            "device_info",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Upper bound for currentPip in changePip. setCurCameraPip sets it only when isS2 holds for
     * the stored SSID; otherwise it keeps its old value, which starts at 0.
     */
    internal var pipCount = 0

    /**
     * Picture-in-picture index sent as the value of CMD_PIP_STYLE_CHANGE by both changePip and
     * setCurCameraPip.
     */
    internal var currentPip = 0

    /**
     * When this equals "2", changePip sends nothing and returns an empty CommonInfo.
     */
    internal var currentPipStyle = "0"

    /**
     * Last known value per command code. It is filled by getSanDeviceSettingInfo and successful
     * deviceSetting calls. changePip reads key "2002" from it.
     */
    internal var mSettingValue = mutableMapOf<String, String>()

    /**
     * Sends mode.value as the command value and shows the loading indicator.
     */
    override fun changeMode(mode: CmdMode): Observable<CommonInfo> =
        getCmdParams("CMD_MODE_CHANGE", value = mode.value, showLoading = true)
            .map { parserData(CommonInfo::class.java, it.string()) }

    /**
     * Advances currentPip by one, wraps to 0 past pipCount, then on S2 devices skips indices by
     * camera setup and sends the result. Example: pipCount 4, not multi-camera, currentPip 1
     * becomes 2, is bumped to 3, and "3" is sent.
     */
    override fun changePip(): Observable<CommonInfo> {
        return if ("2" == currentPipStyle) Observable.just(CommonInfo())
        else mConnectInfoImpl.queryConnectInfo()
            .flatMap {
                // The increment happens before every range check, so the value sent is never the
                // one changePip started from.
                currentPip++
                if (currentPip > pipCount) {
                    currentPip = 0
                }
                if (SanDeviceUtils.isS2(it.ssid)) {
                    val curr = mSettingValue["2002"]
                    // A single-camera S2 never shows index 2. It jumps straight to 3.
                    if (!CmdCodeSan.isMulCam && currentPip == 2) {
                        currentPip = 3
                    }
                    if (CmdCodeSan.isMulCam) {
                        // Multi-camera with setting 2002 at "0": index 3 becomes 5. Example:
                        // currentPip 2 steps to 3 and is sent as 5.
                        if (curr == "0" && currentPip == 3) {
                            currentPip = 5
                        }
                        // Multi-camera with setting 2002 at "1": indices above 4 wrap to 0 and 2
                        // becomes 3. Example: pipCount 7, currentPip 4 steps to 5 and is sent as
                        // 0.
                        if (curr == "1") {
                            if (currentPip > 4) {
                                currentPip = 0
                            }
                            if (currentPip == 2) {
                                currentPip = 3
                            }
                        }
                    }
                }
                // The index goes out as a decimal string because getCmdParams takes the value as
                // text.
                Observable.just(currentPip.toString())
            }
            .flatMap { mode ->
                getCmdParams("CMD_PIP_STYLE_CHANGE", value = mode, showLoading = true)
            }
            .map { parserData(CommonInfo::class.java, it.string()) }
    }


    /**
     * A recording time of 1 waits 2 seconds before sending stop. Any value above 1 stops at once.
     * A value of 0, or -1 from a parse failure, leaves recording alone. The chain always ends in
     * Unit. It fails with DeviceWifiException when the phone's WiFi is not the stored dashcam's.
     */
    override fun checkAppState(): Observable<Unit> {
        return mConnectInfoImpl.queryConnectInfo()
            .flatMap {
                // The phone's current SSID and the stored connection both go to
                // CheckAppStateSsidCheck, which gates the rest of the chain.
                AppHelper.getInstance(mContext).getCurrentSsid()
                    .flatMap(CheckAppStateSsidCheck(it))
            }
            .flatMap {
                getRecTime()
            }
            .flatMap {
                when (it) {
                    1 -> {
                        Observable.timer(2, TimeUnit.SECONDS)
                            .flatMap { setRecordState(RecordState.STOP) }
                    }

                    else -> {
                        if (it > 1) {
                            setRecordState(RecordState.STOP)
                        } else {
                            Observable.just(CommonInfo())
                        }
                    }
                }
            }
            .flatMap {
                // The stop reply is dropped. Callers only learn that the chain completed.
                Observable.just(Unit)
            }
    }

    /**
     * An empty Observable completes without emitting, so a subscriber's onNext never runs for this
     * device.
     */
    override fun closeAr(): Observable<Boolean> = Observable.empty()

    override fun ctrlLiveQuality(quality: String): Observable<Boolean> {
        return Observable.empty()
    }

    /**
     * Blocks the calling thread on two HTTP calls made with execute(). It sends 4006 with par=0
     * for the path first, then the 4003 request, whose reply is parsed. Any exception yields a
     * default CommonInfo instead of an error.
     */
    override fun deleteRemoteFile(dataSource: String): CommonInfo {
        return try {
            // Only the effect of this request matters, so its body is closed without being read.
            getApi().request("${DeviceConstants.BASE_URL}?custom=1&cmd=4006&par=0&str=$dataSource").execute().body()?.close()
            val xml = getApi().request("${DeviceConstants.BASE_URL}?custom=1&cmd=4003&str=$dataSource").execute().body()
                ?.string()
            parserData(CommonInfo::class.java, xml)
        } catch (e: Exception) {
            e.printStackTrace()
            CommonInfo()
        }
    }

    /**
     * Builds device info from the bundled asset setting/device_info.xml rather than from the
     * device. It fills board, ssId and mac from the phone's current SSID, then
     * DeviceInfoConnectUpdate merges the result with the stored connection.
     */
    override fun deviceInfo(isReset: Boolean): Observable<DeviceInfo> {
        return AppHelper.getInstance(mContext).getCurrentSsid()
            .flatMap { ssid ->
                createObservableOnSubscribe<DeviceInfo> { emitter ->
                    try {
                        val info = parserData(DeviceInfo::class.java, readFile("device_info.xml"))
                        // The checks run in order and the first match wins. Any SSID that matches
                        // none of them is labelled "N2S".
                        when {
                            SanDeviceUtils.isS2(ssid.lowercase()) -> {
                                info.board = "S2"
                            }
                            SanDeviceUtils.isX4S(ssid.lowercase()) -> {
                                info.board = "X4S"
                            }
                            SanDeviceUtils.isN4(ssid.lowercase()) -> {
                                info.board = "N4"
                            }
                            else -> {
                                info.board = "N2S"
                            }
                        }
                        info.ssId = ssid
                        info.createTime = System.currentTimeMillis()
                        // mac holds the SSID, so verifyDevice passes the SSID as the mac part of
                        // the hashed string.
                        info.mac = ssid
                        emitter.onNext(info)
                        emitter.onComplete()
                    } catch (e: Exception) {
                        // A disposed emitter cannot deliver the error, so the failure is only
                        // logged through reportLog.
                        if (emitter.isDisposed) {
                            reportLog(null, e)
                        } else {
                            emitter.onError(e)
                        }
                    }
                }
            }
            .flatMap { info ->
                mConnectInfoImpl.queryConnectInfo()
                    .flatMap(DeviceInfoConnectUpdate(info, isReset, this))
            }
    }

    /**
     * Keep-alive command 12000 runs without token refresh or loading indicator, so it can repeat
     * quietly in the background.
     */
    override fun deviceKeepAlive(par: Int): Observable<CommonInfo> =
        getCmdParams("12000", value = par.toString(), refreshToken = false, showLoading = false)
            .map { parserData(CommonInfo::class.java, it.string()) }

    override fun deviceRestart(): Observable<CommonInfo> =
        getCmdParams("11112", refreshToken = false, showLoading = false)
            .map { parserData(CommonInfo::class.java, it.string()) }

    /**
     * On status "0" the new password is written into the saved connection, then the original
     * device reply is emitted. Any other status passes the reply through and leaves storage
     * unchanged.
     */
    override fun deviceSetPwd(str: String): Observable<CommonInfo> =
        getCmdParams("CMD_SET_SSID_PWD", str = str, showLoading = true)
            .map { parserData(CommonInfo::class.java, it.string()) }
            .flatMap {
                if ("0" == it.status) {
                    mConnectInfoImpl.queryConnectInfo()
                        .flatMap { connectInfo ->
                            connectInfo.password = str
                            mConnectInfoImpl.saveConnectInfo(connectInfo)
                        }
                        .map { _ -> it }
                } else {
                    Observable.just(it)
                }
            }

    /**
     * Caches par under cmd only when the reply status is "0". A failed setting keeps the previous
     * cached value, which changePip may read under "2002".
     */
    override fun deviceSetting(cmd: String, par: String, str: String): Observable<CommonInfo> {
        return getCmdParams(cmd, value = par, str = str, refreshToken = false, showLoading = true)
            .flatMap { body ->
                val info = parserData(CommonInfo::class.java, body.string())
                if ("0" == info.status) {
                    // Only successful replies update the cache, so it reflects values the device
                    // accepted.
                    mSettingValue[cmd] = par
                }
                Observable.just(info)
            }
    }

    override fun deviceTakePicture(): Observable<CommonInfo> {
        // retryCount is shared with setRecordState. Resetting it here gives this request its own
        // budget in retry.
        retryCount = 0
        return getCmdParams("CMD_TRIGGER_RAW", showLoading = true)
            .map { parserData(CommonInfo::class.java, it.string()) }
            .retryWhen(::retry)
    }

    override fun deviceWiFiRestart(): Observable<CommonInfo> =
        getCmdParams("CMD_RESTART_WIFI", value = "1")
            .map { parserData(CommonInfo::class.java, it.string()) }

    override fun disconnectWiFi(): Observable<CommonInfo> =
        getCmdParams("8202", value = "1", refreshToken = false, showLoading = false)
            .map { parserData(CommonInfo::class.java, it.string()) }

    /**
     * A successful format clears the SD cache, so the next getSdCardStatus queries the device.
     */
    override fun formatSd(par: String): Observable<CommonInfo> =
        getCmdParams("CMD_FORMAT_SD", value = par)
            .map {
                val info = parserData(CommonInfo::class.java, it.string())
                if ("0" == info.status) {
                    mSdCardStatus = false
                }
                info
            }

    /**
     * Updates the global CmdCodeSan.isMulCam, which changePip and setCurCameraPip read. A value of
     * "1" sets true and any other non-null value sets false. A missing value keeps the previous
     * flag, and that flag is emitted.
     */
    override fun getCameraMul(): Observable<Boolean> {
        return getCmdParams("3110", refreshToken = true, showLoading = true)
            .map {
                val info = parserData(CommonInfo::class.java, it.string())
                if (info.value != null) {
                    CmdCodeSan.isMulCam = info.value.equals("1")
                }
                CmdCodeSan.isMulCam
            }
    }

    /**
     * Delegates to setAppState(PREVIEW). On X4S SSIDs that runs the internal camera-count query
     * instead of command 3117.
     */
    override fun getCameraNum(): Observable<CommonInfo> {
        return setAppState(AppState.PREVIEW)
    }

    override fun getCurMode(): Observable<CommonInfo> {
        val connectInfo = mConnectInfoImpl.getConnectInfo()
        // If command 3037 is not recorded for this SSID, the result is a local reply with value
        // "-1" and the device is not contacted.
        return if (mDeviceCmdInfoImpl.countCmd("3037", connectInfo.ssid) == 0L) {
            Observable.just(CommonInfo().apply {
                value = "-1"
            })
        } else {
            getCmdParams("3037", refreshToken = false, showLoading = true)
                .map { parserData(CommonInfo::class.java, it.string()) }
        }
    }

    override fun getDeviceSettingInfo(): Observable<Unit> =
        Observable.just(Unit)

    /**
     * Reads SSID and password from the device, looks up the saved connection for that SSID, and
     * lets DeviceWifiInfoRead merge the two.
     */
    override fun getDeviceWiFiInfo(isReset: Boolean): Observable<DeviceConnectInfo> =
        getCmdParams("CMD_SSID_AND_PWD")
            .map { parserData(CmdWiFiInfo::class.java, it.string()) }
            .flatMap {
                mConnectInfoImpl.getConnectInfoBySsid(it.ssid)
                    .flatMap(DeviceWifiInfoRead(this, it, isReset))
            }

    fun getDiskSpace(): Observable<CommonInfo> =
        getCmdParams("CMD_SD_FREE", showLoading = true)
            .map { parserData(CommonInfo::class.java, it.string()) }

    /**
     * The firmware version comes from the reply's string field. It is saved against the MAC of the
     * device record found by the current SSID, using "" when the SSID is null.
     */
    override fun getFWVersion(isReset: Boolean): Observable<FWVersionInfo> =
        getCmdParams("CMD_FW_VERSION")
            .map { parserData(CommonInfo::class.java, it.string()) }
            .flatMap {
                mConnectInfoImpl.queryConnectInfo()
                    .flatMap { c ->
                        mDeviceInfoImpl.getDeviceInfoBySsid(c.ssid ?: "").flatMap { device ->
                            mFWVersionInfoImpl.saveInfo(device.mac, c.ssid, it.string, isReset)
                        }
                    }
            }


    /**
     * Any value that does not parse as an integer, or a missing one, counts as 0 files.
     */
    fun getFileCount(): Observable<Int> =
        getCmdParams("11115", refreshToken = false, showLoading = false)
            .map {
                val ret = parserData(CommonInfo::class.java, it.string())
                var count = 0
                try {
                    count = ret.value.toInt()
                } catch (e: Exception) {
                }
                count
            }

    /**
     * The page range goes in the str parameter as "Begin:x&End:y". Every "&" in the reply is
     * escaped to "&amp;" before parsing, so raw ampersands in file entries do not break the XML
     * parser.
     */
    fun getFileListByPage(begin: Int, end: Int): Observable<DashcamFileDataPackage> =
        getCmdParams("11116", str = "Begin:$begin&End:$end", refreshToken = false, showLoading = false)
            .map { parserData(DashcamFileDataPackage::class.java, it.string().replace("&", "&amp;")) }

    override fun getGPSInfo(): Observable<MutableList<Int>> {
        return Observable.just(mutableListOf())
    }

    /**
     * Sends CMD_WIFI_OPEN first and requests the GPS file list 10015 only after that reply.
     */
    fun getGpsFileList(): Observable<DashcamFileDataPackage> =
        startConnect()
            .flatMap {
                getCmdParams("10015", refreshToken = false, showLoading = true)
                    .map { body -> parserData(DashcamFileDataPackage::class.java, body.string()) }
            }

    override fun getLiveUrl(): Observable<PreviewVideoUrlInfo> =
        getCmdParams("CMD_LIVE_URL", showLoading = true)
            .map { parserData(PreviewVideoUrlInfo::class.java, it.string()) }

    override fun getMenuList(): Observable<Unit> =
        Observable.just(Unit)

    override fun getMovieBy6001(): Observable<String> =
        getCmdParams("6001", refreshToken = false, showLoading = true)
            .map {
                // Returns only the string field of the 6001 reply.
                parserData(CommonInfo::class.java, it.string()).string
            }

    /**
     * Unlike the other list calls, a parse failure here yields an empty package instead of an
     * error.
     */
    fun getParkingFile(): Observable<DashcamFileDataPackage> =
        getCmdParams("8013", refreshToken = false, showLoading = false)
            .map {
                try {
                    parserData(DashcamFileDataPackage::class.java, it.string().replace("&", "&amp;"))
                } catch (e: Exception) {
                    DashcamFileDataPackage()
                }
            }

    override fun getPlateNumber(): Observable<CommonInfo> {
        return getCmdParams("2103", refreshToken = false, showLoading = true)
            .map { parserData(CommonInfo::class.java, it.string()) }
    }

    override fun getPreviewInfo(): Observable<Boolean> {
        return Observable.empty()
    }

    /**
     * Returns the recording time as an Int. A missing or non-numeric value logs the raw XML and
     * yields -1, which checkAppState treats like 0.
     */
    override fun getRecTime(): Observable<Int> {
        return getCmdParams("CMD_RECORDING_TIME")
            .map { ctrl ->
                val xml = ctrl.string()
                try {
                    parserData(CommonInfo::class.java, xml).value.toInt()
                } catch (e: Exception) {
                    reportLog(StringBuilder(xml), e)
                    -1
                }
            }
    }

    /**
     * Same ampersand escaping as the paged list, applied to the full file list reply.
     */
    fun getRemoteFileList(): Observable<DashcamFileDataPackage> =
        getCmdParams("WIFIAPP_CMD_FILELIST", showLoading = true)
            .map { parserData(DashcamFileDataPackage::class.java, it.string().replace("&", "&amp;")) }

    fun getRemotePhotoFileList(): Observable<DashcamFileDataPackage> =
        getCmdParams("11119", refreshToken = false, showLoading = false)
            .map { parserData(DashcamFileDataPackage::class.java, it.string().replace("&", "&amp;")) }

    /**
     * S2 devices are switched to the SETTING app state before CMD_STATUS is read. Other devices go
     * straight to the status request. SanDeviceSettingInfoMapper turns the reply into the emitted
     * map.
     */
    fun getSanDeviceSettingInfo(): Observable<Map<String, String>> =
        mConnectInfoImpl.queryConnectInfo()
            .flatMap {
                if (SanDeviceUtils.isS2(it.ssid)) {
                    setAppState(AppState.SETTING)
                } else {
                    Observable.just(CommonInfo())
                }
            }
            .flatMap {
                getCmdParams("CMD_STATUS", showLoading = true)
                    .flatMap(SanDeviceSettingInfoMapper(this))
            }

    /**
     * Reads the 3110 reply, the same command getCameraMul uses, and passes it with the stored
     * connection to SanMenuListLoader.
     */
    fun getSanMenuList(): Observable<SanMenuModuleList> =
        getCmdParams("3110", refreshToken = false, showLoading = true)
            .map { parserData(CommonInfo::class.java, it.string()) }
            .flatMap {
                mConnectInfoImpl.queryConnectInfo()
                    .flatMap(SanMenuListLoader(this, it))
            }

    /**
     * Queries all menu items with str "all", then SanSettingInfoListLoader combines them with the
     * stored connection.
     */
    fun getSanSettingInfoList(): Observable<SanWiFiMenuInfo> =
        getCmdParams("WIFIAPP_CMD_QUERY_MENUITEM", str = "all", showLoading = true)
            .map { parserData(SanWiFiMenuInfo::class.java, it.string()) }
            .flatMap {
                mConnectInfoImpl.queryConnectInfo()
                    .flatMap(SanSettingInfoListLoader(this, it))
            }

    override fun getSdCardStatus(): Observable<CommonInfo> {
        return if (mSdCardStatus) {
            Observable.just(CommonInfo().apply { status = "1" })
        } else {
            getCmdParams("CMD_SD_STATUS", showLoading = true)
                .map {
                    val info = parserData(CommonInfo::class.java, it.string())
                    // Example: value "1" caches true, so later calls short-circuit. Value "3025"
                    // caches false, so the device is asked again next time.
                    mSdCardStatus =
                        !("0" == info.value) && !("3024" == info.value) && !("3025" == info.value) && !("3026" == info.value)
                    info
                }
        }
    }

    override fun getSdInfo(): Observable<SdCardInfo> {
        val connectInfo = mConnectInfoImpl.getConnectInfo()
        // Command 8018 is used only when it is marked supported for the stored SSID. Otherwise an
        // empty SdCardInfo is emitted.
        return mDeviceCmdInfoImpl.isSupportCmd("8018", connectInfo.ssid)
            .flatMap {
                if (it) {
                    getCmdParams("8018", refreshToken = false, showLoading = false)
                        .map { body ->
                            val items = parserData(CommonInfo::class.java, body.string()).string
                                .split(" ")
                                .filter { item -> item.isNotEmpty() }
                                .map { item -> item.replace("\r", "").replace("\n", "") }
                            val info = SdCardInfo()
                            info.spaceLeft = items[3]
                            // Integer percentage of free space. Example: total "64000" and free
                            // "16000" give 16000*100/64000 = 25.
                            info.spaceRatio =
                                (items[3].toInt() * 100 / items[1].toInt()).toString()
                            info.totaldisk = items[1]
                            info
                        }
                } else {
                    Observable.just(SdCardInfo())
                }
            }
    }

    override fun getSettingInfoList(): Observable<Unit> =
        Observable.just(Unit)

    /**
     * Runs strictly in order: load message info, read WiFi info with reset, read device info with
     * reset, run SupportCmdListStep, then set the WELCOME state. The step's result is re-emitted
     * after the state change.
     */
    override fun getSupportCmdList(): Observable<Unit> =
        mDeviceMsgInfoImpl.loadDeviceMsgInfo()
            .flatMap {
                getDeviceWiFiInfo(true)
            }
            .flatMap { connectInfo ->
                deviceInfo(true)
                    .flatMap(SupportCmdListStep(this, connectInfo))
            }
            .flatMap { unit ->
                setAppState(AppState.WELCOME)
                    .flatMap { Observable.just(unit) }
            }

    /**
     * Parses the SD manager reply directly into SdCardInfo, with the same ampersand escaping as
     * the file lists.
     */
    fun getTFInfo(): Observable<SdCardInfo> =
        getCmdParams("SETTING_SD_CARD_MANAGER", showLoading = true)
            .map { parserData(SdCardInfo::class.java, it.string().replace("&", "&amp;")) }

    override fun openAr(): Observable<Boolean> = Observable.empty()

    /**
     * Emits a default VoltageInfo without contacting the device.
     */
    override fun refreshBatteryVoltage(): Observable<VoltageInfo> = Observable.just(VoltageInfo())

    /**
     * On a new thread, finds the newest user action with cmd "2001", the code setRecordState logs
     * under. It marks that action state 1 with a timestamped message, then logs the newest action
     * with any other command. Exceptions are only printed.
     */
    override fun reportError() {
        Thread {
            try {
                val action =
                    mUserActionInfoDao.queryBuilder()
                        .where(UserActionInfoDao.Properties.Cmd.eq("2001"))
                        .orderDesc(UserActionInfoDao.Properties.CreateTime).limit(1)
                        .unique()
                action?.let {

                    // LocalDateTime needs API 26. The SDK check below keeps older devices on the
                    // epoch-millisecond branch.
                    @RequiresApi(Build.VERSION_CODES.O)
                    fun formattedNow(): String {
                        val current = LocalDateTime.now()
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        return current.format(formatter)
                    }
                    it.content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        "检测到当前指令[${it.cmd}]发送后未收到通知,触发时间:${formattedNow()}"
                    } else {
                        "检测到当前指令[${it.cmd}]发送后未收到通知,触发时间:${Date().time}"
                    }
                    it.state = 1
                    mUserActionInfoDao.update(it)
                    Log.w("状态异常", it.toString())
                }
                val latestOtherAction = mUserActionInfoDao.queryBuilder()
                    .where(UserActionInfoDao.Properties.Cmd.notEq("2001"))
                    .orderDesc(UserActionInfoDao.Properties.CreateTime).limit(1)
                    .unique()
                Log.w("socket log", latestOtherAction?.toString() ?: "null")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Answers 1 when the stored device's board is "E2" or "E3". It answers 0 for any other board
     * or a null board.
     */
    override fun requireTcp(): Observable<Int> =
        mConnectInfoImpl.queryConnectInfo()
            .flatMap {
                mDeviceInfoImpl.getDeviceInfoBySsid(it.ssid)
            }
            .flatMap {
                createObservableOnSubscribe<Int> { emitter ->
                    try {
                        if (it.board == null) {
                            emitter.onNext(0)
                        } else {
                            val value = when (it.board) {
                                "E2" -> 1
                                "E3" -> 1
                                else -> 0
                            }
                            emitter.onNext(value)
                        }
                        emitter.onComplete()
                    } catch (e: Exception) {
                        if (emitter.isDisposed) {
                            reportLog(null, e)
                        } else {
                            emitter.onError(e)
                        }
                    }
                }
            }

    override fun resetFactory(par: String): Observable<CommonInfo> {
        return getCmdParams("CMD_RESET_DVR", value = par)
            .map { parserData(CommonInfo::class.java, it.string()) }
    }

    /**
     * Enabled sends value "8001" and disabled sends "8000".
     */
    override fun setBitrateAdjust(isEnable: Boolean): Observable<CommonInfo> =
        getCmdParams("CMD_BRC_FW_ADJUST", value = if (isEnable) "8001" else "8000")
            .map { parserData(CommonInfo::class.java, it.string()) }

    /**
     * Sets currentPip directly and, on S2 only, sets the wrap bound that changePip uses. Style "0"
     * gives 7, or 4 without multi-camera. Style "1" gives 4 and any other style gives 1.
     * currentPipStyle is not changed here.
     */
    override fun setCurCameraPip(curPipStyle: String, pip: Int): Observable<CommonInfo> {
        currentPip = pip
        if (SanDeviceUtils.isS2(mConnectInfoImpl.getConnectInfo().ssid)) {
            if ("0" == curPipStyle) {
                pipCount = 7
                if (!CmdCodeSan.isMulCam) {
                    pipCount = 4
                }

            } else if ("1" == curPipStyle) {
                pipCount = 4
            } else {
                pipCount = 1
            }
        }
        return getCmdParams("CMD_PIP_STYLE_CHANGE", value = "$currentPip", showLoading = true)
            .map { parserData(CommonInfo::class.java, it.string()) }
    }

    /**
     * Same pattern as deviceSetPwd: on status "0" the new SSID is saved into the stored connection
     * before the reply is emitted.
     */
    override fun setDeviceSSID(ssid: String): Observable<CommonInfo> =
        getCmdParams("CMD_SET_SSID", str = ssid, showLoading = true)
            .map { parserData(CommonInfo::class.java, it.string()) }
            .flatMap {
                if ("0" == it.status) {
                    mConnectInfoImpl.queryConnectInfo()
                        .flatMap { connectInfo ->
                            connectInfo.ssid = ssid
                            mConnectInfoImpl.saveConnectInfo(connectInfo)
                        }
                        .map { _ -> it }
                } else {
                    Observable.just(it)
                }
            }

    /**
     * Emits once after 1.5 seconds, wrapped by the base class's start.
     */
    override fun setRecordButtonEnable(): Observable<Long> =
        start(Observable.timer(1500L, TimeUnit.MILLISECONDS))

    override fun setRecordState(state: RecordState): Observable<CommonInfo> {
        retryCount = 0
        // The state value is sent as a decimal string. The raw reply is logged with saveLog under
        // "2001" before parsing, and timeouts are retried through retry.
        return getCmdParams("CMD_RECORD_TOGGLE", value = state.value.toString(), showLoading = true)
            .map {
                val xml = it.string()
                saveLog("2001", xml)
                parserData(CommonInfo::class.java, xml)
            }
            .retryWhen(::retry)
    }

    override fun startConnect(): Observable<CommonInfo> {
        return getCmdParams("CMD_WIFI_OPEN")
            .map { parserData(CommonInfo::class.java, it.string()) }
    }

    override fun startLivePreview(): Observable<CommonInfo> =
        Observable.just(CommonInfo())

    override fun stopConnect(): Observable<CommonInfo> =
        getCmdParams("CMD_WIFI_CLOSE")
            .map { parserData(CommonInfo::class.java, it.string()) }

    override fun stopLivePreview(): Observable<CommonInfo> =
        Observable.just(CommonInfo())

    /**
     * Counts recorded 3104 commands for the stored SSID. GmtParStep maps the phone's current SSID,
     * and SyncDateStep, given the count and this instance, sends the update.
     */
    override fun syncDate(
        isAuto: Boolean,
        date: String,
        time: String
    ): Observable<CommonInfo> {
        val connectInfo = mConnectInfoImpl.getConnectInfo()
        val find = mDeviceCmdInfoImpl.countCmd("3104", connectInfo.ssid)
        return AppHelper.getInstance(mContext).getCurrentSsid()
            .flatMap(GmtParStep)
            .flatMap(SyncDateStep(find, this))
    }


    override fun syncMobileLanguage(): Observable<CommonInfo> = Observable.just(CommonInfo())

    override fun clearException() {

    }

    override fun saveError(e: Throwable?) {

    }

    ///////////////////////////private method///////////////////////////////
    private fun getInternalCameraNum(): Observable<CommonInfo> =
        getCmdParams("3110", refreshToken = false, showLoading = true)
            .flatMap { rxJavaParserData(CommonInfo::class.java, it, false) }
            .flatMap {
                AppHelper.getInstance(mContext).getCurrentSsid()
                    .flatMap(InternalCameraNumHandler(it, this))
            }

    /**
     * Returns the lowercase 32-character hex MD5 of the UTF-8 bytes, or null when MD5 is
     * unavailable.
     */
    private fun getMd5(s: String): String? {
        try {
            // Create MD5 Hash
            val digest = MessageDigest
                .getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes "ff". The
                // loop pads one digit, so 10 becomes "0a".
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2)
                    h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Copies assets/setting/<fileName> into memory in 10 KB chunks and decodes it with the
     * platform default charset. Any failure prints the error and returns null.
     */
    internal fun readFile(fileName: String): String? {
        val bd = ByteArrayOutputStream()
        try {
            val buffer = ByteArray(10240)
            val inputStream =
                mContext
                    .assets
                    .open("setting/$fileName")
            var len = 0
            while (inputStream.read(buffer).also { len = it } != -1) {
                bd.write(buffer, 0, len)
            }
            inputStream.close()
            return bd.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Retries only SocketTimeoutException, after a 2 ms timer, while the shared retryCount is
     * below 3. The count is 0, 1 and 2 for the three retries, and the fourth timeout is passed on.
     * Other errors are passed on immediately.
     */
    private fun retry(throwable: Observable<Throwable>): Observable<Serializable> {
        return throwable.flatMap {
            if (retryCount++ < 3) {
                if (it is SocketTimeoutException) {
                    Observable.timer(2, TimeUnit.MILLISECONDS)
                } else {
                    Observable.error(it)
                }
            } else {
                Observable.error(it)
            }
        }
    }

    /**
     * X4S devices do not receive command 3117. They run the camera-count query instead, whatever
     * state was requested.
     */
    private fun setAppState(state: AppState): Observable<CommonInfo> {
        if (SanDeviceUtils.isX4S(mConnectInfoImpl.getConnectInfo().ssid)) {
            return getInternalCameraNum()
        }
        return getCmdParams("3117", value = state.value.toString(), refreshToken = false, showLoading = false)
            .map { parserData(CommonInfo::class.java, it.string()) }
    }

    internal fun syncTime(parValue: String): Observable<CommonInfo> {
        var m_strTime = ""
        // Sends only the phone's current time of day as "HH:mm:ss". parValue is not used in
        // building the request.
        m_strTime = SimpleDateFormat("HH:mm:ss", Locale.CHINESE).format(
            Date()
        )
        return getCmdParams("CMD_SET_TIME", str = m_strTime, showLoading = true)
            .map { parserData(CommonInfo::class.java, it.string()) }
    }

    /**
     * Fails with VerifyException when the device info has no cmd. Otherwise it sends the current
     * Unix time in seconds and checks the device's returned value with verifyKey.
     */
    private fun verifyDevice(): Observable<Boolean> =
        deviceInfo(isReset = true)
            .flatMap {
                if (it.cmd == null) {
                    Observable.error(VerifyException("设备验证失败,原因：无法获取设备详情"))
                } else {
                    val timeStamp = (Date().time / 1000).toInt()
                    getCmdParams(
                        "CMD_DEVICE_AUTTHORIZED",
                        value = "$timeStamp"
                    )
                        .map { body -> parserData(CommonInfo::class.java, body.string()) }
                        .flatMap { c ->
                            verifyKey(it.mac, timeStamp, c.value)
                        }
                }
            }

    /**
     * Rebuilds the expected key from timestamp, MAC and the manifest API key and compares it with
     * deviceKey. A match stores "certification" and emits true, and a mismatch emits false. Errors
     * surface as VerifyException.
     */
    internal fun verifyKey(mac: String, timeStamp: Int, deviceKey: String): Observable<Boolean> =
        createObservableOnSubscribe<Boolean> { emitter ->
            try {
                val akm = try {
                    mContext.packageManager.getApplicationInfo(
                        mContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    emitter.onError(e)
                    return@createObservableOnSubscribe
                }
                val appKey = akm.metaData.getString("com.lornenex.dvr.API_KEY")
                // A missing or empty API_KEY meta-data ends with a configuration error that names
                // the manifest entry.
                if ((appKey == null) or ((appKey?.length ?: 0) == 0)) {
                    emitter.onError(
                        VerifyException(
                            "       \n" +
                                    "请在AndroidManifest.xml中配置" +
                                    "<meta-data android:name=\"com.lornenex.dvr.API_KEY\" android:value=\"你的appkey\" /> "
                        )
                    )
                } else {
                    appKey?.let {
                        // The suffix starts at timeStamp mod key length. Example: timestamp 1000
                        // and a 32-character key give index 8.
                        val suffix = it.substring(timeStamp % it.length)
                        val tmp = "$timeStamp$mac$suffix"
                        val md5Hex = getMd5(tmp)
                        md5Hex?.let { md5 ->
                            // Interleave the digest with the first 16 characters of the app key
                            val sb = StringBuilder()
                            // Each of the 16 steps appends digest char 2i, key char i and digest
                            // char 2i+1, building a 48-character string.
                            for (i in 0..15) {
                                sb.append(md5[i * 2]).append(appKey[i]).append(md5[i * 2 + 1])
                            }
                            val ok = sb.toString() == deviceKey
                            if (ok) {
                                sharedPreferences.edit().putBoolean("certification", ok).apply()
                                emitter.onNext(ok)
                            } else {
                                emitter.onNext(false)
                            }
                        }
                    }
                }
                emitter.onComplete()
            } catch (e: Exception) {
                // Any other exception becomes a generic VerifyException, and the original cause is
                // not attached.
                emitter.onError(VerifyException("设备验证失败"))
            }
        }
}
