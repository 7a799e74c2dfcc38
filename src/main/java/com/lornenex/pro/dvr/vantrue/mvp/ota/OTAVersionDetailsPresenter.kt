package com.lornenex.pro.dvr.vantrue.mvp.ota

import android.content.Context
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The firmware screen: its version rows, deleting the download, and the start of the push.
 */
class OTAVersionDetailsPresenter(context: Context) : BaseUrlPresenter<OTAVersionDetailsView>(context) {

    fun loadVersionList() {
        mBuilder.compositeDisposable?.add(OtaRepository.loadVersions(mContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> ifViewAttached { it.showVersionList(list) } },
                { e -> ifViewAttached { it.showError(0, e.message, e) } }))
    }

    fun retryDownload() {
        loadVersionList()
    }

    fun deleteFile() {
        OtaRepository.deleteDownload(mContext)
        loadVersionList()
    }

    /**
     * The location checks have passed: the upload dialog opens once the loading step ends.
     */
    fun startUpload(fromButton: Boolean) {
        ifViewAttached {
            it.showLoading(LOADING_DIALOG, true, -1, false)
            it.showUploadDialog()
            it.hideLoading(LOADING_DIALOG, true)
        }
    }

    fun cancelUpload() {
        OtaRepository.cancelled = true
    }

    fun release() {
        OtaRepository.cancelled = true
    }

    companion object {
        private const val LOADING_DIALOG = 31
    }
}
