package com.lornenex.app.lib.vantrue.control.impl.map.google

import com.google.android.gms.maps.model.LatLng

/**
 * Position of the moving marker between two track points.
 */
interface LatLngInterpolatorNew {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /**
     * Straight line in latitude and longitude, taking the short way across the 180th meridian.
     */
    class LinearFixed : LatLngInterpolatorNew {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            var lngDelta = b.longitude - a.longitude
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360
            }
            return LatLng(lat, lngDelta * fraction + a.longitude)
        }
    }
}
