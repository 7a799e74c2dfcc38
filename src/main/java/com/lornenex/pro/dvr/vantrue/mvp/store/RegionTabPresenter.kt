package com.lornenex.pro.dvr.vantrue.mvp.store

import android.content.Context
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.bean.DictInfoBean

/**
 * Gives each area tab of the region picker its title: the area's key (its string) translated by
 * translateTab, or the key itself when the language file has no text for it.
 */
class RegionTabPresenter(context: Context) : BaseUrlPresenter<RegionTabView>(context) {

    fun loadTabs(dictList: ArrayList<DictInfoBean.Array01Bean.DictBean>, translateTab: Map<String, String>) {
        for (dict in dictList) {
            dict.content = translateTab[dict.string] ?: dict.string
        }
        ifViewAttached { it.showTabs(dictList) }
    }
}
