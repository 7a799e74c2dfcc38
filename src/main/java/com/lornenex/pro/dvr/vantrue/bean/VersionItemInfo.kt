package com.lornenex.pro.dvr.vantrue.bean

/**
 * One row of the firmware screen. itemType: 0 device image, 1 current version, 2 new version,
 * 3 divider, 4 download row (a new version not downloaded yet).
 */
data class VersionItemInfo(
    var itemType: Int,
    var deviceName: String? = null,
    var iconPath: String? = null,
    var iconWidth: Int = 0,
    var iconHeight: Int = 0,
    var versionName: String? = null,
    var versionVal: String? = null,
    var fileSize: String? = null,
    var downloadState: Boolean = false
)
