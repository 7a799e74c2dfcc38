package com.lornenex.app.lib.device.internal.file

import com.lornenex.app.lib.novatek.control.impl.file.INovatekDeviceFileInfo
import com.lordenor.lib.net.AbNetDelegate

/**
 * Base of each family's file list: the album's records and folders, with the dashcam's SD card as
 * folder 2.
 */
abstract class BaseFileInfoListImpl(builder: AbNetDelegate.Builder) : DeviceFileManagerImpl(builder),
    INovatekDeviceFileInfo

/** The other family's file list names the same base BaseDeviceFileInfoList. */
typealias BaseDeviceFileInfoList = BaseFileInfoListImpl
