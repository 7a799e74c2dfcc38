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
        // If the 200 ms wait is cancelled, the refresh is skipped entirely.
        delay(200)
    } catch (e: Exception) {
        return
    }
    try {
        // The refresh runs on the main thread; any exception it throws is swallowed.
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
