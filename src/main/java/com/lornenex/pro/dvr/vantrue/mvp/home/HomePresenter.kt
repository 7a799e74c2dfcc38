package com.lornenex.pro.dvr.vantrue.mvp.home

import android.content.Context
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.db.DaoMaster
import com.lornenex.pro.dvr.vantrue.db.OTAMessageBeanDao
import com.lornenex.pro.dvr.vantrue.mvp.ota.OtaRepository
import com.lornenex.pro.dvr.vantrue.mvp.ota.model.OtaInfoModelImpl
import com.lornenex.pro.dvr.vantrue.mvp.splash.SplashPresenter
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Home's work behind the tabs: the About refresh, the version checks when a dashcam connects and
 * the unread OTA / app-version messages kept in the app's database, each handed to the view to show.
 */
class HomePresenter(context: Context) : BaseUrlPresenter<HomeView>(context) {

    private val appContext = context.applicationContext

    fun onHomeCreated() {
        checkVersionInfo()
    }

    private val otaModel by lazy { OtaInfoModelImpl(AbNetDelegate.Builder(OtaInfoModelImpl.WEB_URL, appContext)) }

    /**
     * A dashcam has connected (the connect tab's on-connect steps ended): Home hears it, and the
     * dashcam's firmware and the app are checked on the update server; a newer version is stored
     * as an unread message, which Home then shows.
     */
    fun onDeviceConnected() {
        ifViewAttached { it.onDeviceConnected() }
        mBuilder.compositeDisposable?.add(OtaRepository.checkFirmware(appContext)
            .onErrorResumeNext { Observable.empty() }
            .concatWith(otaModel.checkAppVersion())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() }))
    }

    fun refreshAboutInfo() {
        ifViewAttached { it.onAboutRefresh() }
    }

    /**
     * App-version messages go to onOtaMessage, dashcam firmware messages to onOtaPushMessage.
     */
    fun checkVersionInfo() {
        Single.fromCallable {
            val session = DaoMaster.newDevSession(appContext, SplashPresenter.DB_NAME)
            try {
                session.getOTAMessageBeanDao().queryBuilder()
                    .where(OTAMessageBeanDao.Properties.state.eq(OTAMessageBean.MSG_STATE_UNREAD))
                    .list()
            } finally {
                session.database.close()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messages ->
                ifViewAttached { view ->
                    messages.forEach {
                        if (it.type == OTAMessageBean.MSG_TYPE_APP) view.onOtaMessage(it) else view.onOtaPushMessage(it)
                    }
                }
            }, { it.printStackTrace() })
    }
}
