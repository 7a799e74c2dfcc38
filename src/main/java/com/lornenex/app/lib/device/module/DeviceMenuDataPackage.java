/*
 * Simple XML root for a LIST element: every Item child becomes a DeviceMenuParentInfo in the list,
 * which stays null when there are none.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * @描述 设备菜单列表结构
 */
@Root(name = "LIST", strict = false)
public class DeviceMenuDataPackage {

    @ElementList(entry = "Item", inline = true, required = false)
    private List<DeviceMenuParentInfo> Item;

    public List<DeviceMenuParentInfo> getItem() {
        return Item;
    }

    public void setItem(List<DeviceMenuParentInfo> item) {
        Item = item;
    }
}
