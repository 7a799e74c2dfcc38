/*
 * Holds a width, a height and a target page as a Parcelable value. The three ints are written as
 * width, height, targetPage and read back in that same order by the Parcel constructor, which
 * CREATOR calls.
 */
package com.lornenex.pro.dvr.vantrue.mvp.splash.model

import android.os.Parcel
import android.os.Parcelable

data class GifSize(
    val width: Int,
    val height: Int,
    val targetPage: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(targetPage)
    }

    constructor(parcel: Parcel) : this(
        width = parcel.readInt(),
        height = parcel.readInt(),
        targetPage = parcel.readInt(),
    )

    companion object CREATOR : Parcelable.Creator<GifSize> {
        override fun createFromParcel(parcel: Parcel): GifSize {
            return GifSize(parcel)
        }

        override fun newArray(size: Int): Array<GifSize?> {
            return arrayOfNulls(size)
        }
    }
}
