package com.lornenex.app.lib.novatek.control

import com.lornenex.app.lib.device.control.ConnectInfoImpl
import com.lornenex.app.lib.device.control.DeviceCmdInfoImpl
import com.lornenex.app.lib.device.control.DeviceInfoImpl
import com.lornenex.app.lib.device.control.api.ConnectInfo
import com.lornenex.app.lib.device.control.api.DeviceCmdInfoApi
import com.lornenex.app.lib.device.control.api.DeviceInfoApi
import com.lornenex.app.lib.device.internal.device.BaseDeviceImpl
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DashcamFileDataPackage
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * Base of the device classes of both families: commands by code or name, the records of the
 * dashcam in use, and the file commands both families share.
 */
abstract class NovatekBaseDeviceImpl(builder: AbNetDelegate.Builder) : BaseDeviceImpl(builder) {

    val mConnectInfoImpl: ConnectInfo by lazy { ConnectInfoImpl(builder) }
    val mDeviceInfoImpl: DeviceInfoApi by lazy { DeviceInfoImpl(builder) }
    val mDeviceCmdInfoImpl: DeviceCmdInfoApi by lazy { DeviceCmdInfoImpl(builder) }

    /**
     * Sends a command and emits the raw reply. value and par both name the command's par. A
     * refused command (negative Status) fails with CmdException unless checkStatus is off or
     * ignoreError is on. refreshToken and showLoading are for views that show progress.
     */
    fun getCmdParams(
        cmd: String,
        value: String? = null,
        str: String? = null,
        refreshToken: Boolean = false,
        showLoading: Boolean = false,
        checkStatus: Boolean = true,
        ignoreError: Boolean = false,
        par: String? = null
    ): Observable<ResponseBody> =
        start(Observable.fromCallable { request(cmd, value ?: par, str, checkStatus && !ignoreError) })

    fun <T : Any> rxJavaParserData(clazz: Class<T>, body: ResponseBody, escape: Boolean): Observable<T> =
        Observable.fromCallable {
            val text = body.string()
            parserData(clazz, if (escape) text.replace("&", "&amp;") else text)
        }

    /** Logs the raw reply of a command. */
    fun saveLog(cmd: String, xml: String?) {
        reportLog(StringBuilder("cmd $cmd: $xml"), Exception("cmd $cmd"))
    }

    /** Blocking: deletes one file by its device path (4003, str = path). */
    open fun deleteSdCardFile(dataSource: String): CommonInfo =
        executeSync("4003", str = dataSource, clazz = CommonInfo::class.java)

    /** The SD card's file list (3015). */
    open fun getSdCardFile(): Observable<DashcamFileDataPackage> =
        execute("3015", clazz = DashcamFileDataPackage::class.java)
}
