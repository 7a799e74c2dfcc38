package com.lornenex.app.lib.device.internal.device

import android.content.Context
import android.util.Log
import android.app.ActivityManager
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.exception.CmdException
import com.lornenex.app.lib.device.module.CommonInfo
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.net.ApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import org.simpleframework.xml.core.Persister
import java.io.IOException

/**
 * Sends the dashcam's HTTP commands, GET {base}?custom=1&cmd=N[&par=P][&str=S], and reads the
 * XML replies. Requests run on the IO scheduler.
 */
abstract class BaseDeviceImpl(val mBuilder: AbNetDelegate.Builder) {

    val mContext: Context = mBuilder.mContext

    /** Attempts made by the current retrying call. */
    var retryCount = 0

    fun getApi(): ApiService = mBuilder.getApi()

    /** The URL of a command: the code, then par and str when given. */
    fun cmdUrl(cmd: String, par: String? = null, str: String? = null): String {
        val url = StringBuilder(mBuilder.baseUrl ?: DeviceConstants.BASE_URL)
            .append("?custom=1&cmd=").append(CMD_CODES[cmd] ?: cmd)
        if (!par.isNullOrEmpty()) url.append("&par=").append(par)
        if (!str.isNullOrEmpty()) url.append("&str=").append(str)
        return url.toString()
    }

    /**
     * Blocking: sends one command and returns the reply. A reply whose Status is negative, other
     * than -256 (not supported), fails with CmdException when checkStatus is set.
     */
    fun request(cmd: String, par: String? = null, str: String? = null, checkStatus: Boolean = true): ResponseBody {
        val response = getApi().request(cmdUrl(cmd, par, str)).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IOException("cmd $cmd: HTTP ${response.code()}")
        }
        if (!checkStatus) {
            return body
        }
        val contentType = body.contentType()
        val text = body.string()
        val status = try {
            parserData(CommonInfo::class.java, text).status
        } catch (e: Exception) {
            null
        }
        if (status != null && status.startsWith("-") && status != "-256") {
            throw CmdException(cmd, status)
        }
        return ResponseBody.create(contentType, text)
    }

    fun <T> executeSync(cmd: String, par: String? = null, str: String? = null, clazz: Class<T>): T =
        parserData(clazz, request(cmd, par, str).string())

    fun <T : Any> execute(cmd: String, par: String? = null, str: String? = null, clazz: Class<T>): Observable<T> =
        start(Observable.fromCallable { executeSync(cmd, par, str, clazz) })

    /** Reads an XML reply into clazz; elements the class does not name are skipped. */
    fun <T> parserData(clazz: Class<T>, data: String?): T = Persister().read(clazz, data, false)

    fun reportLog(data: StringBuilder?, e: Throwable) {
        Log.w(javaClass.simpleName, data?.toString() ?: "", e)
    }

    fun <T : Any> createObservableOnSubscribe(source: ObservableOnSubscribe<T>): Observable<T> =
        Observable.create(source).subscribeOn(Schedulers.io())

    fun <T : Any> start(observable: Observable<T>): Observable<T> = observable.subscribeOn(Schedulers.io())

    @JvmName("startThis")
    fun <T : Any> Observable<T>.start(): Observable<T> = start(this)

    /**
     * Whether the app's main process shows no screen in front. It is asked from the socket
     * service's own process, so it reads the importance of the main process.
     */
    fun isAppInBackground(): Boolean {
        val manager = mContext.getSystemService(ActivityManager::class.java) ?: return false
        val main = manager.runningAppProcesses?.firstOrNull { it.processName == mContext.packageName } ?: return true
        return main.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    companion object {
        /**
         * Codes of the commands that callers name; a command not named here is sent as given.
         */
        val CMD_CODES = mapOf(
            "CMD_RECORD_TOGGLE" to "2001",
            "CMD_TRIGGER_RAW" to "2017",
            "CMD_RECORDING_TIME" to "2016",
            "CMD_LIVE_URL" to "2019",
            "CMD_MODE_CHANGE" to "3001",
            "CMD_QRY" to "3002",
            "CMD_SET_SSID" to "3003",
            "CMD_SET_SSID_PWD" to "3004",
            "CMD_SET_DAY" to "3005",
            "CMD_SET_TIME" to "3006",
            "CMD_FORMAT_SD" to "3010",
            "CMD_RESET_DVR" to "3011",
            "CMD_FW_VERSION" to "3012",
            "CMD_STATUS" to "3014",
            "WIFIAPP_CMD_FILELIST" to "3015",
            "CMD_SD_FREE" to "3017",
            "CMD_RESTART_WIFI" to "3018",
            "CMD_SD_STATUS" to "3024",
            "CMD_PIP_STYLE_CHANGE" to "3028",
            "CMD_SSID_AND_PWD" to "3029",
            "WIFIAPP_CMD_QUERY_MENUITEM" to "3031"
        )
    }
}

/** The socket classes of the other family name the same base DeviceBase. */
typealias DeviceBase = BaseDeviceImpl
