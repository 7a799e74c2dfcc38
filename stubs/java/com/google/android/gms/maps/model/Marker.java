/* Stand-in for Google Maps (play-services-maps is not served by the registry): keeps what the app sets, draws nothing. */
package com.google.android.gms.maps.model;

public class Marker {
    private LatLng position;
    private float rotation;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
