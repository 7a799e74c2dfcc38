/*
 * Holds an icon string with its width and height, and makes it Parcelable. iconHeight defaults to
 * -1 when it is left out.
 */
package com.lornenex.app.lib.device.module

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备图标信息
 *
 * @property icon 图标
 * @property iconWidth 图标宽度
 * @property iconHeight 图标高度
 */
data class DeviceIconInfo @JvmOverloads constructor(
	val icon: String? = null, val iconWidth: Int, val iconHeight: Int = -1
) : Parcelable {
	 /**
	  * Reads the fields in the same order writeToParcel writes them: icon, then width, then
	  * height. If either order changes, the values are swapped or corrupted.
	  */
	 constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt(), parcel.readInt())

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
