/*
 * Controls a Wi-Fi dashcam by sending numbered commands, either through execute (returns an
 * Observable) or executeSync (returns the result directly); several operations exist in both
 * forms. The device variant is picked only from the connected SSID through SanDeviceUtils (S2,
 * X4S, N4, else a default branch). That choice sets the command sequence, the camera counts and
 * which bundled XML under the assets setting folder is parsed. getSupportCmdList fills
 * mSettingValue and the shared CmdCodeSan flags, and later calls depend on them: the
 * camera-cycling methods read mSettingValue["2002"] and CmdCodeSan.isMulCam, which getCameraMul,
 * getSunMuSettingList and the internal camera count calls refresh. currentPip and pipCount carry
 * state from setCurCameraPip to each later camera switch.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.control.api.DeviceMsgInfoApi
import com.lornenex.app.lib.device.control.BaseControl
import com.lornenex.app.lib.device.module.AppState
import com.lornenex.app.lib.device.module.CmdWiFiInfo
import com.lornenex.app.lib.device.module.DashcamCmdDataPackage
import com.lornenex.app.lib.device.module.DashcamFWVersionInfo
import com.lornenex.app.lib.device.module.DashcamInfo
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.SanMenuModuleList
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.app.lib.device.module.SanWiFiMenuValueInfo
import com.lordenor.lib.bean.WifiConnectedInfo
import com.lordenor.lib.cache.SharedPreferencesProvider
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.w3c.dom.Element
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import wifi.NetworkManager
import wifi.SanDeviceUtils

/**
 * Gets execute, executeSync, mContext and the m...Impl helpers from BaseControl; the builder is
 * also kept so mDeviceMsgInfoImpl can be created on first use.
 */
class SunMuControlImpl(builder: AbNetDelegate.Builder) : BaseControl(builder) {
    /**
     * Becomes true once a card status reply holds a value other than "0", "3024", "3025" or
     * "3026". After that, both card status methods return a made-up status "1" without contacting
     * the device again for the life of this object.
     */
    private var mSdCardStatus = false

    /**
     * Built on first access, which happens at the start of getSupportCmdList.
     */
    private val mDeviceMsgInfoImpl: DeviceMsgInfoApi by lazy {
         createMDeviceMsgInfoImpl(builder)
    }

    /**
     * Index sent as the parameter of command 3028. The camera-cycling methods increment it and
     * wrap it to 0 once it exceeds pipCount.
     */
    var currentPip = 0

    /**
     * Upper bound for currentPip before wrapping. Only setCurCameraPip on S2 and
     * getInternalCameraNumSync on multi-camera X4S set it here. While it is still 0, each step
     * goes 1 > 0 and wraps straight back to 0.
     */
    var pipCount = 0

    /**
     * Only "2" is tested in this class: with that value both camera-cycling methods return an
     * empty DashcamResultInfo and send nothing.
     */
    var currentPipStyle = "0" //0-多画面 1-画中画 2-全屏


    /**
     * Filled from the CMD elements of the 6002 reply, keyed by the code attribute. Entries are
     * overwritten but never removed, so a repeated code keeps its last value.
     */
    var mSettingValue = mutableMapOf<String/*cmd*/, String/*value*/>()

    /**
     * Runs four stages strictly in order: device message query, supported command list via 3002,
     * optional settings read via 6002, and switching the app state to WELCOME. Each stage starts
     * only after the previous one emits, so a failure anywhere ends the chain.
     */
    override fun getSupportCmdList(): Observable<Unit> {
        return mDeviceMsgInfoImpl.queryDeviceMsg()
            .flatMap {
                // The message query's value is ignored; only its completion gates this request.
                execute("3002", clazz = DashcamCmdDataPackage::class.java)
            }
            .flatMap { dcdp: DashcamCmdDataPackage ->
                CmdCodeSan.supportSocketForSunMu = dcdp.cmd.contains("6002")
                // supportSocketForSunMu was just set from the 3002 list, so the next stage asks
                // for 6002 only if the device listed it.
                val dashCamInfo = mDashcamInfoImpl.getCurrentDashcamInfo()
                // Without an SSID the command list is not stored and an empty string is passed on;
                // the next stage ignores what it receives.
                if (dashCamInfo.ssId == null) {
                    dashCamInfo.toString()
                    Observable.just("")
                } else {
                    // The list is stored under the device's SSID, which is what later findCmdId
                    // lookups for 3037 and 3104 search.
                    mDashcamCmdInfoImpl.saveCmdList(dcdp.cmd, dashCamInfo.ssId)
                }
            }
            .flatMap {
                // Devices that did not list 6002 skip the settings read and keep whatever
                // mSettingValue already held.
                if (CmdCodeSan.supportSocketForSunMu) {
                    execute("6002", clazz = DashcamResultInfo::class.java)
                        .flatMap { result ->
                            if (result.status == "0") {
                                // Parses the reply's string field as UTF-8 XML. The
                                // disallow-doctype-decl feature makes the parse throw on any
                                // DOCTYPE, which fails the whole stage.
                                createObservableOnSubscribe<Any> { emitter: ObservableEmitter<Any> ->
                                    try {
                                        val factory = DocumentBuilderFactory.newInstance()
                                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                                        val nodeList = factory.newDocumentBuilder().parse(
                                            ByteArrayInputStream(
                                                result.string!!.toByteArray(
                                                    Charset.forName("utf8")
                                                )
                                            )
                                        ).getElementsByTagName("CMD")
                                        // Each element is read in its own try, so one bad entry is
                                        // logged and skipped while the others still land in the
                                        // map. Example: <CMD code="2002" value="1"/> stores "1"
                                        // under "2002", which the camera-cycling methods later
                                        // read.
                                        for (i in 0 until nodeList.length) {
                                            try {
                                                val element = nodeList.item(i) as Element
                                                mSettingValue[element.getAttribute("code")] =
                                                    element.getAttribute("value")
                                            } catch (e: Exception) {
                                                reportLog(null, e)
                                            }
                                        }
                                        // Unit is emitted once, after every element has been
                                        // handled.
                                        emitter.onNext(Unit)
                                        emitter.onComplete()
                                    } catch (e: Exception) {
                                        // If the subscriber has already been disposed, the error
                                        // is only logged instead of being passed to onError; the
                                        // other emitters in this class use the same pattern.
                                        if (emitter.isDisposed) {
                                            reportLog(null, e)
                                        } else {
                                            emitter.onError(e)
                                        }
                                    }
                                }
                            } else {
                                // A status other than "0" skips parsing and goes to parserResult.
                                parserResult(result, null)
                            }
                        }
                } else {
                    // The value carried forward is not used by the final stage.
                    Observable.just(Unit)
                }
            }
            .flatMap {
                // The state reply is swapped for Unit. On X4S, setAppState sends 3110 instead of
                // 3117.
                setAppState(AppState.WELCOME).flatMap { Observable.just(Unit) }
            }
    }

    /**
     * Builds a DashcamInfo by parsing the bundled device_info.xml, not from a device reply. It
     * then stamps the result with the current Wi-Fi connection details and saves it through
     * mDashcamInfoImpl.
     */
    override fun deviceInfo(): Observable<DashcamInfo> {
        return NetworkManager.getInstance(mContext).getWifiConnectedInfo().flatMap { connectedInfo: WifiConnectedInfo ->
            createObservableOnSubscribe<DashcamInfo> { emitter ->
                try {
                    val dashcamInfo =
                        parserData(DashcamInfo::class.java, readFile("device_info.xml"))

                    // Lowercased only for matching; ssId below keeps the SSID's original case.
                    val ssid = connectedInfo.ssid.lowercase()
                    // The checks run in order and the first match wins. An SSID matching none of
                    // them is labelled N2S.
                    dashcamInfo.board = when {
                        SanDeviceUtils.isS2(ssid) -> {
                            "S2"
                        }

                        SanDeviceUtils.isX4S(ssid) -> {
                            "X4S"
                        }

                        SanDeviceUtils.isN4(ssid) -> {
                            "N4"
                        }

                        else -> {
                            "N2S"
                        }
                    }
                    dashcamInfo.ssId = connectedInfo.ssid
                    // Records when the info was built, from the phone clock in milliseconds.
                    dashcamInfo.createTime = System.currentTimeMillis()
                    dashcamInfo.mac =
                        connectedInfo.bssid

                    emitter.onNext(dashcamInfo)
                    emitter.onComplete()
                } catch (e: Exception) {
                    if (emitter.isDisposed) {
                        reportLog(null, e)
                    } else {
                        emitter.onError(e)
                    }
                }
            }
        }.flatMap {
            // ssId is replaced again, this time with the SSID held by mConnectInfoImpl, before the
            // object is saved.
            it.ssId = mConnectInfoImpl.getConnectInfo().ssid
            mDashcamInfoImpl.saveDashcamInfo(it)
        }
    }

    /**
     * Reads a text asset under setting/ in 10 KB chunks and returns it as a String, decoded with
     * ByteArrayOutputStream's default charset. Returns null when opening or reading throws;
     * callers pass the result straight to parserData.
     */
    private fun readFile(fileName: String) =
        try {
            val buf = ByteArray(1024 * 10)
            val builder = ByteArrayOutputStream()
            //获取assets资源管理器
            val assetManager = mContext.assets
            //通过管理器打开文件并读取
            val inputStream = assetManager.open("setting/${fileName}")
            var len: Int
            // read returns -1 at end of stream. Each pass copies exactly len bytes, so a short
            // final read does not append stale buffer bytes.
            while ((inputStream.read(buf)).also { len = it } != -1) {
                builder.write(buf, 0, len)
            }
            inputStream.close()
            builder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * Reads the camera's Wi-Fi settings with 3029, checks their SSID through mConnectInfoImpl,
     * then passes the boolean and the reply to deviceWiFiInfoAction.
     */
    override fun getDeviceWiFiInfo(): Observable<Unit> {
        return execute("3029", clazz = CmdWiFiInfo::class.java)
            .flatMap {
                mConnectInfoImpl.checkWiFiSsid(it.sSID).flatMap { aBoolean ->
                    deviceWiFiInfoAction(this, it)(aBoolean)
                }
            }
    }

    /**
     * Updates the shared isMulCam flag only when 3110 returns a value, then emits the flag.
     * Example: "1" gives true, "0" gives false, and a null value leaves the previous flag in
     * place.
     */
    override fun getCameraMul(): Observable<Boolean> {
        return execute("3110", clazz = DashcamResultInfo::class.java)
            .map {
                if (it.value != null) {
                    CmdCodeSan.isMulCam = it.value == "1"
                }
                CmdCodeSan.isMulCam
            }
    }

    /**
     * Reads the camera count from the value returned after switching to PREVIEW. A missing or
     * non-numeric value falls back to 1.
     */
    override fun getCameraNum(): Observable<Int> {
        return setAppState(AppState.PREVIEW).map {
            try {
                it.value.toInt()
            } catch (e: Exception) {
                1
            }
        }
    }

    /**
     * If no id is stored for 3037 under the current SSID (findCmdId gives 0), the device is not
     * asked. A result with value "-1" is returned instead.
     */
    override fun getCurMode(): Observable<DashcamResultInfo> {
        val connectInfo = mConnectInfoImpl.getConnectInfo()
        return (if (mDashcamCmdInfoImpl.findCmdId(
                "3037",
                connectInfo.ssid
            ) == 0L
        ) {
            Observable.just(DashcamResultInfo().apply {
                value = "-1"
            })
        } else {
            execute("3037", clazz = DashcamResultInfo::class.java)
        })

    }

    /**
     * Stores pip, then sends it with 3028. On S2 it also sets pipCount from the style: "0" gives 7
     * (4 without multi-camera), "1" gives 4, anything else 1. Other devices keep their current
     * pipCount.
     */
    override fun setCurCameraPip(curPipStyle: String, pip: Int): Observable<DashcamResultInfo> {
        this.currentPip = pip
        if (SanDeviceUtils.isS2(mConnectInfoImpl.getConnectInfo().ssid)) {
            if (curPipStyle == "0") {
                pipCount = 7
                if (!CmdCodeSan.isMulCam) {
                    pipCount = 4
                }
            } else if (curPipStyle == "1") {
                pipCount =  4
            } else {
                pipCount = 1
            }
        }
        return execute("3028",
            this.currentPip.toString(), clazz = DashcamResultInfo::class.java)
    }

    /**
     * Moves to the next camera view and sends it synchronously with 3028. This stepping is
     * duplicated in changeCameraLocation, so the two must change together.
     */
    override fun changeCamera(index: String): DashcamResultInfo {
        if ("2" == this.currentPipStyle) {
            return DashcamResultInfo()
        } else {
            val connectInfo = mConnectInfoImpl.getConnectInfo()
            // Example on S2 with isMulCam, setting 2002 = "0" and pipCount 7: from 2 the step
            // gives 3, which becomes 5 below; from 7 it gives 8, which wraps to 0.
            this.currentPip++
            if (this.currentPip > pipCount) {
                this.currentPip = 0
            }
            // On S2 some indices are skipped. Without multi-camera, 2 becomes 3. With
            // multi-camera, setting "0" turns 3 into 5, and setting "1" wraps anything above 4 to
            // 0 and turns 2 into 3. Other devices cycle plainly from 0 to pipCount.
            if (SanDeviceUtils.isS2(connectInfo.ssid)) {
                var s2FrontRear = mSettingValue["2002"]
                if (!CmdCodeSan.isMulCam && this.currentPip == 2) {
                    this.currentPip = 3
                }
                if (CmdCodeSan.isMulCam) {
                    if (s2FrontRear == "0" && this.currentPip == 3) {
                        this.currentPip = 5
                    }

                    // Example with setting "1" and pipCount 7: from 4 the step gives 5, which
                    // exceeds 4 and becomes 0, so the views cycle 0, 1, 3, 4.
                    if (s2FrontRear == "1") {
                        if (this.currentPip > 4) {
                            this.currentPip = 0
                        }
                        if (this.currentPip == 2) {
                            this.currentPip = 3
                        }

                    }

                }
            }
            return executeSync(
                "3028",
                this.currentPip.toString(),
                clazz = DashcamResultInfo::class.java
            )
        }
    }

    /**
     * Asynchronous twin of changeCamera: the stepping and S2 skipping rules are identical, and
     * 3028 is sent through execute.
     */
    override fun changeCameraLocation(par: String): Observable<DashcamResultInfo> {
        if ("2" == this.currentPipStyle) {
            return Observable.just(DashcamResultInfo())
        } else {
            val connectInfo = mConnectInfoImpl.getConnectInfo()
            this.currentPip++
            if (this.currentPip > pipCount) {
                this.currentPip = 0
            }
            if (SanDeviceUtils.isS2(connectInfo.ssid)) {
                var s2FrontRear = mSettingValue["2002"]
                if (!CmdCodeSan.isMulCam && this.currentPip == 2) {
                    this.currentPip = 3
                }
                if (CmdCodeSan.isMulCam) {
                    if (s2FrontRear == "0" && this.currentPip == 3) {
                        this.currentPip = 5
                    }

                    if (s2FrontRear == "1") {
                        if (this.currentPip > 4) {
                            this.currentPip = 0
                        }
                        if (this.currentPip == 2) {
                            this.currentPip = 3
                        }

                    }
                }
            }

            return execute(
                "3028",
                this.currentPip.toString(),
                clazz = DashcamResultInfo::class.java
            )
        }
    }

    /**
     * Requests a network first. syncDateAction then sends the date, given the 3104 lookup result
     * for this SSID, and the time is sent last with 3006.
     */
    override fun syncDate(date: String, time: String): Observable<DashcamResultInfo> {
        val connectInfo = mConnectInfoImpl.getConnectInfo()
        val supportTimeZone =
            mDashcamCmdInfoImpl.findCmdId("3104", connectInfo.ssid)

        return NetworkManager.getInstance(mContext)
            .requestNetwork()
            .flatMap {
                Observable.just(it)
            }.flatMap {
                syncDateAction(supportTimeZone, this, date)(it)
            }.flatMap {
                syncTime(time)
            }
    }

    /**
     * Blocking form that sends the time zone (3104), the date (3005) and the time (3006) in that
     * order. Only the 3006 result is returned; the first two replies are discarded.
     */
    override fun syncDateSync(date: String, time: String): DashcamResultInfo {
        val connectInfo = mConnectInfoImpl.getConnectInfo()

        val supportTimeZone =
            mDashcamCmdInfoImpl.findCmdId("3104", connectInfo.ssid)

        val gmtPar = DeviceTimeZone.getGMTPar()

        var gmtParStr = gmtPar.toString()
        // Except on X4S, a positive zone offset is sent one lower
        var gmtParNeedSub = SanDeviceUtils.isX4S(connectInfo.ssid)
        // Example: an offset of 8 is sent as "7" to a non-X4S device and as "8" to an X4S. Zero
        // and negative offsets are sent unchanged.
        if (!gmtParNeedSub) {
            if (gmtPar > 0) {
                gmtParStr = (gmtPar - 1).toString()
            } else {
                gmtParStr = gmtPar.toString()
            }
        }


        // The zone is sent when 3104 is known for the SSID or when the string is anything but
        // "-1". So it is skipped only when 3104 is unknown and the string is exactly "-1".
        if (supportTimeZone > 0 || gmtParStr != "-1") {
            executeSync(
                "3104", gmtParStr,
                clazz = DashcamResultInfo::class.java
            )
        }


        var dateStr = date
        // An empty date is replaced with today's date from the phone clock, formatted yyyy-MM-dd.
        if (dateStr.isEmpty()) {
            dateStr =  SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        }
        executeSync(
            "3005", par = dateStr,
            clazz = DashcamResultInfo::class.java
        )


        return syncTimeSync(time)
    }

    /**
     * An empty time is replaced with the phone's current HH:mm:ss. Here the time goes in
     * executeSync's third argument with an empty second one, whereas syncTime passes it as par.
     */
    private fun syncTimeSync(time: String): DashcamResultInfo {
        var timeStr = time
        if (timeStr.isEmpty()) {
            timeStr =  SimpleDateFormat("HH:mm:ss", Locale.CHINESE).format(Date())
        }

        return executeSync("3006", "", timeStr, DashcamResultInfo::class.java)
    }

    private fun syncTime(time: String): Observable<DashcamResultInfo> {
        var timeStr = time
        if (timeStr.isEmpty()) {
            timeStr =  SimpleDateFormat("HH:mm:ss", Locale.CHINESE).format(Date())
        }
        return execute("3006", par = timeStr, clazz = DashcamResultInfo::class.java)
    }



    /**
     * On X4S the requested state is never sent: the camera count query runs instead, and its
     * result carries the value callers parse. Other devices send the state's numeric value with
     * 3117.
     */
    private fun setAppState(appState: AppState): Observable<DashcamResultInfo> {
        val connectInfo = mConnectInfoImpl.getConnectInfo()

        if (SanDeviceUtils.isX4S(connectInfo.ssid)) {

            return getInternalCameraNum()
        }
        return execute("3117", appState.value.toString(), clazz = DashcamResultInfo::class.java)
    }

    /**
     * Blocking counterpart of setAppState with the same X4S substitution.
     */
    private fun setAppStateSync(appState: AppState): DashcamResultInfo {
        val connectInfo = mConnectInfoImpl.getConnectInfo()
        if (SanDeviceUtils.isX4S(connectInfo.ssid)) {
            return getInternalCameraNumSync()
        }

        return executeSync("3117", appState.value.toString(), clazz = DashcamResultInfo::class.java)
    }

    /**
     * Parses the value returned after switching to PREVIEW, falling back to 1 when it is absent or
     * not a number.
     */
    override fun getCameraCountSync(): Int {
        val result = setAppStateSync(AppState.PREVIEW)
        return try {
            result.value.toInt()
        } catch (e: java.lang.Exception) {
            1
        }
    }

    /**
     * Sends 3110, requests a network, then hands the reply and the network to
     * internalCameraNumAction.
     */
    private fun getInternalCameraNum(): Observable<DashcamResultInfo> {
        return execute("3110", clazz = DashcamResultInfo::class.java)
            .flatMap {
                NetworkManager.getInstance(mContext)
                    .requestNetwork()
                    .flatMap { network ->
                        internalCameraNumAction(it, this)(network)
                    }
            }

    }

    /**
     * Refreshes isMulCam from 3110 when a value comes back. It then sets value to "2" on S2 and N4
     * whatever the flag, and on multi-camera X4S, where pipCount also becomes 3. A single-camera
     * X4S, or any other SSID, keeps the device's own value.
     */
    private fun getInternalCameraNumSync(): DashcamResultInfo {
        var result = executeSync("3110", clazz = DashcamResultInfo::class.java)
        if (result.value != null) {
            CmdCodeSan.isMulCam = result.value == "1"
        }


        val ssid = mConnectInfoImpl.getConnectInfo().ssid

        if (SanDeviceUtils.isS2(ssid)) {
            if (CmdCodeSan.isMulCam) {
                result.value = "2"
            } else {
                result.value = "2"
            }
        } else if (SanDeviceUtils.isX4S(ssid)) {
            if (CmdCodeSan.isMulCam) {
                pipCount = 3
                result.value = "2"
            }

        } else if (SanDeviceUtils.isN4(ssid)) {
            result.value = "2"
        }
        return result
    }

    /**
     * Builds player options for a stream URL. rtmp and rtsp URLs use UDP transport unless the
     * stored board is E2, E3 or N5, and a null board also gets UDP. Every other scheme uses TCP.
     * All remaining options are the same for every URL and board.
     */
    override fun getLiveVideoOption(url: String): Map<String, String> {
        val options= mutableMapOf<String, String>()
        val dashcamInfo = mDashcamInfoImpl.getCurrentDashcamInfo()

        if (url.startsWith("rtmp") || url.startsWith("rtsp")) {
            when(dashcamInfo.board) {
                null -> options["rtsp_transport"] = "udp"
                "E2" -> options["rtsp_transport"] = "tcp"
                "E3" -> options["rtsp_transport"] = "tcp"
                "N5" -> options["rtsp_transport"] = "tcp"
                else -> options["rtsp_transport"] = "udp"
            }
        } else {
            options["rtsp_transport"] = "tcp"
        }


        options["max_delay"] = "1000000"
        options["skip_frame"] = "0"
        options["max_cached_duration"] = "3000"
        options["infbuf"] = "1"
        options["start-on-prepared"] = "1"
        options["max-buffer-size"] = "1024"
        options["packet-buffering"] = "0"
        options["analyzeduration"] = "1000000"
        options["probesize"] = "1000000"
        options["fflags"] = "nobuffer"
        options["stimeout"] = "300000"
        options["framedrop"] = "1"
        options["buffer_size"] = "8388608"
        return options
    }

    /**
     * Runs the base class's setting request first, then passes its result, cmd and par to
     * deviceSettingAction.
     */
    override fun deviceSetting(cmd: String, par: String, str: String): Observable<DashcamResultInfo> {
        return super.deviceSetting(cmd, par, str)
            .flatMap {
                deviceSettingAction(cmd, par, this)(it)
            }
    }

    /**
     * Turns the 3012 reply into a DashcamFWVersionInfo, copying fields from the stored DashcamInfo
     * for the current SSID, and saves it. On S2 and X4S the board is also set and written to the
     * device_model preference.
     */
    override fun getFWVersion(): Observable<DashcamFWVersionInfo> {
        return execute("3012", clazz = DashcamResultInfo::class.java)
            .map {
                val connectInfo = mConnectInfoImpl.getConnectInfo()
                // May be null, as the safe calls show; the fields copied from it then stay null.
                val dashcamInfo = mDashcamInfoImpl.getDashcamInfo(connectInfo.ssid)
                if (SanDeviceUtils.isS2(connectInfo.ssid)) {
                    dashcamInfo?.board = "S2"
                    SharedPreferencesProvider.putString(BaseUtils.getContext(), "device_model",
                        "S2")
                } else if (SanDeviceUtils.isX4S(connectInfo.ssid)) {
                    dashcamInfo?.board = "X4S"
                    SharedPreferencesProvider.putString(BaseUtils.getContext(), "device_model",
                        "X4S")
                }

                val dashcamFWVersionInfo = DashcamFWVersionInfo()

                dashcamFWVersionInfo.deviceName = connectInfo.ssid
                dashcamFWVersionInfo.mac = connectInfo.ssid
                dashcamFWVersionInfo.cmd = dashcamInfo?.cmdVer
                dashcamFWVersionInfo.chip = dashcamInfo?.chip
                dashcamFWVersionInfo.custCode = dashcamInfo?.custCode
                dashcamFWVersionInfo.custName = dashcamInfo?.custName
                dashcamFWVersionInfo.brandCode = dashcamInfo?.brandCode

                // The reply's string field becomes fwVersion, version and the shared
                // CmdCodeSan.DVR_VERSION alike.
                dashcamFWVersionInfo.fwVersion = it.string
                dashcamFWVersionInfo.versionCode = it.versionCode
                dashcamFWVersionInfo.model = dashcamInfo?.board
                dashcamFWVersionInfo.version = it.string
                dashcamFWVersionInfo.web = "www.vendor.example"
                CmdCodeSan.DVR_VERSION = it.string
                dashcamFWVersionInfo
            }.flatMap {
                mDashcamFWVersionInfoImpl.saveFWVersionInfo(it)
            }
    }

    override fun getPlateNumber(): Observable<DashcamResultInfo> {
        return execute("2103", clazz = DashcamResultInfo::class.java)
    }

    /**
     * Example: a reply value of "2" sets mSdCardStatus, so later calls skip 3024 and get status
     * "1". A value of "3025" leaves it false, so the device is asked again next time.
     */
    override fun getSdCardStatus(): Observable<DashcamResultInfo> {
        return if (mSdCardStatus) {
            Observable.just(DashcamResultInfo().apply {
                status = "1"
            })
        } else {
            execute("3024", clazz = DashcamResultInfo::class.java)
                .map {
                    mSdCardStatus = !(it.value == "0" || it.value == "3024" || it.value == "3025" || it.value == "3026")
                    it
                }
        }
    }

    /**
     * Blocking form with the same caching rule as getSdCardStatus.
     */
    override fun getSdCardStatusSync(): DashcamResultInfo {
        return if (mSdCardStatus) {
            DashcamResultInfo().apply {
                status = "1"
            }
        } else {
           val result=  executeSync("3024", clazz = DashcamResultInfo::class.java)

            mSdCardStatus = !(result.value == "0" || result.value == "3024" || result.value == "3025" || result.value == "3026")
            return result
        }
    }

    /**
     * Emits only the string field of the 6001 reply.
     */
    override fun getMovieBy6001(): Observable<String> {
        return execute("6001", clazz = DashcamResultInfo::class.java)
            .map {
                it.string
            }
    }

    /**
     * Sends 4006 with "0" and the path, then 4003 with the path. Only the 4003 result is returned.
     */
    override fun deleteSdCardFile(dataSource: String): DashcamResultInfo {
        executeSync("4006",
        "0",
            dataSource, DashcamResultInfo::class.java)
        return executeSync("4003", par = dataSource, clazz = DashcamResultInfo::class.java)
    }

    /**
     * On S2 the app state is switched to SETTING before reading; other devices go straight to
     * 3014. The 3014 reply and the connection info are handed to settingStatusAction.
     */
    override fun getSunMuSettingStatusInfo(): Observable<Map<String, String>> {
        val connectInfo = mConnectInfoImpl.getConnectInfo()
        val observable = if (SanDeviceUtils.isS2(connectInfo.ssid)) {
            setAppState(AppState.SETTING)
        } else {
            Observable.just(DashcamResultInfo())
        }
        return observable.flatMap {
            execute("3014", clazz = SanWiFiMenuValueInfo::class.java)
                .flatMap {
                    settingStatusAction(this, connectInfo)(it)
                }
        }
    }


    /**
     * Fetches every menu option with 3031 and appends the items parsed from a bundled file
     * (menu_item_for_s2.xml on S2, menu_item.xml otherwise). On S2 two extra items, 200201 and
     * 200202, are built from the device's own options first.
     */
    override fun getSunMuSettingOptionInfo(): Observable<SanWiFiMenuInfo> {
        return execute("3031", par = "all", clazz = SanWiFiMenuInfo::class.java)
            .flatMap {
                createObservableOnSubscribe<SanWiFiMenuInfo> { emitter: ObservableEmitter<SanWiFiMenuInfo> ->
                    try {
                        val connectInfo = mConnectInfoImpl.getConnectInfo()
                        val settingFileName = if (SanDeviceUtils.isS2(connectInfo.ssid)) {
                            readFile( "menu_item_for_s2.xml")
                        } else {
                            readFile("menu_item.xml")
                        }

                        val currentModuleInfo = parserData(SanWiFiMenuInfo::class.java, settingFileName)

                        if (SanDeviceUtils.isS2(connectInfo.ssid)) {
                            // pipOption collects the 3120 and 3122 options; fullOption collects
                            // the 2132, 3120 and 3122 options, in that order.
                            val pipOption = SanWiFiMenuInfo.SanItemBean()
                            val fullOption = SanWiFiMenuInfo.SanItemBean()
                            pipOption.cmd = "200201"
                            pipOption.name = ""
                            pipOption.menuList = SanWiFiMenuInfo.SanItemBean.SanMenuListBean()
                            pipOption.menuList.option = mutableListOf()
                            fullOption.cmd = "200202"
                            fullOption.name = ""
                            fullOption.menuList = SanWiFiMenuInfo.SanItemBean.SanMenuListBean()
                            fullOption.menuList.option = mutableListOf()

                            // An item the device did not return is simply left out; firstOrNull
                            // and the safe calls below skip it.
                            val autoOption = it.itemList.firstOrNull() { it.cmd ==  "2132"}

                            val pipInsideOption = it.itemList.firstOrNull() { it.cmd ==  "3120"}

                            val insideOption = it.itemList.firstOrNull() { it.cmd ==  "3122"}

                            // Prefix each option index with its source command
                            autoOption?.menuList?.option?.forEach {
                                // Example: option index "1" under 2132 becomes "2132+1", which
                                // keeps it distinct from index "1" under 3120 or 3122 once the
                                // lists are merged.
                                it.index = "2132+${it.index}"
                            }
                            pipInsideOption?.menuList?.option?.forEach {
                                it.index = "3120+${it.index}"
                            }
                            insideOption?.menuList?.option?.forEach {
                                it.index = "3122+${it.index}"
                            }


                            // The same option objects are added to both new lists and also stay in
                            // their original items, so changing one changes it everywhere.
                            pipInsideOption?.menuList?.option?.let {
                                pipOption.menuList.option.addAll(it)
                            }
                            insideOption?.menuList?.option?.let {
                                pipOption.menuList.option.addAll(it)
                            }


                            autoOption?.menuList?.option?.let {
                                fullOption.menuList.option.addAll(it)
                            }
                            pipInsideOption?.menuList?.option?.let {
                                fullOption.menuList.option.addAll(it)
                            }
                            insideOption?.menuList?.option?.let {
                                fullOption.menuList.option.addAll(it)
                            }

                            // The final order is the device's items, then these two, then the file
                            // items.
                            it.itemList.add(pipOption)
                            it.itemList.add(fullOption)


                        }

                        it.itemList.addAll(currentModuleInfo.itemList)
                        emitter.onNext(it)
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
    }

    /**
     * Refreshes isMulCam from 3110, then parses the bundled menu list chosen by device and
     * multi-camera flag. SSIDs that match neither S2 nor X4S use the N4 files.
     */
    override fun getSunMuSettingList(): Observable<SanMenuModuleList> {
        return execute("3110", clazz = DashcamResultInfo::class.java)
            .flatMap {
                createObservableOnSubscribe<SanMenuModuleList> { emitter: ObservableEmitter<SanMenuModuleList> ->
                    try {
                        val connectInfo = mConnectInfoImpl.getConnectInfo()
                        val ssid = connectInfo.ssid.lowercase()
                        if (it.value != null) {
                            CmdCodeSan.isMulCam = it.value == "1"
                        }
                        var settingFileName: String? = null
                        when {
                            SanDeviceUtils.isS2(ssid) -> {
                                settingFileName = if (CmdCodeSan.isMulCam) {
                                    readFile( "menu_list_s2_mul.xml")
                                } else {
                                    readFile( "menu_list_s2.xml")
                                }
                            }
                            SanDeviceUtils.isX4S(ssid) -> {
                                settingFileName = if (CmdCodeSan.isMulCam) {
                                    readFile( "menu_list_x4s_mul.xml")
                                } else {
                                    readFile( "menu_list_x4s.xml")
                                }

                            }
                            else -> {
                                settingFileName = if (CmdCodeSan.isMulCam) {
                                    readFile( "menu_list_n4_mul.xml")
                                } else {
                                    readFile( "menu_list_n4.xml")
                                }
                            }
                        }
                        // A null from readFile is passed to parserData as is.
                        val menuList = parserData(SanMenuModuleList::class.java, settingFileName)

                        emitter.onNext(menuList)
                        emitter.onComplete()
                    } catch (e: Exception) {
                        if (emitter.isDisposed) {
                            e.printStackTrace()
                        } else {
                            emitter.onError(e)
                        }
                        SanMenuModuleList()
                    }

                }

            }
    }
    companion object {
        private const val TAG = "SunMuControlImpl"
    }

}
