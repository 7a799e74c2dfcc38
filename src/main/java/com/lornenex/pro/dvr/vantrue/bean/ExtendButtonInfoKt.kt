/*
 * Extend-button layout view types: portrait grid 1, linear 2, landscape grid 3.
 */
@file:JvmName("ExtendButtonInfoKt")

package com.lornenex.pro.dvr.vantrue.bean

const val BUTTON_VIEW_TYPE_GRID_PORTRAIT = 1

const val BUTTON_VIEW_TYPE_LINEAR = 2

const val BUTTON_VIEW_TYPE_GRID_LAND = 3
