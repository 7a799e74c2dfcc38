/*
 * Describes one setting entry with an optional parent entry, and makes it Parcelable. The parent
 * is written as a nested Parcelable, so a whole chain of parents goes into the same parcel.
 * Equality and hashing look only at cmd. Two entries with the same command but different values or
 * selection state are therefore equal.
 */
package com.lornenex.pro.dvr.vantrue.bean

import android.os.Parcel
import android.os.Parcelable

data class SettingItemContent(
    val cmd: String?,
    val parentItemContent: SettingItemContent?,
    @SetItemType val itemType: Int,
    val itemIcon: Int,
    val itemName: String?,
    var itemKey: String?,
    var itemVal: String?,
    var isSelected: Boolean = false,
    var itemNameRes: Int = 0,
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them, and isSelected travels as
     * one byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(SettingItemContent::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingItemContent) return false

        return cmd == other.cmd
    }

    override fun hashCode(): Int {
        // A null cmd hashes to 0. This agrees with equals, which treats two null cmds as equal.
        return cmd?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cmd)
        parcel.writeParcelable(parentItemContent, flags)
        parcel.writeInt(itemType)
        parcel.writeInt(itemIcon)
        parcel.writeString(itemName)
        parcel.writeString(itemKey)
        parcel.writeString(itemVal)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeInt(itemNameRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingItemContent> {
        override fun createFromParcel(parcel: Parcel): SettingItemContent {
            return SettingItemContent(parcel)
        }

        override fun newArray(size: Int): Array<SettingItemContent?> {
            return arrayOfNulls(size)
        }
    }
}
