/* Stand-in for Google Maps (play-services-maps is not served by the registry): keeps what the app sets; draws the map's lines fitted to the view on a plain ground, no tiles. */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

public class MapView extends View {
    private GoogleMap map;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        setBackgroundColor(0xFFE8E4DC);
    }

    /** Hands the map over on the main thread, as the SDK does once it is loaded. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            if (map == null) {
                map = new GoogleMap();
            }
            callback.onMapReady(map);
            invalidate();
        });
    }

    /**
     * Fits every polyline into the view with a 60-pixel margin, ignoring the camera and markers,
     * where Google Maps draws tiles and markers at the camera's target and zoom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (map == null) {
            return;
        }
        double north = -90, south = 90, east = -180, west = 180;
        for (Polyline line : map.polylines) {
            for (LatLng point : line.points) {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
            }
        }
        int pad = 60;
        double scale = Math.min((getWidth() - 2 * pad) / Math.max(east - west, 1e-6), (getHeight() - 2 * pad) / Math.max(north - south, 1e-6));
        double left = (getWidth() - (east - west) * scale) / 2, top = (getHeight() - (north - south) * scale) / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            Path path = new Path();
            for (int i = 0; i < line.points.size(); i++) {
                LatLng point = line.points.get(i);
                float x = (float) (left + (point.longitude - west) * scale);
                float y = (float) (top + (north - point.latitude) * scale);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Empty, like the other lifecycle calls here; Google Maps needs these forwarded for its map to
     * run.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
