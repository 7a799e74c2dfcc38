/* Stand-in for the Baidu Map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private float rotate;
    private Animation animation;
    public final BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Moves the marker at once to the last point of a Transformation, where Baidu's SDK moves it
     * through the points over the animation's duration.
     */
    public void startAnimation() {
        if (animation instanceof Transformation) {
            LatLng[] points = ((Transformation) animation).points;
            if (points.length > 0) {
                position = points[points.length - 1];
            }
        }
    }
}
