package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lornenex.pro.dvr.vantrue.bean.PlateNumberData
import com.lordenor.lib.mvp.MvpView

/**
 * The licence plate the dashcam stamps on its videos.
 */
interface SetPlateNumberView : MvpView {
    fun showPlateNumber(plateNumberData: PlateNumberData)
}
