/*
 * Pairs a command string with a status string; it carries no XML annotations, so instances are
 * filled through the constructor or the setters rather than parsed.
 */
package com.lornenex.app.lib.device.module;

public class DashcamMenuSetInfo {
    private String Cmd;
    private String Status;

    /**
     * Takes the command first and the status second; both are plain strings, so swapping them
     * still compiles.
     */
    public DashcamMenuSetInfo(String cmd, String status) {
        Cmd = cmd;
        Status = status;
    }

    public DashcamMenuSetInfo() {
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

    @Override
    public String toString() {
        return "DeviceMenuSetInfo{" +
                "Cmd='" + Cmd + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
