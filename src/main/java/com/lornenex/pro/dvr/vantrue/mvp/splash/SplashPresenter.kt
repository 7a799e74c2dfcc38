package com.lornenex.pro.dvr.vantrue.mvp.splash

import android.content.Context
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.db.DaoMaster
import com.lornenex.pro.dvr.vantrue.db.OTAMessageBeanDao
import com.lornenex.pro.dvr.vantrue.mvp.splash.model.GifSize
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads what the splash hands to the guide: the display size of each guide GIF (its width scaled to
 * the screen width) and the OTA messages still unread in the app's database.
 */
class SplashPresenter(context: Context) : BaseUrlPresenter<SplashView>(context) {

    private val appContext = context.applicationContext

    fun loadSplashData() {
        Single.fromCallable { Pair(loadGifSizes(), loadUnreadMessages()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (gifSizes, messages) ->
                ifViewAttached { it.onSplashDataReady(gifSizes, messages) }
            }, {
                // Without the data the guide still opens, its GIFs keep their layout size.
                ifViewAttached { view -> view.onSplashDataReady(arrayListOf(), null) }
            })
    }

    private fun loadGifSizes(): ArrayList<GifSize> {
        val screenWidth = appContext.resources.displayMetrics.widthPixels
        val sizes = arrayListOf<GifSize>()
        GUIDE_GIFS.forEach { (targetPage, asset) ->
            val header = ByteArray(10)
            val read = runCatching { appContext.assets.open(asset).use { it.read(header) } }.getOrDefault(0)
            if (read == header.size) {
                // Logical screen width and height follow the GIF signature, little-endian.
                val width = (header[6].toInt() and 0xFF) or ((header[7].toInt() and 0xFF) shl 8)
                val height = (header[8].toInt() and 0xFF) or ((header[9].toInt() and 0xFF) shl 8)
                if (width > 0) sizes.add(GifSize(screenWidth, screenWidth * height / width, targetPage))
            }
        }
        return sizes
    }

    private fun loadUnreadMessages(): ArrayList<OTAMessageBean> {
        val session = DaoMaster.newDevSession(appContext, DB_NAME)
        try {
            return ArrayList(
                session.getOTAMessageBeanDao().queryBuilder()
                    .where(OTAMessageBeanDao.Properties.state.eq(OTAMessageBean.MSG_STATE_UNREAD))
                    .list()
            )
        } finally {
            session.database.close()
        }
    }

    companion object {
        const val DB_NAME = "vantrue_app.db"
        private val GUIDE_GIFS = listOf(1 to "guide/gif_open_wifi.gif", 2 to "guide/gif_connect_wifi.gif")
    }
}
