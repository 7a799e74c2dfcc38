/*
 * Simple XML root for a LIST element whose repeated Item children become DashcamMenuParentInfo
 * entries; unknown elements are skipped, and with no Item elements the list can stay null.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LIST",strict = false)
public class DashcamMenuDataPackage{

    @ElementList(entry = "Item", inline = true, required = false)
    private List<DashcamMenuParentInfo> Item;

    public List<DashcamMenuParentInfo> getItem() {
        return Item;
    }

    public void setItem(List<DashcamMenuParentInfo> Item) {
        this.Item = Item;
    }
}
