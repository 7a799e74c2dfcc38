/* Stand-in for the Baidu Map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    public final List<LatLng> points;
    public final int color;
    public final int width;

    Polyline(PolylineOptions options) {
        points = options.points;
        color = options.color;
        width = options.width;
    }
}
