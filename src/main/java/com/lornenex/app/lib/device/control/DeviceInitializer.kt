/*
 * Seeds the folder table once, at start. init does nothing if any folder row exists; otherwise it
 * writes three top-level folders and ten children in one transaction. Top-level rows have parent
 * 0, and each child names its parent's id, so the tree is read from the parent column. The third
 * argument counts 0, 1, 2 and up within each parent. The local and SD card parents each get
 * normal, event and parking video folders and a photo folder, while the mileage parent gets a PDF
 * folder and an image folder.
 */
package com.lornenex.app.lib.device.control

import com.lornenex.app.lib.device.db.DashcamDbHelper
import com.lornenex.app.lib.device.module.FileConfig
import com.lornenex.app.lib.device.module.FolderInfo
import com.lordenor.lib.net.AbNetDelegate

/**
 * Prepares the device library when the app starts: the album's folders (the phone's, the
 * dashcam's SD card and the mileage exports, each with its child folders) are stored once, so
 * files can be filed by folder id.
 */
class DeviceInitializer(private val builder: AbNetDelegate.Builder) {

    fun init() {
        val folderInfoDao = DashcamDbHelper.getInstance(builder.mContext).getDaoSession().folderInfoDao
        // Any row at all counts as seeded, so a table holding only some of the folders is left as
        // it is.
        if (folderInfoDao.count() > 0) {
            return
        }
        // All thirteen rows go in a single transaction. A row whose id already exists is replaced
        // rather than causing a failure.
        folderInfoDao.insertOrReplaceInTx(
            listOf(
                FolderInfo(FolderInfo.FOLDER_PARENT_ID_LOCAL, 0L, 0, FileConfig.PARENT_PATH_VIDEO, FolderInfo.FOLDER_TYPE_MEDIA_PUBLIC),
                FolderInfo(FolderInfo.FOLDER_PARENT_ID_SDCARD, 0L, 1, FileConfig.PARENT_PATH_SDCARD, FolderInfo.FOLDER_TYPE_MEDIA_PUBLIC),
                FolderInfo(FolderInfo.FOLDER_PARENT_ID_MILEAGE, 0L, 2, FileConfig.PARENT_PATH_EXPORT, FolderInfo.FOLDER_TYPE_DOCUMENT_PUBLIC),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_LOCAL_NORMAL, FolderInfo.FOLDER_PARENT_ID_LOCAL, 0, FileConfig.CHILD_PATH_NORMAL, FolderInfo.FOLDER_TYPE_VIDEO),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_LOCAL_EVENT, FolderInfo.FOLDER_PARENT_ID_LOCAL, 1, FileConfig.CHILD_PATH_EVENT, FolderInfo.FOLDER_TYPE_VIDEO),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_LOCAL_PARKING, FolderInfo.FOLDER_PARENT_ID_LOCAL, 2, FileConfig.CHILD_PATH_PARKING, FolderInfo.FOLDER_TYPE_VIDEO),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_LOCAL_PHOTO, FolderInfo.FOLDER_PARENT_ID_LOCAL, 3, FileConfig.CHILD_PATH_PHOTO, FolderInfo.FOLDER_TYPE_IMAGE),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_SDCARD_NORMAL, FolderInfo.FOLDER_PARENT_ID_SDCARD, 0, FileConfig.CHILD_PATH_NORMAL, FolderInfo.FOLDER_TYPE_VIDEO),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_SDCARD_EVENT, FolderInfo.FOLDER_PARENT_ID_SDCARD, 1, FileConfig.CHILD_PATH_EVENT, FolderInfo.FOLDER_TYPE_VIDEO),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_SDCARD_PARKING, FolderInfo.FOLDER_PARENT_ID_SDCARD, 2, FileConfig.CHILD_PATH_PARKING, FolderInfo.FOLDER_TYPE_VIDEO),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_SDCARD_PHOTO, FolderInfo.FOLDER_PARENT_ID_SDCARD, 3, FileConfig.CHILD_PATH_PHOTO, FolderInfo.FOLDER_TYPE_IMAGE),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_MILEAGE_PDF, FolderInfo.FOLDER_PARENT_ID_MILEAGE, 0, FileConfig.CHILD_PATH_PDF, FolderInfo.FOLDER_TYPE_DOCUMENT_PDF),
                FolderInfo(FolderInfo.FOLDER_CHILD_ID_MILEAGE_PHOTO, FolderInfo.FOLDER_PARENT_ID_MILEAGE, 1, FileConfig.CHILD_PATH_JPG, FolderInfo.FOLDER_TYPE_IMAGE)
            )
        )
    }
}
