package com.lornenex.pro.dvr.vantrue.mvp.about

import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lordenor.lib.mvp.MvpView

/**
 * The About tab. Calls after a showLoading(_, true, position) hand the row position back through
 * the fragment's loading callback.
 */
interface AboutView : MvpView {
    fun showAboutList(data: List<AboutInfoBean>)
    fun onDataLoaded()
    fun onDataRefreshed()
    fun clearLoadingState()
    fun setNightMode(isSystem: Boolean, position: Int)
    fun setStatusBarStyle(isDark: Boolean)
    fun setFeatureEnabled(enabled: Boolean, position: Int)
    fun updateSwitchState(isChecked: Boolean, position: Int)
    fun showClearCacheResult(success: Boolean)
    fun onClearCache()
    fun showOtaDetails()
    fun openPlayStore(url: String)
    fun showApkDownload(url: String)
}
