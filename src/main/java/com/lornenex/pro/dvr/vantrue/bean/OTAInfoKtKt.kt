/*
 * Five distinct integer item-type codes, 0 to 4; JvmName sets the Java-facing class name.
 */
@file:JvmName("OTAInfoKtKt")

package com.lornenex.pro.dvr.vantrue.bean

const val ITEM_TYPE_DEVICE_INFO = 0

const val ITEM_TYPE_VERSION_INFO_OLD = 1

const val ITEM_TYPE_VERSION_INFO_NEW = 2

const val ITEM_TYPE_DIVIDER = 3

const val ITEM_TYPE_DOWNLOAD = 4
