/*
 * As a no-argument function, asks the fragment's presenter to reload the list and nothing more.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

class ReloadListAction(private val frag: FileContainerListFrag) : () -> Unit {
    override fun invoke() {
        frag.presenter.reloadList()
    }
}
