/*
 * Hands one file's info to the fragment's adapter; a null adapter makes the call do nothing.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import com.lornenex.app.lib.device.module.DeviceFileInfo

fun FileContainerListFrag.updateAdapterCoroutine(
    frag: FileContainerListFrag,
    fileInfo: DeviceFileInfo
) {
    frag.adapter?.setData(fileInfo)
}
