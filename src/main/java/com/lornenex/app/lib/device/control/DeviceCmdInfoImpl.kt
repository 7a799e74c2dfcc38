package com.lornenex.app.lib.device.control

import com.lornenex.app.lib.device.control.api.DeviceCmdInfoApi
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * The command list each dashcam answered to the supported-command query, kept by WiFi name. A
 * dashcam without a name keeps no list.
 */
class DeviceCmdInfoImpl(builder: AbNetDelegate.Builder) : DeviceCmdInfoApi {
    private val mStore = DeviceStore(builder.mContext)

    override fun buildSupport(cmdList: List<String>, ssid: String?): Observable<Unit> =
        Observable.fromCallable {
            if (ssid != null) {
                mStore.write(KEY + ssid, cmdList)
            }
        }

    override fun countCmd(cmd: String, ssid: String?): Long =
        if (ssid == null) 0L
        else mStore.readList(KEY + ssid, Array<String>::class.java).count { it == cmd }.toLong()

    override fun isSupportCmd(cmd: String, ssid: String?): Observable<Boolean> =
        Observable.fromCallable { countCmd(cmd, ssid) > 0 }

    companion object {
        private const val KEY = "cmd_list_"
    }
}
