/* Stand-in for the Baidu Map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.baidu.mapapi.map;

/** Turns the current status into the next one. */
public abstract class MapStatusUpdate {
    abstract MapStatus apply(MapStatus current);
}
