package com.lornenex.pro.dvr.vantrue.mvp.ota

import android.content.Context
import android.os.Handler
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import kotlin.concurrent.thread

/**
 * Downloads the newer firmware as soon as the dialog hands its progress handler over.
 */
class DownloadPresenter(context: Context) : BaseUrlPresenter<DownloadView>(context) {

    fun bindHandler(handler: Handler) {
        thread(name = "ota-download") { OtaRepository.download(mContext, handler) }
    }

    fun cancelDownload() {
        OtaRepository.cancelled = true
        ifViewAttached { it.onDownloadCancelled() }
    }
}
