/* Stand-in for the Baidu Map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                return new MapStatus(status.zoom, status.target != null ? status.target : current.target);
            }
        };
    }

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1f);
    }

    private static MapStatusUpdate zoomBy(float amount) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                return new MapStatus(current.zoom + amount, current.target);
            }
        };
    }

    /** Centres on the bounds; the stand-in keeps the zoom, having no screen to fit them in. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                return new MapStatus(current.zoom, centre);
            }
        };
    }
}
