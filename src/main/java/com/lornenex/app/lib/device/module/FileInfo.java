/*
 * Plain mutable holder for a file's id, name, device string and a front flag, with no validation.
 * The default constructor leaves the strings null and the flag false.
 */
package com.lornenex.app.lib.device.module;

public class FileInfo {
    private String Id;
    private String name;
    private String device;
    private boolean isFront;

    public FileInfo() {
    }

    public FileInfo(String id, String name, String device, boolean isFront) {
        // The id field is named Id with a capital letter, so this constructor and setId assign it
        // without this.
        Id = id;
        this.name = name;
        this.device = device;
        this.isFront = isFront;
    }

    public String getDevice() {
        return device;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsFront() {
        return isFront;
    }

    public String getName() {
        return name;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsFront(boolean front) {
        isFront = front;
    }

    public void setName(String name) {
        this.name = name;
    }


}
