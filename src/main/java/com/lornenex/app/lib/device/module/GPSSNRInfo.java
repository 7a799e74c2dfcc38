/*
 * Collects repeated SNR elements, with no wrapper element, as an Integer list. With no SNR
 * elements, the list may stay null.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class GPSSNRInfo {
    @ElementList(entry = "SNR", inline = true,required = false)
    private List<Integer> SNR;

    public List<Integer> getSNR() {
        return SNR;
    }

    public void setSNR(List<Integer> SNR) {
        this.SNR = SNR;
    }


}
