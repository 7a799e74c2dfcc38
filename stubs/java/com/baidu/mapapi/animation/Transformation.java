/* Stand-in for the Baidu Map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.baidu.mapapi.animation;

import com.baidu.mapapi.model.LatLng;

/** Moves a marker through the given points; the stand-in jumps to the last one. */
public class Transformation extends Animation {
    public final LatLng[] points;

    public Transformation(LatLng... points) {
        this.points = points;
    }
}
