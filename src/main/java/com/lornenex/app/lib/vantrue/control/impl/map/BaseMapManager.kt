package com.lornenex.app.lib.vantrue.control.impl.map

const val TAG = "BaseMapManager"

/**
 * Load result codes: 0 means success, 1 means failure.
 */
const val MAP_LOAD_TAG_SUCCESS = 0

const val MAP_LOAD_TAG_FAILED = 1
