/*
 * Simple XML root that collects each repeated Cmd element's text into a string list; strict =
 * false makes the parser skip any other elements.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DashcamCmdDataPackage {

    @ElementList(entry = "Cmd", inline = true)
    private List<String> Cmd;

    public List<String> getCmd() {
        return Cmd;
    }
}
