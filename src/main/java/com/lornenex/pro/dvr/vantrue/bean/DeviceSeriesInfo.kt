/*
 * Describes one entry in a device list whose kind is given by a DeviceType code, and passes it
 * through a Parcel. Equality and hashing use only itemName and deviceModel. Changing isSelected,
 * wifiInfo or deviceType therefore leaves set and map lookups unaffected.
 */
package com.lornenex.pro.dvr.vantrue.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceSeriesInfo(
    val itemName: String,
    val wifiInfo: DeviceBaseInfo? = null,
    var isSelected: Boolean = false,
    @DeviceType val deviceType: Int,
    val deviceModel: String
) : Parcelable {
    /**
     * A null string for itemName or deviceModel throws here, since both properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(DeviceBaseInfo::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeParcelable(wifiInfo, flags)
        // The flag is stored as a single byte, and the constructor reads any nonzero byte as true.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeInt(deviceType)
        parcel.writeString(deviceModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSeriesInfo) return false
        if (itemName != other.itemName) return false
        if (deviceModel != other.deviceModel) return false
        return true
    }

    /**
     * This combines the same two fields that equals compares, so equal entries always hash alike.
     */
    override fun hashCode(): Int {
        var result = itemName.hashCode()
        result = 31 * result + deviceModel.hashCode()
        return result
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
