/*
 * Maps a Function XML element whose optional LIST child is parsed into GPSSNRInfo. If LIST is
 * missing, the field stays null.
 */
package com.lornenex.app.lib.device.module;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Function")
public class GPSInfo {

    @Element(name = "LIST",required = false)
    private GPSSNRInfo LIST;

    public GPSSNRInfo getLIST() {
        return LIST;
    }

    public void setLIST(GPSSNRInfo LIST) {
        this.LIST = LIST;
    }
}
