/*
 * Integer view types for setting list items, numbered 0 to 11 with no gaps. A list adapter can
 * switch on these codes to choose a row layout: plain rows, content rows, switches, resolution
 * parent, group and child rows, option rows, and child rows with or without icons and arrows.
 */
package com.lornenex.app.lib.device.module

object ItemTypeConfig {
    const val SETTING_ITEM_TYPE_NORMAL = 0 //正常展示
    const val SETTING_ITEM_TYPE_CONTENT = 1 //包含展示信息TextView额外展示
    const val SETTING_ITEM_TYPE_SWITCH = 2 //开关
    const val SETTING_ITEM_TYPE_RESOLUTION_PARENT = 3 //分辨率父
    const val SETTING_ITEM_TYPE_RESOLUTION_GROUP = 4 //分辨率组
    const val SETTING_ITEM_TYPE_RESOLUTION_CHILD = 5 //分辨率子
    const val SETTING_ITEM_TYPE_OPTION = 6 //多个选项
    const val SETTING_ITEM_TYPE_CHILD_CONTENT = 7 //正常展示(子项展示内容)
    const val SETTING_ITEM_TYPE_CHILD_SWITCH = 8 //开关（子项展示）
    const val SETTING_ITEM_TYPE_CONTENT_NO_ICON = 9 //包含展示信息TextView额外展示(没有左边的小图标)
    const val SETTING_ITEM_TYPE_CHILD_CONTENT_NO_MORE = 10 //正常展示(子项展示内容, 没有左边的选择图标箭头)
    const val SET_ITEM_TYPE_CHILD_CONTENT_SELECTOR_MORE = 11 //正常展示(子项展示内容，带选择图标箭头）
}
