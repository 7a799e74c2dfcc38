package com.lornenex.app.lib.device.module;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Space on the dashcam's SD card: free space, total and the free share in percent, as the device
 * reports them.
 */
@Root(strict = false)
public class SdCardInfo {
    @Element(required = false)
    private String spaceLeft;
    @Element(required = false)
    private String spaceRatio;
    @Element(required = false)
    private String totaldisk;

    public String getSpaceLeft() {
        return spaceLeft;
    }

    public void setSpaceLeft(String spaceLeft) {
        this.spaceLeft = spaceLeft;
    }

    public String getSpaceRatio() {
        return spaceRatio;
    }

    public void setSpaceRatio(String spaceRatio) {
        this.spaceRatio = spaceRatio;
    }

    public String getTotaldisk() {
        return totaldisk;
    }

    public void setTotaldisk(String totaldisk) {
        this.totaldisk = totaldisk;
    }
}
