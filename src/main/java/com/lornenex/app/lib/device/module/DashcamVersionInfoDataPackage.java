/*
 * Parses a root element whose repeated Item children become DashcamVersionInfo entries. Unknown
 * elements are ignored, and with no Item children the list may stay null.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DashcamVersionInfoDataPackage {
    /**
     * inline=true means the Item elements sit directly under the root with no wrapper element.
     * Callers should check getItem() for null before iterating.
     */
    @ElementList(entry = "Item", inline = true, name = "Item", required = false)
    private List<DashcamVersionInfo> Item;

    public List<DashcamVersionInfo> getItem() {
        return Item;
    }

    public void setItem(List<DashcamVersionInfo> item) {
        Item = item;
    }
}
