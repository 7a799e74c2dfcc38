/*
 * Stores one OTA message for a device: the device name, a read state, a board, a message type and
 * text content. It can be passed between Android components as a Parcelable. The int constants and
 * their IntDef annotations let lint check type and state values at compile time, while at runtime
 * they are plain ints. Parcelling writes the five fields in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.lornenex.app.lib.device.module;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 存储设备的OTA信息
 */
public class OTAMessageBean implements Parcelable {

    public static final int MSG_TYPE_OTA_DASHCAM = 1;
    public static final int MSG_TYPE_APP = 2;
    public static final int MSG_TYPE_OTA_MIFI = 3;
    /**
     * With source retention the annotation exists only for lint and is absent from the compiled
     * class.
     */
    @IntDef(value = {
            MSG_TYPE_OTA_DASHCAM,
            MSG_TYPE_APP,
            MSG_TYPE_OTA_MIFI
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {

    }
    public static final int MSG_STATE_NONE = 0;
    public static final int MSG_STATE_UNREAD = 1;
    public static final int MSG_STATE_READ_PENDING = 2;
    public static final int MSG_STATE_READ_COMPLETED = 3;

    @IntDef(value = {
            MSG_STATE_NONE,
            MSG_STATE_UNREAD,
            MSG_STATE_READ_PENDING,
            MSG_STATE_READ_COMPLETED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OTAMessageState {
    }

    private String deviceName; // 设备的序列号
    /**
     * Starts at MSG_STATE_NONE (0), so an object built with the no-arg constructor has a defined
     * state; type stays 0 until it is set.
     */
    private int state = MSG_STATE_NONE; //状态
    private String board; // 当前OTA的板子
    private int type; // 类型
    private String content; // 内容


    /**
     * Reads string, int, string, int, string, matching writeToParcel exactly. A new field must go
     * at the same position in both methods, or every later field is read from the wrong bytes.
     */
    public OTAMessageBean(Parcel in) {
        deviceName = in.readString();
        state = in.readInt();
        board = in.readString();
        type = in.readInt();
        content = in.readString();
    }


    public OTAMessageBean(String deviceName, int state, String board, int type, String content) {
        this.deviceName = deviceName;
        this.state = state;
        this.board = board;
        this.type = type;
        this.content = content;
    }

    public OTAMessageBean() {
    }

    public String getBoard() {
        return board;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "OTAMessageBean{" +
                "deviceName='" + deviceName + '\'' +
                ", state=" + state +
                ", board='" + board + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeInt(state);
        dest.writeString(board);
        dest.writeInt(type);
        dest.writeString(content);
    }

    /**
     * Android looks up this static field by name to rebuild objects from a parcel; newArray sizes
     * the arrays used for typed-array reads.
     */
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
