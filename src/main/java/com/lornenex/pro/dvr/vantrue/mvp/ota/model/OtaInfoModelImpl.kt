package com.lornenex.pro.dvr.vantrue.mvp.ota.model

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lornenex.app.lib.device.exception.ApkVersionLatestException
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.app.lib.device.module.OTAVersionInfo
import com.lornenex.pro.dvr.vantrue.db.DaoMaster
import com.lornenex.pro.dvr.vantrue.db.OTAMessageBeanDao
import com.lornenex.pro.dvr.vantrue.mvp.splash.SplashPresenter
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

/**
 * Asks the app and firmware update server for its version list (ota/versions.json):
 * {"app": {"versionCode", "versionName", "url", "content"},
 *  "firmware": [{"deviceName", "version", "versionCode", "url", "fileSize", "fileCode"}]},
 * where each url is a file on the same server (relative to its base) or an absolute one.
 * The server is the one the builder names, unless the system property "vantrue.update.url"
 * points runs and tests at another (the replacement server on this machine).
 */
class OtaInfoModelImpl(private val builder: AbNetDelegate.Builder) {

    /** The APK link of the newer app version the last checkAppVersion found. */
    var latestApkUrl: String? = null
        private set

    private val baseUrl: String
        get() = (System.getProperty(URL_PROPERTY) ?: builder.baseUrl ?: WEB_URL).trimEnd('/')

    private fun loadVersionList(): JsonObject {
        val response = builder.getApi().request("$baseUrl/$VERSION_LIST").execute()
        val body = response.body() ?: throw IOException("version list: HTTP ${response.code()}")
        return body.use { JsonParser.parseString(it.string()).asJsonObject }
    }

    private fun absolute(url: String): String = if (url.contains("://")) url else "$baseUrl/${url.trimStart('/')}"

    /**
     * Emits once when the server answers, retrying retry times before the error is passed on.
     */
    fun checkAvailable(retry: Int): Observable<Boolean> =
        Observable.fromCallable {
            loadVersionList()
            true
        }.retry(retry.toLong())

    /**
     * The saved dashcam firmware message (MSG_TYPE_OTA_DASHCAM, still unread) first, then a newer
     * app version on the server as a MSG_TYPE_APP message (its text in content), stored for
     * Home's pop-up; the installed one being the latest ends in ApkVersionLatestException.
     */
    fun checkAppVersion(): Observable<OTAMessageBean> =
        Observable.fromCallable {
            val session = DaoMaster.newDevSession(builder.mContext, SplashPresenter.DB_NAME)
            try {
                session.getOTAMessageBeanDao().queryBuilder()
                    .where(OTAMessageBeanDao.Properties.type.eq(OTAMessageBean.MSG_TYPE_OTA_DASHCAM),
                        OTAMessageBeanDao.Properties.state.eq(OTAMessageBean.MSG_STATE_UNREAD))
                    .list()
            } finally {
                session.database.close()
            }
        }.flatMapIterable { it }.concatWith(Observable.fromCallable {
            val app = loadVersionList().getAsJsonObject("app") ?: throw ApkVersionLatestException()
            val context = builder.mContext
            @Suppress("DEPRECATION")
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            if (app.get("versionCode").asInt <= installed) {
                throw ApkVersionLatestException()
            }
            latestApkUrl = absolute(app.get("url").asString)
            val msg = OTAMessageBean(
                app.get("versionName")?.asString, OTAMessageBean.MSG_STATE_UNREAD, null,
                OTAMessageBean.MSG_TYPE_APP, app.get("content")?.asString ?: ""
            )
            saveMessage(context, msg)
            msg
        })

    /**
     * The firmware versions the server lists for one dashcam model, newest last as listed.
     */
    fun getFirmwareVersions(deviceName: String): Observable<List<OTAVersionInfo>> =
        Observable.fromCallable {
            val list = loadVersionList().getAsJsonArray("firmware")
            list?.map { it.asJsonObject }?.filter { it.get("deviceName")?.asString == deviceName }?.map {
                val info = OTAVersionInfo()
                info.deviceName = deviceName
                info.version = it.get("version").asString
                info.versionCode = it.get("versionCode")?.asString
                info.versionLocation = absolute(it.get("url").asString)
                info.binName = info.versionLocation.substringAfterLast('/')
                info.fileSize = it.get("fileSize")?.asString
                info.fileCode = it.get("fileCode")?.asString
                info
            } ?: emptyList()
        }

    companion object {
        const val URL_PROPERTY = "vantrue.update.url"
        const val VERSION_LIST = "ota/versions.json"

        /**
         * Stores a newer version a check found as an unread message and lets Home know (its about
         * observer's value 3, which shows the unread ones); a message already stored for the same
         * version keeps its state, so one that was read is not shown again.
         */
        fun saveMessage(context: Context, msg: OTAMessageBean) {
            val session = DaoMaster.newDevSession(context, SplashPresenter.DB_NAME)
            try {
                val dao = session.getOTAMessageBeanDao()
                val stored = dao.load(msg.deviceName)
                if (stored == null || stored.board != msg.board) {
                    dao.insertOrReplace(msg)
                    DeviceFactory.getInstance(context).getAboutManager().notifyVersionMsg()
                }
            } finally {
                session.database.close()
            }
        }

        /** The update server the app names. */
        val WEB_URL: String
            get() = System.getProperty(URL_PROPERTY) ?: "https://www.vendor.example"
    }
}
