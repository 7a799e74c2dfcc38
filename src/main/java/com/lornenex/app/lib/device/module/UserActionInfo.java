/*
 * A plain mutable holder: each of its five fields has a getter and a setter that store and return
 * the value as given, with no checks and no defaults beyond Java's zero and null.
 */
package com.lornenex.app.lib.device.module;

/**
 * A command the user triggered, kept so a missing device notification can be reported: state 1
 * marks one that got none.
 */
public class UserActionInfo {
    private long id;
    private String cmd;
    private String content;
    private int state;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Leaves id out, so two records that differ only in id print the same.
        return "UserActionInfo{cmd=" + cmd + ", content=" + content + ", state=" + state + ", createTime=" + createTime + "}";
    }
}
