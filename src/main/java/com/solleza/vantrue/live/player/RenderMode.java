/*
 * Lists six render modes, each tied to a fixed int code.
 */
package com.solleza.vantrue.live.player;

import nc.l_2;

import v6.a_2;
import v6.b_2;

public enum RenderMode {
    MODE_NORMAL_VR(0),
    MODE_GRID(1),
    MODE_SPLIT(2),
    MODE_LIST(3),
    MODE_FISHEYE(4),
    MODE_NORMAL(5);

    /**
     * Built once from values() at class load and shared by every getEntries() call.
     */
    private static final a_2 $ENTRIES = b_2.b(values());
    /**
     * Codes run from 0 to 5 in declaration order, so each matches its constant's ordinal.
     */
    private final int mode;

    RenderMode(int mode) {
        this.mode = mode;
    }

    @l_2
    public static a_2<RenderMode> getEntries() {
        return $ENTRIES;
    }

    public final int getMode() {
        return mode;
    }
}
