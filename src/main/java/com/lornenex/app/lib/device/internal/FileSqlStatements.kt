package com.lornenex.app.lib.device.internal

import android.os.Environment
import android.provider.MediaStore

/**
 * The raw SQL the file manager runs on the album tables, with its values as parameters, and the
 * columns it reads from the media store.
 */
object FileSqlStatements {

    /** Params: use, selected, selectable. */
    fun resetSelectSql() = "UPDATE DEVICE_FILE_INFO SET USE=?, IS_SELECTED=?, ENABLE_SELECTOR=?"

    /** Params: selected, parent folder, folder. */
    fun clearSelectSql() = "UPDATE DEVICE_FILE_INFO SET IS_SELECTED=? WHERE PARENT_FOLDER_ID=? AND CURRENT_FOLDER_ID=?"

    /** Params: use, selectable, download state, selected, parent folder, folder. */
    fun updateUseTypeSql() =
        "UPDATE DEVICE_FILE_INFO SET USE=?, ENABLE_SELECTOR=?, DOWNLOAD_STATE=? WHERE IS_SELECTED=? AND PARENT_FOLDER_ID=? AND CURRENT_FOLDER_ID=?"

    /** Params: selected, selectable, parent folder, folder. */
    fun resetGroupSelectSql() =
        "UPDATE GROUP_INFO SET IS_SELECT=?, ENABLE_SELECTOR=? WHERE PARENT_FOLDER_ID=? AND CURRENT_FOLDER_ID=?"

    /** Params: selected, selectable, was selected, parent folder, folder. */
    fun resetFileSelectSql() =
        "UPDATE DEVICE_FILE_INFO SET IS_SELECTED=?, ENABLE_SELECTOR=? WHERE IS_SELECTED=? AND PARENT_FOLDER_ID=? AND CURRENT_FOLDER_ID=?"

    fun mediaColumns() = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_ADDED
    )

    /** Where the album's files lie in the media store. */
    fun relativePathPrefix() = Environment.DIRECTORY_DCIM + "/"
}
