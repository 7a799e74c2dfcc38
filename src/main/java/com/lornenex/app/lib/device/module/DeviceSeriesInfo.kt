/*
 * Describes one device list entry with optional WiFi and MiFi base info, a type code and a model,
 * and passes it between components as a Parcelable. Equality uses only the name and the model.
 */
package com.lornenex.app.lib.device.module

import android.os.Parcel
import android.os.Parcelable
import com.lornenex.pro.dvr.vantrue.bean.DeviceBaseInfo

data class DeviceSeriesInfo(
    val itemName: String,
    val wifiInfo: DeviceBaseInfo? = null,
    val mifiInfo: DeviceBaseInfo? = null,
    var isSelected: Boolean = false,
    val deviceType: Int,
    val deviceModel: String
) : Parcelable {
    /**
     * The order must match writeToParcel, and the !! on both strings makes a parcel that lacks a
     * name or model throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(DeviceBaseInfo::class.java.classLoader),
        parcel.readParcelable(DeviceBaseInfo::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * Selection, type and base info are ignored here, so toggling isSelected keeps an entry
     * findable in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSeriesInfo) return false

        return itemName == other.itemName &&
                deviceModel == other.deviceModel
    }

    /**
     * Hashes the same two fields as equals, so equal entries share a hash.
     */
    override fun hashCode(): Int {
        return itemName.hashCode() *31 + deviceModel.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeParcelable(wifiInfo, flags)
        parcel.writeParcelable(mifiInfo, flags)
        // Stored as byte 1 or 0, and the constructor treats any nonzero byte as true.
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
