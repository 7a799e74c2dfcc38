/*
 * Unchecked exception carrying a state code, with the companion defining codes 1 to 4 that callers
 * can compare against.
 */
package com.lornenex.app.lib.device.module

class FileDownloadException(val state: Int) : RuntimeException() {
    companion object {
        private const val serialVersionUID = 7858496045427916180L
        // 文件大小超标
        const val FILE_SIZE_TOO_LARGE = 1

        // 文件已经下载
        const val FILE_DOWNLOADED = 2

        // 磁盘空间不足
        const val OUT_OF_DISK_SPACE = 3

        // 文件不存在
        const val FILE_LOST = 4
    }
}
