/* Stand-in for the AMap 3D map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    public final List<LatLng> points;
    public final int color;

    public Polyline(PolylineOptions options) {
        points = options.points;
        color = options.color;
    }
}
