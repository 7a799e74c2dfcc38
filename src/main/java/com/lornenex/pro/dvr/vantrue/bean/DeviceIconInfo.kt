/*
 * Holds an icon string with its width and height and writes them to a Parcel as one string
 * followed by two ints. The Parcel constructor, which CREATOR calls, reads them back in that
 * order.
 */
package com.lornenex.pro.dvr.vantrue.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * iconWidth has no default, so callers must pass it, while icon defaults to null and iconHeight
 * defaults to -1.
 */
data class DeviceIconInfo(
    val icon: String? = null,
    val iconWidth: Int,
    val iconHeight: Int = -1
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readInt(), parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeInt(iconWidth)
        parcel.writeInt(iconHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceIconInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceIconInfo {
            return DeviceIconInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceIconInfo?> {
            return arrayOfNulls(size)
        }
    }
}
