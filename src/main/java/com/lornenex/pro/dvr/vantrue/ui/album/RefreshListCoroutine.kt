package com.lornenex.pro.dvr.vantrue.ui.album

import com.lornenex.app.lib.device.module.DeviceFileInfo

fun FileContainerListFrag.refreshListCoroutine(
    multiTag: Int,
    frag: FileContainerListFrag,
    fileInfo: DeviceFileInfo?,
    dataAction: Int
) {
    // More than one tag forces a full folder request. Otherwise a null file does nothing.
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
