/*
 * Binds a Function XML element whose repeated Cmd and Status children are gathered into two
 * separate string lists, in document order.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Function")
public class DeviceMenuValueInfo {

    /**
     * Each Cmd child goes into this list in turn. No required=false is set here or on Status, so
     * both lists keep the annotation's default of required.
     */
    @ElementList(entry = "Cmd", inline = true)
    private List<String> Cmd;
    @ElementList(entry = "Status", inline = true)
    private List<String> Status;

    public List<String> getCmd() {
        return Cmd;
    }

    public List<String> getStatus() {
        return Status;
    }

    public void setCmd(List<String> cmdList) {
        Cmd = cmdList;
    }

    public void setStatus(List<String> statusList) {
        Status = statusList;
    }
}
