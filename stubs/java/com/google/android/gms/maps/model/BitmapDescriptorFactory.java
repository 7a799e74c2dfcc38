/* Stand-in for Google Maps (play-services-maps is not served by the registry): keeps what the app sets, draws nothing. */
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
