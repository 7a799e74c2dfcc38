package com.lornenex.pro.dvr.vantrue.mvp.mileage

import android.graphics.Bitmap
import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.DeviceFileInfo

/**
 * The preview of one exported mileage report (JPG or PDF).
 */
interface ExportPreviewView : MvpView {
    fun showFileInfo(fileInfo: DeviceFileInfo)

    fun loadBitmap(bitmap: Bitmap)
}
