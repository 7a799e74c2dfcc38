/*
 * Carries a device's display name and icon data across Parcel boundaries. The secondary
 * constructor reads fields in the same order writeToParcel writes them, and CREATOR rebuilds each
 * instance through that constructor.
 */
package com.lornenex.pro.dvr.vantrue.bean

import android.os.Parcel
import android.os.Parcelable
import com.lornenex.app.lib.device.module.DeviceIconInfo

data class DeviceBaseInfo(val deviceName: String?, val iconInfo: DeviceIconInfo?) : Parcelable {
    /**
     * The read order must match writeToParcel: the name string first, then the icon parcelable.
     * Swapping them would misread every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(DeviceIconInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeParcelable(iconInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceBaseInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceBaseInfo {
            return DeviceBaseInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceBaseInfo?> {
            return arrayOfNulls(size)
        }
    }


}
