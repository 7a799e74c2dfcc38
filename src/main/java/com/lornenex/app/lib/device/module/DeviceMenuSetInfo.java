/*
 * Pairs a command key with a status string as a plain holder, with no XML binding or parceling.
 */
package com.lornenex.app.lib.device.module;

public class DeviceMenuSetInfo {
    private String Cmd;
    private String Status;


    public DeviceMenuSetInfo() {

    }

    public DeviceMenuSetInfo(String cmd, String status) {
        Cmd = cmd;
        Status = status;
    }

    public String getCmd() {
        return Cmd;
    }

    public String getStatus() {
        return Status;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * For example, new DeviceMenuSetInfo("A", "1") prints DeviceMenuSetInfo{Cmd='A', Status='1'},
     * and a null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "DeviceMenuSetInfo{" +
                "Cmd='" + Cmd + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
