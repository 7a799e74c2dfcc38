/*
 * As a function object, passes a picked Uri, which may be null, straight on to the fragment's
 * presenter.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import android.net.Uri

class UriPickedHandler(private val frag: FileContainerListFrag) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        handleUri(uri)
    }

    private fun handleUri(uri: Uri?) {
        frag.presenter.onUriPicked(uri)
    }
}
