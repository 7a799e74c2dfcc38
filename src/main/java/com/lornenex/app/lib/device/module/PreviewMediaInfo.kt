package com.lornenex.app.lib.device.module

/** The files a preview screen pages through and the one it opens at. */
data class PreviewMediaInfo(val fileInfoList: List<DeviceFileInfo>, val position: Int)
