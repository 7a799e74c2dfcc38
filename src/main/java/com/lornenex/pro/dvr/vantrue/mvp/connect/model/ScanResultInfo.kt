/*
 * Carries one scanned device entry (name, BSSID, MAC, optional icon resource name and size, and a
 * connect-type flag) as a Parcelable so it can be passed between Android components. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.lornenex.pro.dvr.vantrue.mvp.connect.model

import android.os.Parcel
import android.os.Parcelable

data class ScanResultInfo(
    /**
     * Device name
     */
    val deviceName: String?,
    val bssid: String?,
    val mac: String?,
    var iconRes: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    val connectType: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in declaration order; if this order changes without the constructor
        // below, values such as bssid and mac get swapped.
        parcel.writeString(deviceName)
        parcel.writeString(bssid)
        parcel.writeString(mac)
        parcel.writeString(iconRes)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // The Boolean is written as a single byte, 1 or 0.
        parcel.writeByte(if (connectType == true) 1 else 0)
    }

    constructor(parcel: Parcel) : this(
        deviceName = parcel.readString(),
        bssid = parcel.readString(),
        mac = parcel.readString(),
        iconRes = parcel.readString(),
        width = parcel.readInt(),
        height = parcel.readInt(),
        connectType = when (parcel.readByte().toInt()) {
            // Any nonzero byte reads back as true, so only 0 gives false.
            0 -> false
            else -> true
        }
    )

    companion object CREATOR : Parcelable.Creator<ScanResultInfo> {
        override fun createFromParcel(parcel: Parcel): ScanResultInfo {
            return ScanResultInfo(parcel)
        }

        override fun newArray(size: Int): Array<ScanResultInfo?> {
            return arrayOfNulls(size)
        }
    }
}
