/*
 * Carries one parent menu entry of a device menu: a command key, a display name, a type code, and
 * an optional list of child options. Cmd and OptionList are bound from XML by Simple XML, and each
 * inline Option element becomes one DeviceMenuChildInfo. The name and type have no XML annotation,
 * so they come from the constructor or setters. Equality and hashing use only Cmd.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class DeviceMenuParentInfo {
    public DeviceMenuParentInfo(String cmd, String name, int menuItemType) {
        Cmd = cmd;
        this.name = name;
        this.menuItemType = menuItemType;
    }

    /**
     * Type codes stored in menuItemType: 16 is 0x10 and 32 is 0x20, and 0 is the default for an
     * entry that is neither.
     */
    public static final int MENU_ITEM_TYPE_SWITCH = 16;
    public static final int MENU_ITEM_TYPE_CONTENT = 32;
    public static final int MENU_ITEM_TYPE_NORMAL = 0;
    // 0x10 為開關功能, 0x20 為設定值
    private int menuItemType = MENU_ITEM_TYPE_NORMAL;

    @Element(required = false, name="Cmd")
    private String Cmd;
    /**
     * Unlike Cmd and OptionList, this field carries no XML annotation.
     */
    private String name;
    @ElementList(entry = "Option", inline = true, required = false)
    private List<DeviceMenuChildInfo> OptionList;

    /**
     * Leaves menuItemType at MENU_ITEM_TYPE_NORMAL, matching the field initializer, while Cmd,
     * name and OptionList stay null.
     */
    public DeviceMenuParentInfo() {
        menuItemType = MENU_ITEM_TYPE_NORMAL;
    }

    /**
     * Two entries with the same Cmd are equal even when name, type or options differ, and two
     * entries with null Cmd are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceMenuParentInfo)) return false;
        DeviceMenuParentInfo that = (DeviceMenuParentInfo) o;
        return Objects.equals(Cmd, that.Cmd);
    }

    /**
     * Matches equals by hashing only Cmd, with 0 for a null Cmd, so equal entries land in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        return Cmd != null ? Cmd.hashCode() : 0;
    }

    public String getCmd() {
        return Cmd;
    }

    public int getMenuItemType() {
        return menuItemType;
    }

    public String getName() {
        return name;
    }

    public List<DeviceMenuChildInfo> getOptionList() {
        return OptionList;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setMenuItemType(int menuItemType) {
        this.menuItemType = menuItemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionList(List<DeviceMenuChildInfo> optionList) {
        OptionList = optionList;
    }
}
