package com.lornenex.app.lib.vantrue.control.bean

import android.view.ViewGroup

/**
 * What a map manager hands the player for one video: the map (tag 0) or the failure view (tag 1),
 * the video's parse state and its track points.
 */
class DrivingInfo(
    val mapView: ViewGroup,
    val datePrint: VideoParseStateInfo,
    val trackList: List<VideoTrackInfo>
)
