package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.solleza.vantrue.R

/**
 * Lists the groups of the dashcam's menu tree (the cmds that have settings under them); a
 * dashcam whose tree has no groups gets a single row for all its settings.
 */
class SetE360ManagerPresenter(context: Context) : SettingPresenter<SetE360ManagerView>(context) {

    fun loadItems() = load {
        withMenu { menu ->
            val groups = menu.groups
            val rows = if (groups.isEmpty()) {
                mutableListOf(
                    SettingItemContent(null, null, 0, 0, mContext.getString(R.string.setting_all), null, null, itemNameRes = R.string.setting_all)
                )
            } else {
                groups.map { SettingItemContent(it, null, 0, 0, menu.name(it), null, null) }.toMutableList()
            }
            ifViewAttached { it.setItemList(rows) }
        }
    }
}
