package com.lornenex.app.lib.device.module;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of the WiFi-info command: the dashcam's network name and password.
 */
@Root(strict = false)
public class CmdWiFiInfo {
    @Element(required = false)
    public String SSID;
    @Element(required = false)
    public String PASSPHRASE;

    public String getSSID() {
        return SSID;
    }

    public String getPASSPHRASE() {
        return PASSPHRASE;
    }
}
