package com.lornenex.pro.dvr.vantrue.mvp.setting

import com.lordenor.lib.mvp.MvpView

/**
 * The certification marks of the connected dashcam, as drawable ids.
 */
interface CertificationView : MvpView {
    fun showCertifications(dataList: MutableList<Int>)
}
