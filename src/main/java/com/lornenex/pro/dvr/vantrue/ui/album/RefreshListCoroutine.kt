/*
 * After a 200 ms pause, refreshes the list on the main thread, either by requesting the folder
 * list again or by updating a single file.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import com.lornenex.app.lib.device.module.DeviceFileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun refreshListCoroutine(
    multiTag: Int, frag: FileContainerListFrag,
    info: DeviceFileInfo,
    dataAction: Int
) {
    try {
        delay(200)
    } catch (e: Exception) {
        // Cancellation during the delay throws, and returning here skips the refresh entirely.
        return
    }
    // Any exception from the main-thread work is swallowed, so the caller's coroutine does not
    // fail.
    try {
        withContext(Dispatchers.Main) {
            refreshListWork(
                multiTag,
                frag,
                info,
                dataAction
            )
        }
    } catch (_: Exception) {
    }

}

fun refreshListWork(
    multiTag: Int,
    frag: FileContainerListFrag,
    fileInfo: DeviceFileInfo?,
    dataAction: Int
) {
    // With multiTag 2 the folder list is requested and fileInfo is ignored; with multiTag 1 and
    // action 1 the file goes to the adapter, and any other action sends it to the presenter.
    if (multiTag > 1) {
        frag.requestFolderList()
    } else if (null != fileInfo) {
        if (dataAction == 1) {
            frag.adapter?.setData(fileInfo)
        } else {
            frag.presenter.updateFile(fileInfo)
        }
    }
}
