/*
 * As a no-argument function, shows the download-success toast and then reloads the presenter's
 * list.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import com.solleza.vantrue.R
import w5.ToastUtils

class DownloadSuccessAction(private val frag: FileContainerListFrag) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(R.string.file_download_success)
        frag.presenter.reloadList()
    }
}
