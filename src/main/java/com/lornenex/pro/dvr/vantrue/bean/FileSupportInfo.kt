/*
 * Holds two capability flags and makes them Parcelable. Each flag is written as one byte, 1 for
 * true and 0 for false, and the bytes are read back in the same order.
 */
package com.lornenex.pro.dvr.vantrue.bean

import android.os.Parcel
import android.os.Parcelable

data class FileSupportInfo(val supportWatermark: Boolean, val supportMileage: Boolean) :
    Parcelable {
    /**
     * Reads the watermark byte before the mileage byte, so this order must match writeToParcel.
     * Any nonzero byte counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (supportWatermark) 1 else 0)
        parcel.writeByte(if (supportMileage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileSupportInfo> {
        override fun createFromParcel(parcel: Parcel): FileSupportInfo {
            return FileSupportInfo(parcel)
        }

        override fun newArray(size: Int): Array<FileSupportInfo?> {
            return arrayOfNulls(size)
        }
    }

}
