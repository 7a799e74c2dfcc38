package com.lornenex.app.lib.vantrue.util

import android.content.Context

/**
 * Whether a GPS point lies in the region where the maps draw in offset coordinates (the box that
 * GaoDeMapManager also checks inline).
 */
object MapRegionChecker {
    fun isInChina(context: Context, lng: Float, lat: Float): Boolean {
        return lng in 72.004f..137.8347f && lat in 0.8293f..55.8271f
    }
}
