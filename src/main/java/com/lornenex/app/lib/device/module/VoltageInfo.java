/*
 * Holds one voltage reading as a string, parsed from a Function document where the element name
 * defaults to the field name VOLTAGE. It is parcelled as that single string.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Function")
public class VoltageInfo implements Parcelable {
    public VoltageInfo() {
    }

    public VoltageInfo(String VOLTAGE) {
        this.VOLTAGE = VOLTAGE;
    }

    @Element(required = false)
    private String VOLTAGE;

    public String getVOLTAGE() {
        return VOLTAGE;
    }

    public void setVOLTAGE(String VOLTAGE) {
        this.VOLTAGE = VOLTAGE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.VOLTAGE);
    }

    /**
     * Overwrites the value in place from a parcel, reading the one string that writeToParcel
     * writes; the Parcel constructor does the same for a new object.
     */
    public void readFromParcel(Parcel source) {
        this.VOLTAGE = source.readString();
    }

    public VoltageInfo(Parcel in) {
        this.VOLTAGE = in.readString();
    }

    public static final Creator<VoltageInfo> CREATOR = new Creator<VoltageInfo>() {
        @Override
        public VoltageInfo createFromParcel(Parcel source) {
            return new VoltageInfo(source);
        }

        @Override
        public VoltageInfo[] newArray(int size) {
            return new VoltageInfo[size];
        }
    };
}
