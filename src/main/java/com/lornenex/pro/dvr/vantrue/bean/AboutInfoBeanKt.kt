/*
 * Integer view-type codes 0 through 9 for the kinds of rows on the about screen. Each value is
 * distinct, so row kinds can be told apart by a plain integer.
 */
@file:JvmName("AboutInfoBeanKt")

package com.lornenex.pro.dvr.vantrue.bean

const val ABOUT_VIEW_TYPE_APP_INFO = 0

const val ABOUT_VIEW_TYPE_OTA_INFO = 1

const val ABOUT_VIEW_TYPE_APPEARANCE = 2

const val ABOUT_VIEW_TYPE_PLAYER = 3

const val ABOUT_VIEW_TYPE_CACHE = 4

const val ABOUT_VIEW_TYPE_GUIDE = 5

const val ABOUT_VIEW_TYPE_PRIVACY = 6

const val ABOUT_VIEW_TYPE_FAQ = 7

const val ABOUT_VIEW_TYPE_CONTACT = 8

const val ABOUT_VIEW_TYPE_ACTIVATION = 9
