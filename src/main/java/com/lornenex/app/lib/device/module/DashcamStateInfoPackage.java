/*
 * Reads a LIST element whose Function children sit directly inside it into a list of
 * DashcamStateInfo. With required = false, a LIST with no Function entries still parses and leaves
 * the list null.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LIST")
public class DashcamStateInfoPackage {

    @ElementList(entry = "Function", inline = true, name = "Function", required = false)
    private List<DashcamStateInfo> stateInfoList;

    public List<DashcamStateInfo> getStateInfoList() {
        return stateInfoList;
    }

    public void setStateInfoList(List<DashcamStateInfo> stateInfoList) {
        this.stateInfoList = stateInfoList;
    }

}
