/*
 * Carries a nullable device name and icon info between Android components as a Parcelable.
 */
package com.lornenex.app.lib.device.module

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    val deviceName: String?,
    val iconInfo: DeviceIconInfo?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, name then icon, so changing one side without
     * the other breaks unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable<DeviceIconInfo?>(DeviceIconInfo::class.java.getClassLoader())
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeParcelable(iconInfo, flags)
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo = DeviceInfo(parcel)
        override fun newArray(size: Int): Array<DeviceInfo?> = arrayOfNulls(size)
    }
}
