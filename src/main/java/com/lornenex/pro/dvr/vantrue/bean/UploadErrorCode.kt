package com.lornenex.pro.dvr.vantrue.bean

/** Why sending firmware to the dashcam failed. */
enum class UploadErrorCode {
    ERROR_UPLOAD,
    ERROR_RESTART,
    ERROR_FILE_VERIFY
}
