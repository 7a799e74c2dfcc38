package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lordenor.lib.mvp.MvpView

/**
 * An activity settings screen (the setting activities): a list of SettingItemContent rows that can be
 * loaded again.
 */
interface SettingView : MvpView {
    fun onRefresh(refresh: Boolean, loadMore: Boolean)
}
