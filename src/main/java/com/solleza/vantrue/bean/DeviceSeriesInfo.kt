/*
 * Describes one entry in a device list whose deviceType is one of the three codes below. The entry
 * travels between Android components as a Parcelable: writeToParcel and the Parcel constructor
 * must handle the fields in the same order. Only itemName and deviceModel decide whether two
 * entries are equal, so the selection flag and the Wi-Fi and MiFi details never affect equality.
 */
package com.solleza.vantrue.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * These values fill deviceType, and the DeviceType IntDef lists exactly these three.
 */
const val DEVICE_TYPE_GROUP = 0

const val DEVICE_TYPE_WIFI = 1

const val DEVICE_TYPE_MIFI = 2

data class DeviceSeriesInfo(
    val itemName: String,
    val wifiInfo: DeviceInfo? = null,
    val mifiInfo: DeviceInfo? = null,
    var isSelected: Boolean = false,
    val deviceType: Int,
    val deviceModel: String,
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. isSelected comes back true for any
     * non-zero byte, and the !! throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(DeviceInfo::class.java.classLoader),
        parcel.readParcelable(DeviceInfo::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * Entries that differ only in isSelected, deviceType, wifiInfo or mifiInfo are equal, which
     * keeps them matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is DeviceSeriesInfo) {
            return false
        }

        if (itemName != other.itemName) {
            return false
        }

        if (deviceModel != other.deviceModel) {
            return false
        }
        return true
    }


    /**
     * For example, the result is itemName.hashCode() * 31 + deviceModel.hashCode(), and Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = itemName.hashCode()
        result = 31 * result + deviceModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceSeriesInfo(itemName=$itemName, wifiInfo=$wifiInfo, mifiInfo=$mifiInfo, " +
                "isSelected=$isSelected, deviceType=$deviceType, deviceModel=$deviceModel)"
    }

    /**
     * isSelected is written as the byte 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeParcelable(wifiInfo, flags)
        parcel.writeParcelable(mifiInfo, flags)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeInt(deviceType)
        parcel.writeString(deviceModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceSeriesInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceSeriesInfo {
            return DeviceSeriesInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceSeriesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
