/*
 * Holds one version record as seven optional strings, filled by Simple XML from child elements of
 * the same names or built directly through the full constructor. Each element is marked
 * required=false, so a missing tag leaves its field null instead of failing the parse. The class
 * has no @Root of its own: DashcamVersionInfoDataPackage uses it as the entry type of its inline
 * Item list, and every setter replaces a field with no checks.
 */
package com.lornenex.app.lib.device.module;

import org.simpleframework.xml.Element;

public class DashcamVersionInfo {
    @Element(name = "id", required = false)
    private String id;

    @Element(name = "version", required = false)
    private String version;

    @Element(name = "ssid", required = false)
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
     * Arguments are stored as given, nulls included. The parameters carry no Simple XML
     * annotations, so the parser cannot use this constructor to build instances.
     */
    public DashcamVersionInfo(String id, String version, String ssid, String versionLocation, String binName, String model, String cmd) {
        this.id = id;
        this.version = version;
        this.ssid = ssid;
        this.versionLocation = versionLocation;
        this.binName = binName;
        this.model = model;
        this.cmd = cmd;
    }

    /**
     * The parser creates instances through this no-argument constructor and then fills the
     * annotated fields directly. Fields with no matching element stay null.
     */
    public DashcamVersionInfo() {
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

    @Override
    public String toString() {
        // Every field is shown inside single quotes, so an unset field prints as 'null' rather
        // than being left out.
        return "DashcamVersionInfo{" +
                "id='" + id + '\'' +
                ", version='" + version + '\'' +
                ", ssid='" + ssid + '\'' +
                ", versionLocation='" + versionLocation + '\'' +
                ", binName='" + binName + '\'' +
                ", model='" + model + '\'' +
                ", cmd='" + cmd + '\'' +
                '}';
    }
}
