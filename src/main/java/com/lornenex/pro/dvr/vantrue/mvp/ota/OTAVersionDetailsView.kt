/*
 * Callbacks of the firmware screen, as OTAVersionDetailsPresenter drives it.
 */
package com.lornenex.pro.dvr.vantrue.mvp.ota

import com.lornenex.pro.dvr.vantrue.bean.VersionItemInfo
import com.lordenor.lib.mvp.MvpView

interface OTAVersionDetailsView : MvpView {
    /**
     * Rows from OtaRepository.loadVersions: the dashcam, its version, then any newer one.
     */
    fun showVersionList(dataList: MutableList<VersionItemInfo>)
    fun showUploadDialog()
    fun onUploadResult(isSucceed: Boolean)
    fun onDownloadRetry()
    fun onRefresh()
}
