package com.lornenex.app.lib.device.internal.file

import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.novatek.control.impl.file.INovatekDeviceFileInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * Base of each family's file list: the album's records and folders, with the dashcam's SD card as
 * folder 2.
 */
abstract class BaseFileInfoListImpl(builder: AbNetDelegate.Builder) : DeviceFileManagerImpl(builder),
    INovatekDeviceFileInfo {

    /**
     * The page shown and the neighbour the pager preloads both ask for the first listing while the
     * folder is still marked not loaded: while one listing runs, every caller shares it, so the SD
     * card is read and inserted once.
     */
    protected fun sharedListing(parentFolder: FolderInfo, listing: () -> Observable<Unit>): Observable<Unit> =
        synchronized(sListings) {
            sListings.getOrPut(parentFolder.id) {
                listing().doFinally { synchronized(sListings) { sListings.remove(parentFolder.id) } }.cache()
            }
        }

    /**
     * Deletes one file as a family's deleteMultiFile deletes each: on the dashcam when it lies in
     * the dashcam's folders (parent 2), else on the phone.
     */
    fun deleteForNotifyItem(fileInfo: DeviceFileInfo): Observable<List<DeviceFileInfo>> =
        getFolderInfoByList(listOf(fileInfo)).flatMap<List<DeviceFileInfo>> {
            if (it.parentId == FolderInfo.FOLDER_PARENT_ID_SDCARD) delRemote(listOf(fileInfo)) else delToLocal(listOf(fileInfo))
        }

    /** Deletes files on the dashcam; each family sends its own command. */
    protected abstract fun delRemote(list: List<DeviceFileInfo>): Observable<out List<DeviceFileInfo>>

    companion object {
        /** The SD card listing running for each parent folder id. */
        private val sListings = HashMap<Long, Observable<Unit>>()
    }
}

/** The other family's file list names the same base BaseDeviceFileInfoList. */
typealias BaseDeviceFileInfoList = BaseFileInfoListImpl
