/*
 * Device-list row view types: 1 marks the ADD row, 2 a content row.
 */
@file:JvmName("DeviceInfoViewKt")

package com.lornenex.pro.dvr.vantrue.bean

const val DEVICE_LIST_VIEW_TYPE_ADD = 1

const val DEVICE_LIST_VIEW_TYPE_CONTENT = 2
