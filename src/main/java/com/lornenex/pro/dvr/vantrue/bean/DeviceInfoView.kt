/*
 * Parcelable list-row model that pairs optional dashcam info with two optional icon infos and a
 * mutable view type. Fields are written and read in one fixed order.
 */
package com.lornenex.pro.dvr.vantrue.bean

import android.os.Parcel
import android.os.Parcelable
import com.lornenex.app.lib.device.module.DashcamInfo
import com.lornenex.app.lib.device.module.DeviceIconInfo

data class DeviceInfoView(
        val dashcamInfo: DashcamInfo?,
        val wifiIconInfo: DeviceIconInfo?,
        val mifiIconInfo: DeviceIconInfo?,
        var viewType: Int
) : Parcelable {
    /**
     * Read order must match writeToParcel exactly: dashcam, wifi icon, mifi icon, then viewType.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(DashcamInfo::class.java.classLoader),
            parcel.readParcelable(DeviceIconInfo::class.java.classLoader),
            parcel.readParcelable(DeviceIconInfo::class.java.classLoader),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dashcamInfo, flags)
        parcel.writeParcelable(wifiIconInfo, flags)
        parcel.writeParcelable(mifiIconInfo, flags)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DeviceInfoView) {
            // Only dashcam ids matter. For example, two rows with id 5 but view types 1 and 2 are
            // equal. Two distinct rows with a null dashcamInfo are never equal.
            if (dashcamInfo != null && dashcamInfo.id == other.dashcamInfo?.id) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A null dashcamInfo hashes to 0.
        return dashcamInfo.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfoView> {
        override fun createFromParcel(parcel: Parcel): DeviceInfoView {
            return DeviceInfoView(parcel)
        }

        override fun newArray(size: Int): Array<DeviceInfoView?> {
            return arrayOfNulls(size)
        }
    }
}
