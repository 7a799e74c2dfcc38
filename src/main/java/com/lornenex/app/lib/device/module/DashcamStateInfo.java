/*
 * Maps one Function entry holding Cmd, Status, Value and resolution text into an object whose
 * equality and hash depend on cmd alone. The Java field is named cmd in lower case, but it is
 * bound to the element named Cmd. DashcamStateInfoPackage collects these objects into a list,
 * which can then be searched by command.
 */
package com.lornenex.app.lib.device.module;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;

public class DashcamStateInfo {
    @Element(name = "Cmd", required = false)
    private String cmd;
    @Element(name = "Status", required = false)
    private String Status;
    @Element(name = "Value", required = false)
    private String Value;
    @Element(name = "resolution", required = false)
    private String resolution;

    /**
     * Calls cmd.equals directly rather than Objects.equals, so cmd must be set on this object
     * before it is compared; the other object's cmd may be null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DashcamStateInfo)) return false;
        DashcamStateInfo stateInfo = (DashcamStateInfo) o;
        return cmd.equals(stateInfo.cmd);
    }

    public String getCmd() {
        return cmd;
    }

    public String getResolution() {
        return resolution;
    }

    public String getStatus() {
        return Status;
    }

    public String getValue() {
        return Value;
    }

    /**
     * Like equals, this needs a non-null cmd; objects with equal cmd strings get equal hashes.
     */
    @Override
    public int hashCode() {
        return cmd.hashCode();
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * Prints cmd, Status and Value; resolution is left out.
     */
    @NonNull
    @Override
    public String toString() {
        return "DashcamStateInfo{" +
                "cmd='" + cmd + '\'' +
                ", Status='" + Status + '\'' +
                ", Value='" + Value + '\'' +
                '}';
    }
}
