package com.lornenex.pro.dvr.vantrue.mvp.mileage

import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.bean.MileagePointInfo

/**
 * The mileage screen: the start and end rows and the results between them.
 */
interface MileageInfoView : MvpView {
    fun showMileageInfo(result: List<MileagePointInfo>)

    fun updateMileageInfo(pointInfo: MileagePointInfo)

    fun onExportFileCreated(it: DeviceFileInfo)
}
