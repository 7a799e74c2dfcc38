package com.lordenor.lib.bean

/**
 * A point on a map.
 */
data class LocationPointBean(val latitude: Double, val longitude: Double)
