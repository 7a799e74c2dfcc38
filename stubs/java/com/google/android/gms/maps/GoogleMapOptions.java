/* Stand-in for Google Maps (play-services-maps is not served by the registry): keeps what the app sets, draws nothing. */
package com.google.android.gms.maps;

public class GoogleMapOptions {
    boolean zoomControlsEnabled = true;
    boolean compassEnabled = true;

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }
}
