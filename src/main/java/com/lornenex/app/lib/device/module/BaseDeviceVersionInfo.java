/*
 * Simple XML root that gathers every Item element of a version reply into a DeviceVersionInfo
 * list; because required is false, the list stays null when no Item is present.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * @描述 设备Version 基类
 */
@Root(strict=false)
public class BaseDeviceVersionInfo {

    @ElementList(name="Item", entry= "Item", inline = true, required = false)
    private List<DeviceVersionInfo> Item;

    public List<DeviceVersionInfo> getItem() {
        return Item;
    }

    public void setItem(List<DeviceVersionInfo> item) {
        Item = item;
    }
}
