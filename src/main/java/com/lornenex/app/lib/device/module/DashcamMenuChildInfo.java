/*
 * Simple XML binding for a menu option. Cmd, Index and parentCmd each come from an optional child
 * element, and parentCmd can also be supplied through the three-argument constructor or its
 * setter.
 */
package com.lornenex.app.lib.device.module;

import org.simpleframework.xml.Element;

public class DashcamMenuChildInfo {

    /**
     * The value the empty constructor puts in Index. When an Index element is missing from the
     * XML, parsing leaves this string in place instead of null.
     */
    private static final String MENU_ITEM_INDEX_NULL = "-256";

    @Element(name = "Cmd", required = false)
    private String Cmd;
    @Element(name = "Index", required = false)
    private String Index;

    @Element(required = false)
    private String parentCmd;

    public DashcamMenuChildInfo(String Cmd, String Index,String parentCmd) {
        this.Cmd = Cmd;
        this.Index = Index;
        this.parentCmd = parentCmd;
    }

    public String getCmd() {
        return Cmd;
    }

    public String getIndex() {
        return Index;
    }

    public String getParentCmd() {
        return parentCmd;
    }

    public void setCmd(String Cmd) {
        this.Cmd = Cmd;
    }

    public void setIndex(String Index) {
        this.Index = Index;
    }

    public void setParentCmd(String parentCmd) {
        this.parentCmd = parentCmd;
    }

    @Override
    public String toString() {
        return "DeviceMenuChildInfo{" +
                "Cmd='" + Cmd + '\'' +
                ", Index='" + Index + '\'' +
                ", parentCmd='" + parentCmd + '\'' +
                '}';
    }

    /**
     * Simple XML creates instances through this constructor, so the Index default is in place
     * before any elements are read.
     */
    public DashcamMenuChildInfo() {
        Index = MENU_ITEM_INDEX_NULL;
    }
}
