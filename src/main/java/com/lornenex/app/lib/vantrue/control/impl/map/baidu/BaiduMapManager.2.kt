package com.lornenex.app.lib.vantrue.control.impl.map.baidu

/**
 * Log tag for this file only; not visible outside it.
 */
private const val TAG = "BaiduMapManager"
