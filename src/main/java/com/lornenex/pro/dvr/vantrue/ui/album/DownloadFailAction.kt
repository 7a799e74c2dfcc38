/*
 * As a no-argument function, shows the download-failed toast and then reloads the presenter's
 * list.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import com.solleza.vantrue.R
import w5.ToastUtils

class DownloadFailAction(private val frag: FileContainerListFrag) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(R.string.file_download_fail)
        frag.presenter.reloadList()
    }
}
