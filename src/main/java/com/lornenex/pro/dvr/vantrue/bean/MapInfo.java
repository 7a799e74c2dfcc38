package com.lornenex.pro.dvr.vantrue.bean;

/**
 * One map provider in the player's map-change list: its name and whether it is the one in use.
 */
public class MapInfo {
    private final String mapName;
    private final boolean selected;

    public MapInfo(String mapName, boolean selected) {
        this.mapName = mapName;
        this.selected = selected;
    }

    public String getMapName() {
        return mapName;
    }

    public boolean isSelected() {
        return selected;
    }
}
