/*
 * Reads a Function document of repeated Cmd and Status elements into two string lists, each kept
 * in document order. The class does not pair the lists, and both are required, so a document
 * lacking either element fails to parse.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Function")
public class SanWiFiMenuValueInfo {

    /**
     * Cmd : 300
     * Status : 1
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

    public void setCmd(List<String> Cmd) {
        this.Cmd = Cmd;
    }

    public void setStatus(List<String> Status) {
        this.Status = Status;
    }
}
