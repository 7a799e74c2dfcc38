/*
 * Lists the app states, each with a fixed int code equal to its position, from 0 for UPDATE to 7
 * for ID_Max.
 */
package com.lornenex.app.lib.device.module;

public enum  AppState {
    UPDATE(0),
    WELCOME(1),
    PREVIEW(2),
    SETTING(3),
    ONLINE(4),
    DOWNLOAD_START(5),
    DOWNLOAD_FINISH(6),
    ID_Max(7);

    private int value = 0;

    AppState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
