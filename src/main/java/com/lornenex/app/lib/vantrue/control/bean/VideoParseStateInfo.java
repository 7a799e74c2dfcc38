/*
 * Holds one video parse-state row, with getters and setters named after the columns. It can be
 * made empty and filled field by field, or made in one call with all seven values. The session
 * reference stays outside both constructors and is set only through __setDaoSession.
 */
package com.lornenex.app.lib.vantrue.control.bean;

import com.lornenex.app.lib.vantrue.control.db.DaoSession;

/**
 * Parse state of one video (table VIDEO_PARSE_STATE_INFO): v_parse_state -1 not parsed yet,
 * 0 parsed with a track, 1 parsed without one.
 */
public class VideoParseStateInfo {
    /**
     * A boxed Long, so unlike the primitive fields it can hold null.
     */
    private Long v_id;
    private String v_name;
    private String v_path;
    /**
     * The no-argument constructor leaves this at the int default 0, which by the codes above reads
     * as parsed with a track, not -1 (not parsed yet).
     */
    private int v_parse_state;
    private boolean supportAr;
    private int speedUnit;
    private boolean isFront;

    /**
     * Marked transient, so Java serialization of this object leaves the session out.
     */
    private transient DaoSession daoSession;

    public VideoParseStateInfo() {
    }

    /**
     * Takes the seven column values in field order; the three booleans are separated only by
     * speedUnit, so swapping supportAr and isFront still compiles.
     */
    public VideoParseStateInfo(Long v_id, String v_name, String v_path, int v_parse_state,
            boolean supportAr, int speedUnit, boolean isFront) {
        this.v_id = v_id;
        this.v_name = v_name;
        this.v_path = v_path;
        this.v_parse_state = v_parse_state;
        this.supportAr = supportAr;
        this.speedUnit = speedUnit;
        this.isFront = isFront;
    }

    public Long getV_id() { return v_id; }
    public void setV_id(Long v_id) { this.v_id = v_id; }
    public String getV_name() { return v_name; }
    public void setV_name(String v_name) { this.v_name = v_name; }
    public String getV_path() { return v_path; }
    public void setV_path(String v_path) { this.v_path = v_path; }
    public int getV_parse_state() { return v_parse_state; }
    public void setV_parse_state(int v_parse_state) { this.v_parse_state = v_parse_state; }
    public boolean getSupportAr() { return supportAr; }
    public void setSupportAr(boolean supportAr) { this.supportAr = supportAr; }
    public int getSpeedUnit() { return speedUnit; }
    public void setSpeedUnit(int speedUnit) { this.speedUnit = speedUnit; }
    public boolean getIsFront() { return isFront; }
    public void setIsFront(boolean isFront) { this.isFront = isFront; }

    /** Called by VideoParseStateInfoDao when the entity is attached to its session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
