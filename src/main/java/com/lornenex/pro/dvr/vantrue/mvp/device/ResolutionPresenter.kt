package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context

/**
 * Lists the resolutions under cmd (10008/10010), the one in force selected; read again after one
 * changed, the menu's own value goes back to the list.
 */
class ResolutionPresenter(context: Context) : DeviceSettingPresenter<ResolutionView>(context) {

    fun loadResolutionList(cmd: String, changed: Boolean = false) {
        withMenu { menu ->
            val rows = childRows(menu, menuRow(menu, cmd))
            rows.forEach { it.isSelected = it.itemKey != null }
            ifViewAttached {
                it.setData(rows)
                if (changed) {
                    it.saveResult(menu.value(cmd) ?: "", menu.label(cmd) ?: "")
                }
            }
        }
    }
}
