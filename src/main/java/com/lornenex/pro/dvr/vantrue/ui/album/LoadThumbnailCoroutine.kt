/*
 * Asks the presenter to update thumbnails for the current folder between the top and bottom
 * visible files.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import com.lornenex.app.lib.device.module.DeviceFileInfo

suspend fun FileContainerListFrag.loadThumbnailCoroutine(
    bottomVisiblePosition: Int,
    topVisiblePosition: Int,
    frag: FileContainerListFrag,
    topFileInfo: DeviceFileInfo,
    bottomFileInfo: DeviceFileInfo
) {
    // currentFolder must be set or the non-null assertion throws; the count is the position gap,
    // so positions 4 to 10 give 6.
    frag.presenter.updateThumbnailRange(
        folderInfo = frag.currentFolder!!,
        topFile = topFileInfo,
        bottomFile = bottomFileInfo,
        visibleThumbnailCount = bottomVisiblePosition - topVisiblePosition
    )
}
