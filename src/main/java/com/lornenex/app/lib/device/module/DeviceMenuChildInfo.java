/*
 * Child entry of a device menu: Simple XML reads its Cmd and Index elements, and parentCmd links
 * it to the command of the item it belongs to. Index is kept as text, not parsed as a number.
 */
package com.lornenex.app.lib.device.module;

import org.simpleframework.xml.Element;

/**
 * @描述 设备菜单列表子 Item 对象
 */
public class DeviceMenuChildInfo {

    /**
     * 动作唯一标识
     */
    @Element(name = "Cmd", required = false)
    private String Cmd;

    /**
     * 动作序号
     */
    @Element(name = "Index", required = false)
    private String Index = "-256";

    @Element(required = false)
    private String parentCmd;

    /**
     * When the object is built this way, or the XML has no Index element, Index keeps its initial
     * value "-256".
     */
    public DeviceMenuChildInfo() {
    }

    public DeviceMenuChildInfo(String cmd, String index, String parentCmd) {
        Cmd = cmd;
        Index = index;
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

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setIndex(String index) {
        Index = index;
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
}
