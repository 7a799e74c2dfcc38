/*
 * Root wrapper for a LIST document whose repeated Item elements sit directly under it, each parsed
 * into a SanMenuModule. Setting strict = false makes the parser skip elements it has no field for.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LIST", strict = false)
public class SanMenuModuleList {

    /**
     * Cmd : 101
     * Option : [{"Index":1,"Cmd":20},{"Index":2,"Cmd":21}]
     */

    @ElementList(entry = "Item", inline = true, required = false)
    private List<SanMenuModule> Item;

    public List<SanMenuModule> getItem() {
        return Item;
    }

    public void setItem(List<SanMenuModule> Item) {
        this.Item = Item;
    }

}
