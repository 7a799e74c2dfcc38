/*
 * Builds exactly one top folder with its fixed child folders and hands it to the view as a
 * one-element list. The flags of loadFolders pick the folder; with resetData the device library's
 * reset runs first and the list appears only on its completion, otherwise at once. Each child
 * carries the top folder's id as its parent, and serial numbers order the children from 0.
 */
package com.lornenex.pro.dvr.vantrue.mvp.file

import android.content.Context
import com.lordenor.lib.net.ObserverCallback
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.module.FileConfig
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.solleza.vantrue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Builds the album's folder tree: the phone's folders (parent 1), the dashcam's SD card (parent 2)
 * or the mileage exports (parent 3), each with its child folders.
 */
class FileParentPresenter(context: Context) : BaseUrlPresenter<FileParentView>(context) {

    /**
     * Built on first use, which in this class only loadFolders with resetData causes.
     */
    private val mDeviceManager by lazy { DeviceManagerImpl(mBuilder) }

    /**
     * The mileage folder wins over the remote flag; the 4G flag keeps the same folder set.
     * resetData first clears the file cache the device library holds.
     */
    fun loadFolders(isRemote: Boolean, mileageTag: Boolean, resetData: Boolean, is4gDevice: Boolean) {
        // For example mileageTag false and isRemote true gives a list holding only the SD card
        // folder.
        val folderList = when {
            mileageTag -> arrayListOf(mileageFolder())
            isRemote -> arrayListOf(sdCardFolder())
            else -> arrayListOf(localFolder())
        }
        // With no view attached nothing happens, not even the reset.
        ifViewAttached { view ->
            if (resetData) {
                // Load type 0 is set on the shared builder before build(view) makes the callback
                // for this request.
                mBuilder.setLoadType(0)
                mDeviceManager.resetData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverCallback<Unit>(mBuilder.build(view)) {
                        override fun onNext(t: Unit) {
                        }

                        // super.onComplete runs first, then the folders are shown; if the reset
                        // ends in an error, onComplete is not reached and the list is not shown
                        // here.
                        override fun onComplete() {
                            super.onComplete()
                            view.showFolderList(folderList)
                        }
                    })
            } else {
                // Without a reset the list is shown right away, within this call.
                view.showFolderList(folderList)
            }
        }
    }

    /**
     * Reloads the list the user is looking at.
     */
    fun reload() {
        ifViewAttached { it.onRefresh() }
    }

    /**
     * Phone folder: serial number 0 among top folders, public media type, with normal, event,
     * parking and photo children.
     */
    private fun localFolder() = folder(
        FolderInfo.FOLDER_PARENT_ID_LOCAL, 0L, 0, FileConfig.PARENT_PATH_VIDEO,
        FolderInfo.FOLDER_TYPE_MEDIA_PUBLIC, R.string.album_folder_local
    ).apply {
        // id here is the top folder's own id, read inside apply, so each child points back to it.
        childList = arrayListOf(
            folder(FolderInfo.FOLDER_CHILD_ID_LOCAL_NORMAL, id, 0, FileConfig.CHILD_PATH_NORMAL, FolderInfo.FOLDER_TYPE_VIDEO, R.string.album_folder_normal),
            folder(FolderInfo.FOLDER_CHILD_ID_LOCAL_EVENT, id, 1, FileConfig.CHILD_PATH_EVENT, FolderInfo.FOLDER_TYPE_VIDEO, R.string.album_folder_event),
            folder(FolderInfo.FOLDER_CHILD_ID_LOCAL_PARKING, id, 2, FileConfig.CHILD_PATH_PARKING, FolderInfo.FOLDER_TYPE_VIDEO, R.string.album_folder_parking),
            folder(FolderInfo.FOLDER_CHILD_ID_LOCAL_PHOTO, id, 3, FileConfig.CHILD_PATH_PHOTO, FolderInfo.FOLDER_TYPE_IMAGE, R.string.album_folder_photo)
        )
    }

    /**
     * SD card folder: the same four children as the phone folder, with SD card ids, and serial
     * number 1.
     */
    private fun sdCardFolder() = folder(
        FolderInfo.FOLDER_PARENT_ID_SDCARD, 0L, 1, FileConfig.PARENT_PATH_SDCARD,
        FolderInfo.FOLDER_TYPE_MEDIA_PUBLIC, R.string.album_folder_sd_card
    ).apply {
        childList = arrayListOf(
            folder(FolderInfo.FOLDER_CHILD_ID_SDCARD_NORMAL, id, 0, FileConfig.CHILD_PATH_NORMAL, FolderInfo.FOLDER_TYPE_VIDEO, R.string.album_folder_normal),
            folder(FolderInfo.FOLDER_CHILD_ID_SDCARD_EVENT, id, 1, FileConfig.CHILD_PATH_EVENT, FolderInfo.FOLDER_TYPE_VIDEO, R.string.album_folder_event),
            folder(FolderInfo.FOLDER_CHILD_ID_SDCARD_PARKING, id, 2, FileConfig.CHILD_PATH_PARKING, FolderInfo.FOLDER_TYPE_VIDEO, R.string.album_folder_parking),
            folder(FolderInfo.FOLDER_CHILD_ID_SDCARD_PHOTO, id, 3, FileConfig.CHILD_PATH_PHOTO, FolderInfo.FOLDER_TYPE_IMAGE, R.string.album_folder_photo)
        )
    }

    /**
     * Mileage folder: document type, serial number 2, with only a PDF child (0) and a photo child
     * (1).
     */
    private fun mileageFolder() = folder(
        FolderInfo.FOLDER_PARENT_ID_MILEAGE, 0L, 2, FileConfig.PARENT_PATH_EXPORT,
        FolderInfo.FOLDER_TYPE_DOCUMENT_PUBLIC, R.string.album_folder_mileage
    ).apply {
        childList = arrayListOf(
            folder(FolderInfo.FOLDER_CHILD_ID_MILEAGE_PDF, id, 0, FileConfig.CHILD_PATH_PDF, FolderInfo.FOLDER_TYPE_DOCUMENT_PDF, R.string.album_folder_pdf),
            folder(FolderInfo.FOLDER_CHILD_ID_MILEAGE_PHOTO, id, 1, FileConfig.CHILD_PATH_JPG, FolderInfo.FOLDER_TYPE_IMAGE, R.string.album_folder_photo)
        )
    }

    /**
     * Passes the arguments to FolderInfo's constructor in order and sets the name resource as
     * textRes.
     */
    private fun folder(id: Long, parentId: Long, serialNumber: Int, name: String, mediaType: Int, textRes: Int) =
        FolderInfo(id, parentId, serialNumber, name, mediaType).apply { this.textRes = textRes }
}
