/*
 * Calls requestFolderList on the given fragment directly, on the caller's thread.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

fun postRefreshCoroutine(frag: FileContainerListFrag) {
    frag.requestFolderList()
}
