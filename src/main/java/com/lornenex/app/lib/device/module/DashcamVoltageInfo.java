/*
 * Carries a single optional VOLTAGE string read from a Function XML element, and passes it between
 * Android components as a Parcelable.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Function")
public class DashcamVoltageInfo implements Parcelable {
    /**
     * Read from the optional VOLTAGE XML element; the parcel carries it as a single nullable string.
     */
    @Element(required = false)
    private String VOLTAGE;

    public DashcamVoltageInfo() {
    }

    public String getVOLTAGE() {
        return VOLTAGE;
    }

    public void setVOLTAGE(String VOLTAGE) {
        this.VOLTAGE = VOLTAGE;
    }

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.VOLTAGE);

    }

    public DashcamVoltageInfo(String VOLTAGE) {
        this.VOLTAGE = VOLTAGE;
    }

    /**
     * Reads back the one string that writeToParcel writes. If a field is added, both methods must
     * read and write it in the same position.
     */
    public DashcamVoltageInfo(Parcel in) {
        this.VOLTAGE = in.readString();

    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel. It delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<DashcamVoltageInfo> CREATOR = new Parcelable.Creator<DashcamVoltageInfo>() {
        @Override
        public DashcamVoltageInfo createFromParcel(Parcel source) {
            return new DashcamVoltageInfo(source);
        }

        @Override
        public DashcamVoltageInfo[] newArray(int size) {
            return new DashcamVoltageInfo[size];
        }
    };

    /**
     * Overwrites VOLTAGE on an existing instance rather than creating a new one. It reads the same
     * single string, so it must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.VOLTAGE = source.readString();

    }
}
