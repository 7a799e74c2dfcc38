package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * The resolution settings: one row per camera's resolution setting (type 3, which opens its
 * options) under a header (type 4); a single resolution setting lists its options here (type 5).
 */
class SetResolutionPresenter(context: Context) : SetResolutionOptionPresenter(context) {

    override fun loadSettingList(itemContent: SettingItemContent) = load {
        item = itemContent
        withMenu { menu ->
            val children = menu.children(itemContent.cmd, RESOLUTION_CMDS).filter { menu.options(it).isNotEmpty() }
            rows = if (children.isEmpty()) {
                resolutionRows(menu, itemContent)
            } else {
                val list = mutableListOf(SettingItemContent("", itemContent, 4, 0, itemContent.itemName, null, null))
                children.forEach { cmd ->
                    list.add(
                        SettingItemContent(cmd, itemContent, 3, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd), isSelected = true)
                    )
                }
                list
            }
            ifViewAttached { it.showDataList(rows) }
        }
    }

    companion object {
        /**
         * The resolution settings of the single, dual and front+cabin recordings.
         */
        val RESOLUTION_CMDS = listOf("2002", "2132", "3120", "3122")
    }
}
