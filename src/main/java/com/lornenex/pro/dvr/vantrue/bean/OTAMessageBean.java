/*
 * Carries one message about a device: its name, a board string, text content, a type (OTA or app)
 * and a read/progress state. It is Parcelable, and writeToParcel and the Parcel constructor move
 * the five fields in the same order. The getters and setters mirror the five-argument constructor.
 */
package com.lornenex.pro.dvr.vantrue.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OTAMessageBean implements Parcelable {
    public static final int MSG_TYPE_OTA = 1;
    public static final int MSG_TYPE_APP = 2;

    /**
     * State values run from 0 to 3. The state field starts at MSG_STATE_NONE, so an instance made
     * with the no-argument constructor reads 0 until it is set.
     */
    public static final int MSG_STATE_NONE = 0;
    public static final int MSG_STATE_UNREAD = 1;
    public static final int MSG_STATE_PENDING = 2;
    public static final int MSG_STATE_COMPLETED = 3;

    /**
     * Marker annotations kept only in source and used to tag the state and type fields; they
     * declare no members and are absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OTAMessageState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
    }

    private String deviceName;
    private @OTAMessageState
    int state = MSG_STATE_NONE;
    private String board;
    private @MsgType
    int type;
    private String content;

    public OTAMessageBean(String deviceName, int state, String board, int type, String content) {
        this.deviceName = deviceName;
        this.state = state;
        this.board = board;
        this.type = type;
        this.content = content;
    }

    public OTAMessageBean() {

    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getBoard() {
        return this.board;
    }

    public String getContent() {
        return this.content;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Lists all five fields in a brace-wrapped key=value form.
     */
    @Override
    public String toString() {
        return "{" +
                "deviceName='" + deviceName + '\'' +
                ", state=" + state +
                ", board='" + board + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes deviceName, state, board, type and content in that order. The Parcel constructor must
     * read them back in the same order, because a Parcel stores values without field names.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.deviceName);
        parcel.writeInt(this.state);
        parcel.writeString(this.board);
        parcel.writeInt(this.type);
        parcel.writeString(this.content);
    }

    public OTAMessageBean(Parcel in) {
        this.deviceName = in.readString();
        this.state = in.readInt();
        this.board = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
    }

    public static final Creator<OTAMessageBean> CREATOR = new Creator<OTAMessageBean>() {
        @Override
        public OTAMessageBean createFromParcel(Parcel in) {
            return new OTAMessageBean(in);
        }

        @Override
        public OTAMessageBean[] newArray(int size) {
            return new OTAMessageBean[size];
        }
    };
}
