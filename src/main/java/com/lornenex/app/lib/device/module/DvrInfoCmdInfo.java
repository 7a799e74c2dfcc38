/*
 * Carries a command record of a nullable numeric id, a command string and an SSID. It can cross
 * process or component boundaries as a Parcelable. The Parcel constructor must read the fields in
 * the same order that writeToParcel writes them. Identity is based on cmd and ssid only.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

public class DvrInfoCmdInfo implements Parcelable {
    private Long cmdId;
    private String cmd;
    private String ssid;

    /**
     * cmdId is left out, so records with the same cmd and ssid but different ids are equal. Null
     * fields match only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DvrInfoCmdInfo)) return false;

        DvrInfoCmdInfo that = (DvrInfoCmdInfo) o;

        if (cmd != null ? !cmd.equals(that.cmd) : that.cmd != null)
            return false;
        return ssid != null ? ssid.equals(that.ssid) : that.ssid == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix of cmd and ssid, with 0 for null, kept in line with equals.
        // For example, if cmd hashes to 2 and ssid to 5, the result is 31*2+5 = 67.
        int result = cmd != null ? cmd.hashCode() : 0;
        result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
        return result;
    }

    public DvrInfoCmdInfo(Long cmdId, String cmd, String ssid) {
        this.cmdId = cmdId;
        this.cmd = cmd;
        this.ssid = ssid;
    }

    public DvrInfoCmdInfo() {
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Long can be null, but writeLong takes a primitive, so a presence byte is written
        // first: 0 means null, and 1 means a long follows.
        if (cmdId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.cmdId);
        }
        dest.writeString(this.cmd);
        dest.writeString(this.ssid);
    }

    /**
     * Mirrors writeToParcel. It reads the presence byte and only then the long, followed by cmd
     * and ssid in the same order.
     */
    public DvrInfoCmdInfo(Parcel in) {
        if (in.readByte() == 0) {
            this.cmdId = null;
        } else {
            this.cmdId = in.readLong();
        }
        this.cmd = in.readString();
        this.ssid = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DvrInfoCmdInfo> CREATOR = new Parcelable.Creator<DvrInfoCmdInfo>() {
        @Override
        public DvrInfoCmdInfo createFromParcel(Parcel source) {
            return new DvrInfoCmdInfo(source);
        }

        @Override
        public DvrInfoCmdInfo[] newArray(int size) {
            return new DvrInfoCmdInfo[size];
        }
    };
}
