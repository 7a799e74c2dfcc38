/* Stand-in for the AMap 3D map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Turns the current camera into the next one. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current);
}
