/*
 * Reads the cached current-folder and parent-folder keys, each suffixed with the fragment's
 * folderKey. It then chooses between starting the refresh layout and requesting the folder list.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import com.lornenex.app.lib.device.control.CacheControl

fun FileContainerListFrag.restoreFolderCoroutine(frag: FileContainerListFrag) {
    val cacheKey = CacheControl.instance
        .provider()
        .get("current_folder_info_tab" + frag.folderKey, null) as String?
    val parentKey = CacheControl.instance
        .provider()
        .get("parent_folder_key" + frag.folderKey, null) as String?

    // Without a cached folder and parent, fall back to a fresh refresh
    if (cacheKey == null || parentKey == null) {
        // Loading state is cleared before i0 is called on the refresh layout.
        frag.setLoadingState(false)
        frag.mFileContainerBinding.refreshLayout.i0()
        return
    } else {
        // When both keys are cached, the folder list is requested directly and the refresh layout
        // is not used.
        frag.requestFolderList()
    }
}
