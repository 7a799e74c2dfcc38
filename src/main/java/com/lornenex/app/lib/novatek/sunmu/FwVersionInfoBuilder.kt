/*
 * Builds a FWVersionInfo from the connection's SSID, the DeviceInfo fields and the text of a
 * CommonInfo, and also writes that text into the shared CmdCodeSan.DVR_VERSION.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.config.CmdCodeSan
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DeviceConnectInfo
import com.lornenex.app.lib.device.module.DeviceInfo
import com.lornenex.app.lib.device.module.FWVersionInfo

internal class FwVersionInfoBuilder(private val connectInfo: DeviceConnectInfo, private val fwInfo: CommonInfo) :
    (DeviceInfo) -> FWVersionInfo {
    override fun invoke(info: DeviceInfo): FWVersionInfo {
        val fw = FWVersionInfo()
        // Both deviceName and mac take the SSID; nothing here reads a hardware address.
        fw.deviceName = connectInfo.ssid
        fw.mac = connectInfo.ssid
        fw.cmd = info.cmdVer
        fw.chip = info.chip
        fw.custCode = info.custCode
        fw.custName = info.custName
        fw.brandCode = info.brandCode
        // fwVersion, version and DVR_VERSION all receive the same getString() result.
        fw.fwVersion = fwInfo.getString()
        fw.versionCode = fwInfo.versionCode
        fw.model = info.board
        fw.version = fwInfo.getString()
        fw.web = "www.brand.example"
        // This static write outlives the call, so each build overwrites the shared value.
        CmdCodeSan.DVR_VERSION = fwInfo.getString()
        return fw
    }
}
