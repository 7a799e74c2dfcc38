package com.lornenex.pro.dvr.vantrue.ui.home

import com.lordenor.lib.utils.ToastUtils
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.pro.dvr.vantrue.db.DaoMaster
import com.lornenex.pro.dvr.vantrue.mvp.splash.SplashPresenter
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.solleza.vantrue.R

/**
 * Home's OTA pop-ups: a new app or firmware version is shown once (the message is then stored as
 * read) and confirming it opens the About tab, where the versions are updated.
 */
object OtaHelper {

    fun showOtaMessage(activity: HomeAct, otaMessageBean: OTAMessageBean) {
        otaMessageBean.state = OTAMessageBean.MSG_STATE_READ_COMPLETED
        val session = DaoMaster.newDevSession(activity, SplashPresenter.DB_NAME)
        try {
            session.getOTAMessageBeanDao().insertOrReplace(otaMessageBean)
        } finally {
            session.database.close()
        }
        val dialog = AppAlertDialog.newInstanceWithText(otaMessageBean.content ?: "")
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                activity.selectItem(R.id.action_about)
            }
        })
        dialog.show(activity.supportFragmentManager, OTAMessageBean::class.java.name + otaMessageBean.deviceName)
    }

    /**
     * A newly connected dashcam may have firmware messages waiting.
     */
    fun onDeviceConnected(activity: HomeAct) {
        activity.presenter.checkVersionInfo()
    }

    fun onOtaPushSuccess(activity: HomeAct) {
        ToastUtils.show(R.string.ota_push_success)
        activity.selectItem(R.id.action_about)
    }
}
