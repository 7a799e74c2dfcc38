/*
 * Controls a connected dashcam by sending numbered commands through execute, which returns an
 * i0_2, and executeSync, which blocks, both from DashcamControlBase. Replies are stored in shared
 * helpers such as mDashcamMenuParentInfoImpl, mDashcamMenuOptionImpl, mDashcamMenuSetInfoImpl and
 * mDashcamInfoImpl. Several operations exist twice, as a chained version and a Sync version that
 * sends the same commands in the same order. Settings load in three stages: the menu list (8200,
 * extended by 30311), then current values (3014), then options (3031, extended by 30310). Time
 * sync sends a zone offset, a date and a time, and file operations check SD status before
 * requesting RecordState.STOP.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.DashcamControlBase
import com.lornenex.app.lib.device.control.api.OtaMessageApi
import com.lornenex.app.lib.device.control.api.RemoteDeviceInfoApi
import com.lornenex.app.lib.device.module.CmdWiFiInfo
import com.lornenex.app.lib.device.module.DashcamCmdDataPackage
import com.lornenex.app.lib.device.module.DashcamFWVersionInfo
import com.lornenex.app.lib.device.module.DashcamInfo
import com.lornenex.app.lib.device.module.DashcamMenuDataPackage
import com.lornenex.app.lib.device.module.DashcamMenuOptionDataPackage
import com.lornenex.app.lib.device.module.DashcamMenuValueInfo
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.device.module.DashcamStateInfoPackage
import com.lornenex.app.lib.device.module.DashcamVersionInfo
import com.lornenex.app.lib.device.module.DashcamVersionInfoDataPackage
import com.lornenex.app.lib.device.module.DashcamVoltageInfo
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.GPSInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.app.lib.device.module.SdCardException
import com.lordenor.lib.cache.SharedPreferencesProvider
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import h6.i0_2
import h6.k0
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.jvm.internal.Ref
import org.w3c.dom.Node
import w5.LogManager
import w5.StringCodec

/**
 * Receives the builder once and hands it both to DashcamControlBase and to the two lazy factories
 * below, so each helper is created from the same builder as the base connection.
 */
class NovatekControlImpl(builder: AbNetDelegate.Builder) : DashcamControlBase(builder) {
    /**
     * Created on first access; in this class it is only touched by dashcamInit, which calls
     * resetMsg after the init steps.
     */
    private val mOTAMessageImpl: OtaMessageApi by lazy { createOtaMessageImpl(builder) }

    val mRemoteDeviceInfoImpl: RemoteDeviceInfoApi by lazy { createRemoteDeviceInfoImpl(builder) }

    /**
     * Wraps getHandleOptionInfoSync so it can follow the 3031 option load. Command failures are
     * already caught inside the sync method, so this catch only sees exceptions thrown while
     * emitting; when k.c() returns true such an exception goes to reportLog instead of onError.
     */
    private fun getHandleOptionInfo(): i0_2<Unit> {
        return createObservableOnSubscribe { k: k0<Unit> ->
            try {
                getHandleOptionInfoSync()
                k.onNext(Unit)
                k.onComplete()
            } catch (e: Exception) {

                if (k.c()) {
                    reportLog(null, e)
                } else {
                    k.onError(e)
                }
            }


        }
    }

    /**
     * Fetches the extra option list with command 30310 and argument "all", but only when
     * mDashcamCmdInfoImpl reports that command as supported for the SSID of the current
     * connection. Options are merged with a second argument of false, unlike the 3031 load, and
     * any failure is printed and swallowed, so the caller never sees it.
     */
    private fun getHandleOptionInfoSync() {
        val info = mConnectInfoImpl.connectInfo()
        if (mDashcamCmdInfoImpl.isCmdSupported("30310", info.ssid)) {
            try {
                val dmodp = executeSync("30310", str = "all", clazz = DashcamMenuOptionDataPackage::class.java)
                mDashcamMenuOptionImpl.updateOptions(dmodp, false)
            } catch (e: Exception) {

                e.printStackTrace()
            }

        }
    }


    /**
     * Follows the 8200 menu load in getSettingList; the Boolean from the sync method is dropped,
     * so this emits Unit once unless emitting itself throws.
     */
    private fun getHandleSettingList(): i0_2<Unit> {
        return createObservableOnSubscribe { k: k0<Unit> ->
            try {
                getHandleSettingListSync()
                k.onNext(Unit)
                k.onComplete()
            } catch (e: Exception) {

                if (k.c()) {
                    reportLog(null, e)
                } else {
                    k.onError(e)
                }
            }


        }
    }

    /**
     * Returns true when command 30311 is unsupported or its reply was stored, and false only when
     * the request or the update threw. getSettingListSync depends on this: false makes it wait and
     * retry, while true ends its loop.
     */
    private fun getHandleSettingListSync(): Boolean {
        val info = mConnectInfoImpl.connectInfo()
        if (mDashcamCmdInfoImpl.isCmdSupported("30311", info.ssid)) {
            try {
                val dmdp = executeSync("30311", clazz = DashcamMenuDataPackage::class.java)
                // A missing item list is only logged; it is still passed to updateMenuParents, so
                // how null is handled is decided there.
                if (dmdp.item == null) {
                    LogManager.instance.d("NovatekControlImpl", "30311未正常获取到数据")
                }
                mDashcamMenuParentInfoImpl.updateMenuParents(dmdp.item, false)
                return true
            } catch (e: Exception) {

                e.printStackTrace()
                return false
            }

        }
        return true
    }

    /**
     * Returns getTimeZoneText for the zone of a fresh Calendar, which is the device's default
     * zone.
     */
    private fun getTimeZone(): String {
        val calendar = Calendar.getInstance()
        val current = Calendar.getInstance()
        calendar.timeZone = current.timeZone
        calendar.set(current.get(Calendar.YEAR), Calendar.DECEMBER, 31, 13, 0, 0)
        return getTimeZoneText(current.timeZone)
    }

    /**
     * With null the formatter keeps its own default zone. Since Locale.ENGLISH is a left-to-right
     * locale, isRtl is false and the LTR heuristic is always the one chosen for the wrap.
     */
    private fun getTimeZoneText(tz: TimeZone?): String {
        // 格式化为 GMT-08:00 形式的时区文本
        val now = Date()
        val formatter = SimpleDateFormat("ZZZZ", Locale.ENGLISH)
        if (tz != null) {
            formatter.timeZone = tz
        }
        val hourString = formatter.format(now)
        val bidiFormatter = BidiFormatter.getInstance(Locale.ENGLISH)
        val isRtl: Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.ENGLISH) == 1
        return bidiFormatter.unicodeWrap(hourString, if (isRtl) TextDirectionHeuristics.RTL else TextDirectionHeuristics.LTR)
    }

    /**
     * Builds the zone offset sent with command 8201 by syncDate. From text such as "GMT+08:00" it
     * strips GMT or UTC in any letter case, leaving "+08:00". When setting 3106 reads "1" and the
     * current moment lies between the March and November dates computed below, the hour is reduced
     * by one and the result ends in ":00".
     */
    private fun gmtGet(): String {
        var sign = "-"
        val timeZone = getTimeZone()
        var result = timeZone.replace("GMT", "", true).replace("UTC", "", true)
        if (mDashcamMenuSetInfoImpl.getSettingValue("3106") == "1") {
            // cal starts at March 1 of the current year, 02:00:00, and moves forward a day at a
            // time until it stands on the second Sunday; cal2 starts at November 1, 02:00:00, and
            // stops on the first Sunday. Milliseconds keep their current value.
            val cal = Calendar.getInstance()
            cal[Calendar.MONTH] = Calendar.MARCH
            cal[Calendar.DATE] = 1
            cal[Calendar.HOUR_OF_DAY] = 2
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            val cal2 = Calendar.getInstance()
            cal2[Calendar.MONTH] = Calendar.NOVEMBER
            cal2[Calendar.DATE] = 1
            cal2[Calendar.HOUR_OF_DAY] = 2
            cal2[Calendar.MINUTE] = 0
            cal2[Calendar.SECOND] = 0
            var numsunday = 0
            // If March 1 is itself a Sunday it counts as the first one, so the loop then stops on
            // March 8.
            while (numsunday < 2) {
                if (cal[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                    numsunday++
                }
                if (numsunday < 2) {
                    cal.add(Calendar.DATE, 1)
                }
            }
            var numsunday2 = 0
            while (numsunday2 < 1) {
                if (cal2[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                    numsunday2++
                }
                if (numsunday2 < 1) {
                    cal2.add(Calendar.DATE, 1)
                }
            }
            val now = Calendar.getInstance()
            // pmin is the colon position; for "+08:00" it is 3. The check pmin > 0 skips the shift
            // when no colon is found, for example when the stripped text is empty.
            val pmin = result.indexOf(":")
            if (now.after(cal) && now.before(cal2) && pmin > 0)
                try {
                    val mGMTlen = pmin
                    var GMTStr = result
                    GMTStr = GMTStr.replace("+", "")
                    GMTStr = GMTStr.replace("-", "")
                    // Removing the sign moves the colon one place left, so substring(0, pmin - 1)
                    // keeps just the hour digits: "+08:00" becomes "08:00" and then "08".
                    GMTStr = GMTStr.substring(0, mGMTlen - 1)
                    val s = result.substring(0, 1)
                    // Worked examples: "-05:00" gives temp = -5 - 1 = -6, sign stays "-", result
                    // "-06:00"; "+08:00" gives 8 - 1 = 7 and "+07:00"; "+01:00" gives 0, so sign
                    // becomes empty and the result is "00:00". A parse error leaves result
                    // unchanged through the empty catch.
                    if (s == "-") {
                        val temp = GMTStr.toInt() * -1 - 1
                        if (temp >= 0) sign = if (temp > 0) "+" else ""
                        val tt = StringBuilder(String.format(Locale.ENGLISH, "%02d", Math.abs(temp))).toString()
                        result = sign + tt.toString() + ":00"
                    } else {
                        val temp = GMTStr.toInt() - 1
                        if (temp >= 0) sign = if (temp > 0) "+" else ""
                        val tt = String.format(Locale.ENGLISH, "%02d", Math.abs(temp))
                        result = sign + tt + ":00"
                    }
                } catch (e: Exception) {
                }
        }
        // Only the exact text "+00:00" loses its plus sign, so a zero offset reaches the device as
        // "00:00".
        if (result == "+00:00")
        {
            result = result.replace("+","",false)
        }
        return result
    }

    /**
     * Parses a firmware version list from XML into a DashcamVersionInfoDataPackage. The root must
     * be named LIST in any letter case; every element child becomes one DashcamVersionInfo, and
     * its children named version, versionLocation, binName, model or cmd, compared without case,
     * fill the matching fields. For <LIST><ITEM><version>1.0</version></ITEM></LIST> one entry
     * with version "1.0" results. A parse error or another root name is swallowed and the package
     * is still emitted, empty.
     */
    fun makeFwVersionXmlForObj(xml: String): i0_2<DashcamVersionInfoDataPackage> {
        return createObservableOnSubscribe { k: k0<DashcamVersionInfoDataPackage> ->
            val dvidp = DashcamVersionInfoDataPackage()
            dvidp.item = ArrayList()
            var inputStream: InputStream? = null
            try {
                val domFactory = DocumentBuilderFactory.newInstance()
                val builder = domFactory.newDocumentBuilder()
                inputStream = ByteArrayInputStream(xml.toByteArray())
                val doc = builder.parse(inputStream)
                val element = doc.documentElement
                if (element != null && element.tagName.uppercase(Locale.ROOT) == "LIST") {
                    val nl = element.childNodes
                    val nodeCount = nl.length
                    // Text and comment nodes between entries fail the node type check and are
                    // skipped; a tag that appears twice in one entry leaves the last value.
                    for (i in 0 until nodeCount) {
                        val node2 = nl.item(i)
                        if (node2.nodeType == Node.ELEMENT_NODE) {
                            val node = nl.item(i)

                            val dvi = DashcamVersionInfo()
                            val nl2 = node.childNodes

                            for (j in 0 until nl2.length) {
                                if ("version".uppercase() == nl2.item(j).nodeName.uppercase()) {
                                    dvi.version = nl2.item(j).textContent
                                }
                                if ("versionLocation".uppercase() == nl2.item(j).nodeName.uppercase()) {
                                    dvi.versionLocation = nl2.item(j).textContent
                                }
                                if ("binName".uppercase() == nl2.item(j).nodeName.uppercase()) {
                                    dvi.binName = nl2.item(j).textContent
                                }
                                if ("model".uppercase() == nl2.item(j).nodeName.uppercase()) {
                                    dvi.model = nl2.item(j).textContent
                                }
                                if ("cmd".uppercase() == nl2.item(j).nodeName.uppercase()) {
                                    dvi.cmd = nl2.item(j).textContent
                                }
                            }
                            //将DashcamVersionInfo添加到数据集
                            dvidp.item.add(dvi)
                        }
                    }
                }
            } catch (ignored: Exception) {

            } finally {
                // The stream is closed whether or not parsing failed, and a failing close is
                // ignored.
                try {
                    inputStream?.close()
                } catch (ex: Exception) {

                }
            }
            try {
                k.onNext(dvidp)
                k.onComplete()
            } catch (e: Exception) {
                if (k.c()) {
                    reportLog(null, e)
                } else {
                    k.onError(e)
                }
            }


        }
    }

    /**
     * Asks for the record time first. Only a value above 1 leads to a STOP request and
     * stopRecordCallback; for 0 or 1 no STOP is sent and the other branch returns i0_2.z3(true).
     */
    private fun stopRecord(): i0_2<Boolean> {
        return getRecTime().N0 { recordTime: Int ->
            if (recordTime > 1) {
                setRecordState(RecordState.STOP).N0 { recordState: RecordState ->
                    stopRecordCallback(recordState)
                }
            } else {
                i0_2.z3(true)
            }
        }
    }

    /**
     * An empty time is replaced by the phone's current local time as HH:mm:ss, e.g. "14:05:09".
     * The value goes to command 3006 as the third argument with an empty second argument, the same
     * layout syncTimeSync uses.
     */
    private fun syncTime(time: String): i0_2<DashcamResultInfo> {
        val m_Time = if (time.isEmpty()) {
            val formatter = SimpleDateFormat("HH:mm:ss", Locale.CHINESE)
            formatter.format(Date())
        } else {
            time
        }
        return execute("3006", "", m_Time, DashcamResultInfo::class.java)
    }

    /**
     * Blocking form of syncTime with the same defaulting; it is the last step of syncDateSync and
     * supplies its return value.
     */
    private fun syncTimeSync(time: String): DashcamResultInfo {
        val m_Time = if (time.isEmpty()) {
            val formatter = SimpleDateFormat("HH:mm:ss", Locale.CHINESE)
            formatter.format(Date())
        } else {
            time
        }
        return executeSync("3006", "", m_Time, DashcamResultInfo::class.java)
    }

    /**
     * Only the status "-256" counts as failure; any other status, including null, yields true.
     */
    override fun arSwitchSync(status: String): Boolean {
        val re = executeSync("2230", status, clazz = DashcamResultInfo::class.java)
        return re.status != "-256"
    }

    /**
     * This and changeCameraLocation both send command 3028 with the argument unchanged; this one
     * blocks and returns the reply.
     */
    override fun changeCamera(index: String): DashcamResultInfo {
        return executeSync("3028", index, clazz = DashcamResultInfo::class.java)
    }

    override fun changeCameraLocation(par: String): i0_2<DashcamResultInfo> {
        return execute("3028", par, clazz = DashcamResultInfo::class.java)
    }

    /**
     * Runs stopRecord first, then sends command 2233 with the quality, then requests
     * RecordState.START, and passes both the 2233 reply and the new record state to
     * ctrlLiveQualityCallback. The Boolean from stopRecord is not checked, so the quality command
     * is sent even when no stop was needed.
     */
    override fun ctrlLiveQuality(quality: String): i0_2<Boolean> {
        return stopRecord().N0 { t: Boolean ->
            execute("2233", quality, clazz = DashcamResultInfo::class.java).N0 { s: DashcamResultInfo ->
                setRecordState(RecordState.START).P3 { u: RecordState ->
                    ctrlLiveQualityCallback(s, u)
                }
            }
        }
    }

    /**
     * Order as written: connect type 1 is sent with command 8301 before the base init runs, and
     * the OTA message state is reset only after that.
     */
    override fun dashcamInit(): i0_2<Unit> {
        return setDashcamConnectType(1).N0 {
            super.dashcamInit()
        }.N0 {
            mOTAMessageImpl.resetMsg()
        }
    }

    override fun deleteSdCardFile(dataSource: String): DashcamResultInfo {
        return executeSync("4003", str = dataSource, clazz = DashcamResultInfo::class.java)
    }

    /**
     * Fetches device info with command 8004, passes it through deviceInfoCallback1, tags it with
     * the SSID of the current connection and saves it, then lets deviceInfoCallback2 combine the
     * connection info with the save result. Errors go to deviceInfoCallback3 together with reo, a
     * new empty reference made for each call.
     */
    override fun deviceInfo(): i0_2<DashcamInfo> {
        val reo = Ref.ObjectRef<Throwable>()
        return execute("8004", clazz = DashcamInfo::class.java).P3 { dashcamInfo: DashcamInfo ->
            deviceInfoCallback1(dashcamInfo)
        }.N0 { dashcamInfo: DashcamInfo ->
            val info = mConnectInfoImpl.connectInfo()
            dashcamInfo.ssId = info.ssid
            mDashcamInfoImpl.saveDashcamInfo(dashcamInfo).N0 { b: Boolean ->
                deviceInfoCallback2(info, b)
            }
        }.l5 { re: Throwable ->
            deviceInfoCallback3(reo, re)
        }
    }

    /**
     * Any failure, in the request or in parsing, yields 1: a value of "2" returns 2, while null or
     * "two" makes parseInt throw and returns 1.
     */
    override fun getCameraCountSync(): Int {
        return try {
            val rdi = executeSync("8073", clazz = DashcamResultInfo::class.java)
            Integer.parseInt(rdi.value)
        } catch (e: Exception) {
            1
        }
    }

    override fun getCameraNum(): i0_2<Int> {
        return execute("8073", clazz = DashcamResultInfo::class.java).P3 { dashcamResultInfo: DashcamResultInfo ->
            getCameraNumCallback(dashcamResultInfo)
        }
    }

    override fun getDashcamState(): i0_2<DashcamStateInfoPackage> {
        return execute("8300", clazz = DashcamStateInfoPackage::class.java)
    }


    /**
     * When the reply has no SSID the result is Unit and no connection is attempted; otherwise
     * connectWiFi is asked for that SSID and getDeviceWiFiInfoCallback receives the reply, this
     * instance and the connect result.
     */
    override fun getDeviceWiFiInfo(): i0_2<Unit> {
        return execute("3029", clazz = CmdWiFiInfo::class.java).N0 { cmdWiFiInfo: CmdWiFiInfo ->
            if (cmdWiFiInfo.getSSID() == null) {
                i0_2.z3(Unit)
            } else {
                mConnectInfoImpl.connectWiFi(cmdWiFiInfo.getSSID()).N0 { b: Boolean ->
                    getDeviceWiFiInfoCallback(cmdWiFiInfo, this, b)
                }
            }
        }
    }

    /**
     * connectInfo is read when getFWVersion is called, so every later step uses the SSID of that
     * moment. After the info object is built from the 3012 reply, it is saved with
     * saveFWVersionInfo, then command 2410 is read through getFwInfoByCmd and
     * getFWVersionCallback3 receives the saved info, the connection info and the 2410 result.
     */
    override fun getFWVersion(): i0_2<DashcamFWVersionInfo> {
        val connectInfo = mConnectInfoImpl.connectInfo()
        return execute("3012", clazz = DashcamResultInfo::class.java).P3 { dashcamResultInfo: DashcamResultInfo ->

            //保存设备型号
            val context = BaseUtils.getContext()
            // The model is stored, encoded by StringCodec, under the key device_model before the
            // version object is built.
            SharedPreferencesProvider.putString(context, "device_model", StringCodec.encode(dashcamResultInfo.getModel()))

            //从当前链接中获取dashcamInfo
            val dashcamInfo = mDashcamInfoImpl.getDashcamInfo(connectInfo.getSsid())
            //构建一个新的DashcamFWVersionInfo
            val dashcamFWVersionInfo = DashcamFWVersionInfo()

            dashcamFWVersionInfo.deviceName = connectInfo.getSsid()
            // getDashcamInfo may return null; then the MAC, cmd version, chip and customer fields
            // become null while the fields taken from the reply are still filled.
            dashcamFWVersionInfo.setMac(dashcamInfo?.getMAC())
            dashcamFWVersionInfo.setCmd(dashcamInfo?.getCmdVer())
            dashcamFWVersionInfo.setChip(dashcamInfo?.getChip())
            dashcamFWVersionInfo.setCustCode(dashcamInfo?.getCustCode())
            dashcamFWVersionInfo.setCustName(dashcamInfo?.getCustName())
            dashcamFWVersionInfo.setBrandCode(dashcamInfo?.getBrandCode())

            dashcamFWVersionInfo.setFwVersion(dashcamResultInfo.getString())
            dashcamFWVersionInfo.setVersionCode(dashcamResultInfo.getVersionCode())
            dashcamFWVersionInfo.setModel(dashcamResultInfo.getModel())
            dashcamFWVersionInfo.setVersion(dashcamResultInfo.getVersion())
            dashcamFWVersionInfo.setWeb(dashcamResultInfo.getWeb())
            dashcamFWVersionInfo.setVersion_eth1(dashcamResultInfo.getVersion_eth1())
            dashcamFWVersionInfo.setVersion_ahd(dashcamResultInfo.getVersion_ahd())
            dashcamFWVersionInfo.setMifiVersion(dashcamResultInfo.getVersion_MIFI())
            return@P3 dashcamFWVersionInfo
        }.N0 { dashcamFWVersionInfo1: DashcamFWVersionInfo ->
            mDashcamFWVersionInfoImpl.saveFWVersionInfo(dashcamFWVersionInfo1)
        }.N0 { dashcamFWVersionInfo: DashcamFWVersionInfo ->
            mDashcamInfoImpl.getFwInfoByCmd("2410").N0 { dashcamFWVersionInfo1: DashcamFWVersionInfo ->
                getFWVersionCallback3(dashcamFWVersionInfo, connectInfo, dashcamFWVersionInfo1)
            }
        }
    }

    override fun getGPSInfo(): i0_2<List<Int>> {
        return execute("2217", clazz = GPSInfo::class.java).P3 { gpsInfo: GPSInfo ->
            getGPSInfoCallback(gpsInfo)
        }
    }

    /**
     * A null string in the 2394 reply falls back to "00:00-00:00"; a failing request throws to the
     * caller.
     */
    override fun getHdrTimeStr(): String {
        val rdi = executeSync("2394", clazz = DashcamResultInfo::class.java)
        return rdi.getString() ?: "00:00-00:00"
    }


    /**
     * URLs not starting with rtmp or rtsp always get TCP transport. For rtmp and rtsp the board of
     * the current device decides: E2, E3 and N5 get TCP, any other board or a null board gets UDP.
     * Example: an rtsp URL with board "N5" gives tcp, with board "X1" udp.
     */
    override fun getLiveVideoOption(url: String): Map<String, String> {
        val options: MutableMap<String, String> = mutableMapOf()
        val dashcamInfo = mDashcamInfoImpl.getCurrentDashcamInfo()
        if (!url.startsWith("rtmp") && !url.startsWith("rtsp")) {
            options["rtsp_transport"] = "tcp"
        } else {
            if (dashcamInfo.board == null) {
                options["rtsp_transport"] = "udp"
            }else{
                when (dashcamInfo.board) {
                    "E2", "E3", "N5" -> {
                        options["rtsp_transport"] = "tcp"
                    }
                    else -> {
                        options["rtsp_transport"] = "udp"
                    }
                }
            }

        }
        //播放器延时优化
        options["max_delay"] = "1000000"
        // These entries are the same for every call and are added after the transport choice, so
        // they never depend on the URL or the board.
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

        options["buffer_size"] = "8388608" // 字符串形式的 8MB (8 * 1024 * 1024)
        return options
    }

    override fun getPlateNumber(): i0_2<DashcamResultInfo> {
        return execute("2204", clazz = DashcamResultInfo::class.java)
    }

    override fun getPreviewInfo(): i0_2<Boolean> {
        return execute("2231", clazz = DashcamResultInfo::class.java).P3 { dashcamResultInfo: DashcamResultInfo ->
            getPreviewInfoCallback(dashcamResultInfo)
        }
    }

    /**
     * True only when the status is exactly "1"; a failing request throws instead of returning
     * false.
     */
    override fun getPreviewInfoSync(): Boolean {
        val dri = executeSync("2231", clazz = DashcamResultInfo::class.java)
        return dri.status == "1"
    }

    override fun getSdCardFileByPath(path: String): i0_2<DashcamResultInfo> {
        return execute("30150", "", path, DashcamResultInfo::class.java)
    }

    override fun getSdCardStatus(): i0_2<DashcamResultInfo> {
        return execute("3024", clazz = DashcamResultInfo::class.java)
    }

    override fun getSdCardStatusSync(): DashcamResultInfo {
        return executeSync("3024", clazz = DashcamResultInfo::class.java)
    }

    /**
     * Loads the base menu with command 8200, stores it through updateMenuParentsObs, then adds the
     * 30311 menu through getHandleSettingList. A null item list is only logged and still stored.
     * Errors from these steps are given to getSettingListCallback with reo, an empty reference
     * made per call.
     */
    override fun getSettingList(): i0_2<Unit> {
        val reo = Ref.ObjectRef<Throwable>()
        return execute("8200", clazz = DashcamMenuDataPackage::class.java).N0 { dmdp -> if (dmdp.item == null) {
            LogManager.instance.d("NovatekControlImpl", "8200未正常获取到数据")
        }
            mDashcamMenuParentInfoImpl.updateMenuParentsObs(dmdp.item) }.N0 { getHandleSettingList() }.l5 { re: Throwable ->
            getSettingListCallback(reo, this, re)
        }
    }

    /**
     * Retries with one counter i shared by two cases. When the 30311 step returns false, i rises
     * and the loop sleeps 2 s while i is at most 4, so the 8200 load runs up to five times before
     * giving up. A NullPointerException sleeps and retries while i is below 3; any other
     * exception, a later NullPointerException or an interrupted sleep ends the method without
     * error.
     */
    override fun getSettingListSync() {
        var i = 0
        while (true) {
            try {
                val dmdp = executeSync("8200", clazz = DashcamMenuDataPackage::class.java)
                if (dmdp.item == null) {
                    LogManager.instance.d("NovatekControlImpl", "8200未正常获取到数据")
                }
                mDashcamMenuParentInfoImpl.updateMenuParents(dmdp.item)
                if (getHandleSettingListSync()) {
                    return
                }
                i++
                if (i <= 4) {
                    try {
                        Thread.sleep(2000)
                    } catch (e: Exception) {
                        return
                    }

                    continue
                } else {
                    return
                }
            } catch (e: Exception) {
                // Both paths raise i, so earlier 30311 failures use up NullPointerException
                // retries: after two such failures i is 2 and only one more retry is left.
                if (e is NullPointerException) {
                    if (i < 3) {
                        try {
                            Thread.sleep(2000)
                        } catch (ex: Exception) {
                            return
                        }

                        i++
                        continue
                    }
                }
                e.printStackTrace()
                return
            }
        }
    }

    /**
     * Loads all options with command 3031 and argument "all", stores them, then adds the 30310
     * options through getHandleOptionInfo, which passes quietly when that command is unsupported
     * or fails.
     */
    override fun getSettingOptionInfo(): i0_2<Unit> {
        return execute("3031", str = "all", clazz = DashcamMenuOptionDataPackage::class.java).N0 { dashcamMenuOptionDataPackage: DashcamMenuOptionDataPackage ->
            mDashcamMenuOptionImpl.updateOptionsObs(dashcamMenuOptionDataPackage)
        }.N0 {
            getHandleOptionInfo()
        }
    }

    /**
     * A failing 3031 request reaches the caller, while the 30310 step inside
     * getHandleOptionInfoSync never throws.
     */
    override fun getSettingOptionInfoSync() {
        val dmodp = executeSync("3031", str = "all", clazz = DashcamMenuOptionDataPackage::class.java)
        mDashcamMenuOptionImpl.updateOptions(dmodp)
        getHandleOptionInfoSync()
    }

    override fun getSettingStatusInfo(): i0_2<Unit> {
        return execute("3014", clazz = DashcamMenuValueInfo::class.java).N0 { dashcamMenuValueInfo: DashcamMenuValueInfo ->
            mDashcamMenuSetInfoImpl.updateSetValList(dashcamMenuValueInfo)
        }
    }


    /**
     * Reads current setting values with command 3014; this blocking path stores them with
     * updateSetVal, the chained one with updateSetValList.
     */
    override fun getSettingStatusInfoSync() {

        val dmvi = executeSync("3014", clazz = DashcamMenuValueInfo::class.java)
        mDashcamMenuSetInfoImpl.updateSetVal(dmvi)
    }

    /**
     * Sends command 3002 and, when the current device has an SSID, filters the reply's cmd list
     * through getSupportCmds for that SSID; with a null SSID an empty string is passed to
     * getSupportCmdListCallback instead.
     */
    override fun getSupportCmdList(): i0_2<Unit> {
        return execute("3002", clazz = DashcamCmdDataPackage::class.java).N0 { dcdp: DashcamCmdDataPackage ->
            val dci = mDashcamInfoImpl.getCurrentDashcamInfo()
            if (dci.ssId == null) {
                dci.toString()
                i0_2.z3("")
            } else
                mDashcamCmdInfoImpl.getSupportCmds(dcdp.getCmd(), dci.ssId)
        }.N0 { supportCmds: String ->
            getSupportCmdListCallback(supportCmds)
        }
    }

    /**
     * Sends command 8403 only when mDashcamInfoImpl reports it as supported, and returns true only
     * for the value "1"; otherwise it returns false without a request.
     */
    override fun getVrSupport(): Boolean {
        return if (mDashcamInfoImpl.isSupported("8403")) {
            val rdi = executeSync("8403", clazz = DashcamResultInfo::class.java)
            "1" == rdi.value
        } else {
            false
        }
    }

    /**
     * Three stages in fixed order: menu structure, current values, options. initSettingInfoSync
     * calls the same stages in the same order.
     */
    override fun initSettingInfo(): i0_2<Unit> {
        return getSettingList().N0 {
            getSettingStatusInfo()
        }.N0 {
            getSettingOptionInfo()
        }
    }

    override fun initSettingInfoSync() {
        getSettingListSync()
        getSettingStatusInfoSync()
        getSettingOptionInfoSync()
    }

    /**
     * Sends a heartbeat and checks SD status before touching files: a value of "0", or a numeric
     * value at least the numeric cmd, fails with SdCardException(0). Example: value "3" with cmd
     * "2" fails; value "1" with cmd "2" requests RecordState.STOP and runs the three
     * redFileInfoCallback steps. A non-numeric value or cmd makes toInt throw.
     */
    override fun redFileInfo(fileInfo: DeviceFileInfo): i0_2<Int> {
        return sendHeartBeat().N0 {
            getSdCardStatus()
        }.N0 { info: DashcamResultInfo ->

            if ("0" == info.value || info.value.toInt() >= info.cmd.toInt()) {
                i0_2.i2(SdCardException(0))
            } else {
                setRecordState(RecordState.STOP).N0 { recordState: RecordState ->
                    redFileInfoCallback1(recordState, this)
                }.N0 { s: String ->
                    redFileInfoCallback2(s, this)
                }.N0 { s: String ->
                    redFileInfoCallback3(s, fileInfo, this)
                }
            }
        }
    }

    /**
     * Same heartbeat, SD check and STOP request as redFileInfo, but the later steps receive
     * fileList.
     */
    override fun redFileInfoX(fileInfo: DeviceFileInfo, fileList: List<DeviceFileInfo>): i0_2<Int> {
        return sendHeartBeat().N0 {
            getSdCardStatus()
        }.N0 { info: DashcamResultInfo ->
            if ("0" == info.value || info.value.toInt() >= info.cmd.toInt()) {
                i0_2.i2(SdCardException(0))
            } else {
                setRecordState(RecordState.STOP).N0 { recordState: RecordState ->
                    redFileInfoXCallback1(recordState, this)
                }.N0 { s: String ->
                    redFileInfoXCallback2(fileList, s, this)

                }.N0 { s: String ->
                    redFileInfoXCallback3(fileList, s)
                }
            }
        }
    }

    /**
     * Same heartbeat, SD check and STOP request as redFileInfo, followed by redFileInfoXCallback4
     * to redFileInfoXCallback6 with the single fileInfo.
     */
    override fun redFileInfoX(fileInfo: DeviceFileInfo): i0_2<Int> {
        return sendHeartBeat().N0 {
            getSdCardStatus()
        }.N0 { info: DashcamResultInfo ->
            if ("0" == info.value || info.value.toInt() >= info.cmd.toInt()) {
                i0_2.i2(SdCardException(0))
            } else {
                setRecordState(RecordState.STOP).N0 { recordState: RecordState ->
                    redFileInfoXCallback4(recordState, this)
                }.N0 { s: String ->
                    redFileInfoXCallback5(s, fileInfo, this)
                }.N0 { s: String ->
                    redFileInfoXCallback6(s, fileInfo, this)
                }
            }
        }
    }


    override fun refreshBatteryVoltage(): i0_2<DashcamVoltageInfo> {
        return execute("2227", clazz = DashcamVoltageInfo::class.java)
    }

    /**
     * Sends the connect type as decimal text with command 8301; dashcamInit passes 1.
     */
    override fun setDashcamConnectType(connectType: Int): i0_2<DashcamResultInfo> {
        return execute("8301", connectType.toString(), clazz = DashcamResultInfo::class.java)
    }

    /**
     * Opens a new socket to the device host and port with a 5000 ms timeout and emits whether it
     * ended up connected and open; a connect failure emits false rather than an error. The socket
     * is closed in finally either way, and onComplete follows the single value.
     */
    override fun socketConnectTest(): i0_2<Boolean> {
        return createObservableOnSubscribe { k: k0<Boolean> ->
            try {
                var currentSocket: Socket? = Socket()
                try {
                    currentSocket?.connect(InetSocketAddress(DeviceConstants.DEVICE_SOCKET_HOST, DeviceConstants.DEVICE_SOCKET_PORT), 5 * 1000)
                    k.onNext(currentSocket != null && currentSocket.isConnected && !currentSocket.isClosed)
                } catch (e: Exception) {
                    k.onNext(false)
                }finally {
                    try {
                        currentSocket?.close()
                        currentSocket = null
                    }catch (ex:Exception){

                    }
                }


                k.onComplete()
            } catch (e: Exception) {

                if (k.c()) {
                    e.printStackTrace()
                } else {
                    k.onError(e)
                }
            }


        }
    }

    /**
     * Starting and stopping preview share command 2015 and differ only in the argument "1" or "0".
     */
    override fun startLivePreview(): i0_2<DashcamResultInfo> {
        return execute("2015", "1", clazz = DashcamResultInfo::class.java)
    }

    override fun startLivePreviewSync(): DashcamResultInfo {
        return executeSync("2015", "1", clazz = DashcamResultInfo::class.java)
    }

    override fun stopLivePreview(): i0_2<DashcamResultInfo> {
        return execute("2015", "0", clazz = DashcamResultInfo::class.java)
    }

    /**
     * Sends three commands in fixed order: 8201 with the offset from gmtGet, 3005 with the date,
     * then 3006 with the time. gmtGet runs as soon as syncDate is called, while an empty date is
     * replaced by today's date in yyyy-MM-dd form only inside the second step.
     */
    override fun syncDate(date: String, time: String): i0_2<DashcamResultInfo> {

        var m_Date = date
        return execute("8201", "", gmtGet(), DashcamResultInfo::class.java).N0 {
            if (m_Date.isEmpty()) {
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                m_Date = formatter.format(Date())
            }
            execute("3005", "", m_Date, DashcamResultInfo::class.java)
        }.N0 {
            syncTime(time)
        }
    }

    /**
     * Blocking form of syncDate; the replies to 8201 and 3005 are discarded and only the 3006
     * reply from syncTimeSync is returned.
     */
    override fun syncDateSync(date: String, time: String): DashcamResultInfo {
        var m_Date = date
        executeSync("8201", "", gmtGet(), DashcamResultInfo::class.java)
        if (m_Date.isEmpty()) {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            m_Date = formatter.format(Date())
        }
        executeSync("3005", "", m_Date, DashcamResultInfo::class.java)
        return syncTimeSync(time)
    }

    companion object {
        private const val TAG = "NovatekControlImpl"
    }
}
