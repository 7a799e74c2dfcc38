/* Stand-in for Google Maps (play-services-maps is not served by the registry): keeps what the app sets, draws nothing. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Turns the current camera into the next one. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current);
}
