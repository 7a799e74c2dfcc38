package com.lornenex.app.lib.vantrue.control.bean

import com.baidu.mapapi.model.LatLng

/**
 * AR overlay data of one video (BaseMapManager.getArInfo).
 */
class ArInfo(
    val supportAr: Boolean,
    val isKmh: Boolean,
    val isFront: Boolean,
    val latLngList: List<LatLng>,
    val trackList: List<VideoTrackInfo>,
    val angleList: List<TrackAngleInfo>
)
