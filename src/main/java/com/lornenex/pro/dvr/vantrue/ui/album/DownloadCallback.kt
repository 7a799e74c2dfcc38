/*
 * Forwards download progress to the fragment's loading view under code 31 and its error view under
 * code 79. On finish it also marks the host activity's result as OK.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import android.app.Activity
import k3.FileDownloadCallback

class DownloadCallback(private val frag: FileContainerListFrag) : FileDownloadCallback {
    override fun onStart() {
        frag.showLoading(31, false, -1)
    }

    override fun onError(t: Throwable?) {
        frag.showError(79, t?.message, t)
    }

    override fun onFinished(success: Boolean) {
        // The result is set even when success is false.
        frag.requireActivity().setResult(Activity.RESULT_OK)
        frag.hideLoading(31, success)
    }
}
