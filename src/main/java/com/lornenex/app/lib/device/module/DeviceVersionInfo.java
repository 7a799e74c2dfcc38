/*
 * Holds device version details read from XML: id, version, SSID, version location, binary name,
 * model and command. Every element is optional, so a missing one leaves its field null.
 */
package com.lornenex.app.lib.device.module;

import org.simpleframework.xml.Element;

public class DeviceVersionInfo {
       /**
        * With no name given, the XML element name is taken from the field, so this reads an
        * element called id, and ssid likewise reads ssid.
        */
       @Element(required = false)
       private String id;
       @Element(name = "version", required = false)
       private String version;
       @Element(required = false)
       private String ssid;
       @Element(name = "versionLocation", required = false)
       private String versionLocation;
       @Element(name = "binName", required = false)
       private String binName;
       @Element(name = "model", required = false)
       private String model;
       @Element(name = "cmd", required = false)
       private String cmd;


    /**
     * Takes seven Strings in a fixed order, so swapped arguments still compile but store values in
     * the wrong fields.
     */
    public DeviceVersionInfo(String id,
                             String version,
                             String ssid,
                             String versionLocation,
                             String binName,
                             String model,
                             String cmd) {
        this.id = id;
        this.version = version;
        this.ssid = ssid;
        this.versionLocation = versionLocation;
        this.binName = binName;
        this.model = model;
        this.cmd = cmd;

    }

    /**
     * Leaves every field null until setters or XML binding fill it.
     */
    public DeviceVersionInfo() {

    }

    public String getBinName() {
        return binName;
    }

    public String getCmd() {
        return cmd;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getSsid() {
        return ssid;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionLocation() {
        return versionLocation;
    }

    public void setBinName(String binName) {
        this.binName = binName;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionLocation(String versionLocation) {
        this.versionLocation = versionLocation;
    }
}
