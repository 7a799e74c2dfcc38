package com.lornenex.pro.dvr.vantrue.mvp.home

import android.content.Context
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.db.DaoMaster
import com.lornenex.pro.dvr.vantrue.db.OTAMessageBeanDao
import com.lornenex.pro.dvr.vantrue.mvp.splash.SplashPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Home's work behind the tabs: the About refresh and the unread OTA / app-version messages kept in
 * the app's database, each handed to the view to show.
 */
class HomePresenter(context: Context) : BaseUrlPresenter<HomeView>(context) {

    private val appContext = context.applicationContext

    fun onHomeCreated() {
        checkVersionInfo()
    }

    fun refreshAboutInfo() {
        ifViewAttached { it.onAboutRefresh() }
    }

    /**
     * App-version messages go to onOtaMessage, dashcam firmware messages to onOtaPushMessage.
     */
    fun checkVersionInfo() {
        Single.fromCallable {
            DaoMaster.newDevSession(appContext, SplashPresenter.DB_NAME).getOTAMessageBeanDao().queryBuilder()
                .where(OTAMessageBeanDao.Properties.state.eq(OTAMessageBean.MSG_STATE_UNREAD))
                .list()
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
