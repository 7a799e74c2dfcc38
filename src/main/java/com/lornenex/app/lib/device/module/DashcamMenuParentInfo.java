/*
 * Describes one parent menu entry: Cmd and its Option children come from XML, while the display
 * name, the item type and the menu type are set in code. Equality and hashing use Cmd only, so a
 * lookup in a list or a set matches on the command alone.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class DashcamMenuParentInfo {
    private String name;
    /**
     * Starts at 0, the value of MENU_ITEM_TYPE_NORMAL; the setter accepts any int, not only the
     * three constants below.
     */
    private int menuItemType = 0;


    @Element(name = "Cmd", required = false)
    private String Cmd;
    /**
     * Option elements sit directly inside the parent element and map to DashcamMenuChildInfo; when
     * there are none, OptionList stays null.
     */
    @ElementList(entry = "Option", inline = true, required = false)
    private List<DashcamMenuChildInfo> OptionList;

    public static final int MENU_ITEM_TYPE_NORMAL = 0;
    public static final int MENU_ITEM_TYPE_SWITCH = 16;
    public static final int MENU_ITEM_TYPE_CONTENT = 32;

    /**
     * Kept separate from menuItemType, with no constants defined for it here; it also starts at 0.
     */
    private int menuType = 0;

    public DashcamMenuParentInfo() {
    }

    /**
     * Builds an entry in code; OptionList stays null until setOptionList is called.
     */
    public DashcamMenuParentInfo(String cmd, String name, int menuItemType, int menuType) {
        Cmd = cmd;
        this.name = name;
        this.menuItemType = menuItemType;
        this.menuType = menuType;
    }

    /**
     * Objects.equals lets two entries with null Cmd compare equal, matching the 0 hash that
     * hashCode gives a null Cmd.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DashcamMenuParentInfo)) return false;
        DashcamMenuParentInfo menuParentInfo = (DashcamMenuParentInfo) o;
        return Objects.equals(Cmd, menuParentInfo.Cmd);
    }

    public String getCmd() {
        return Cmd;
    }

    public int getMenuItemType() {
        return menuItemType;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getName() {
        return name;
    }

    public List<DashcamMenuChildInfo> getOptionList() {
        return OptionList;
    }

    @Override
    public int hashCode() {
        return Cmd != null ? Cmd.hashCode() : 0;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setMenuItemType(int menuItemType) {
        this.menuItemType = menuItemType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionList(List<DashcamMenuChildInfo> optionList) {
        OptionList = optionList;
    }
}
