package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent

/**
 * Lists the voice-prompt setting's contents (type 6), the one in force selected.
 */
class SetVoiceContentPresenter(context: Context) : SettingPresenter<SetVoiceContentView>(context) {

    fun loadSettingList(itemContent: SettingItemContent) = load {
        withMenu { menu ->
            val rows = optionRows(menu, itemContent)
            ifViewAttached { it.showDataList(rows) }
        }
    }
}
