/*
 * Reads a Function element into two string lists, one holding its Cmd children and one its Status
 * children, each in document order. Neither list is marked as optional, and the two lists are
 * stored with no link between them beyond their positions.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Function")
public class DashcamMenuValueInfo {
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

    public void setCmd(List<String> cmd) {
        Cmd = cmd;
    }

    public void setStatus(List<String> status) {
        Status = status;
    }
}
