/*
 * Parcelable holder for a command string, an SSID and an optional numeric id, so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must agree on one layout: a
 * presence byte, the id only if present, then cmd and ssid.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

public class DashcamCmdInfo implements Parcelable {

    private Long cmdId;
    private String cmd;
    private String ssid;

    /**
     * Reads the layout writeToParcel produces: byte 0 means no id was written, so no long is read;
     * any other byte means a long follows and is read into cmdId.
     */
    public DashcamCmdInfo(Parcel in) {
        if (in.readByte() == 0) {
            cmdId = null;
        } else {
            cmdId = in.readLong();
        }
        cmd = in.readString();
        ssid = in.readString();
    }


    public String getCmd() {
        return cmd;
    }

    public Long getCmdId() {
        return cmdId;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Combines only cmd and ssid and leaves cmdId out, with null counting as 0. Two null fields
     * give 0, and a cmd hash h with a null ssid gives 31*h.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31*result + ((cmd != null) ? cmd.hashCode() : 0);
        result = 31*result + ((ssid != null) ? ssid.hashCode() : 0);
        return result;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCmdId(Long cmdId) {
        this.cmdId = cmdId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return "DashcamCmdInfo{" +
                "cmdId=" + cmdId +
                ", cmd='" + cmd + '\'' +
                ", ssid='" + ssid + '\'' +
                '}';
    }

    public DashcamCmdInfo(Long cmdId, String cmd, String ssid) {
        this.cmdId = cmdId;
        this.cmd = cmd;
        this.ssid = ssid;

    }

    public DashcamCmdInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Long cannot go through writeLong, so a flag byte (0 or 1) records whether the id
        // follows and tells the reader whether to read it.
        if (cmdId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(cmdId);
        }
        dest.writeString(cmd);
        dest.writeString(ssid);
    }

    public static final Creator<DashcamCmdInfo> CREATOR = new Creator<DashcamCmdInfo>() {
        @Override
        public DashcamCmdInfo createFromParcel(Parcel in) {
            return new DashcamCmdInfo(in);
        }

        @Override
        public DashcamCmdInfo[] newArray(int size) {
            return new DashcamCmdInfo[size];
        }
    };
}
