/*
 * Reports download start, errors and finish to the fragment's loading and error views, without
 * setting any activity result.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import k3.FileDownloadCallback

class DownloadCallbackSimple(private val frag: FileContainerListFrag) : FileDownloadCallback {
    override fun onStart() {
        frag.showLoading(31, false, -1)
    }

    override fun onError(t: Throwable?) {
        frag.showError(79, t?.message, t)
    }

    override fun onFinished(success: Boolean) {
        frag.hideLoading(31, success)
    }
}
