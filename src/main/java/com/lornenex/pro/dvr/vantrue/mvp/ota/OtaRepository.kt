package com.lornenex.pro.dvr.vantrue.mvp.ota

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.app.lib.device.module.OTAVersionInfo
import com.lornenex.pro.dvr.vantrue.bean.ITEM_TYPE_DEVICE_INFO
import com.lornenex.pro.dvr.vantrue.bean.ITEM_TYPE_DIVIDER
import com.lornenex.pro.dvr.vantrue.bean.ITEM_TYPE_DOWNLOAD
import com.lornenex.pro.dvr.vantrue.bean.ITEM_TYPE_VERSION_INFO_NEW
import com.lornenex.pro.dvr.vantrue.bean.ITEM_TYPE_VERSION_INFO_OLD
import com.lornenex.pro.dvr.vantrue.bean.VersionItemInfo
import com.lornenex.pro.dvr.vantrue.crash.FileVerifyException
import com.lornenex.pro.dvr.vantrue.mvp.ota.model.OtaInfoModelImpl
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.net.RetrofitClient
import com.solleza.vantrue.R
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

/**
 * The firmware work the OTA screen, its download dialog and its upload dialog share: the connected
 * dashcam's model and version (command 3012), the newer version the update server lists for that
 * model, its download into the app's files, and its push to the dashcam (an HTTP PUT of the image
 * to the card root).
 */
object OtaRepository {
    @Volatile
    var latest: OTAVersionInfo? = null
        private set

    @Volatile
    var cancelled = false

    fun firmwareFile(context: Context, info: OTAVersionInfo): File =
        File(context.getExternalFilesDir("ota") ?: File(context.filesDir, "ota"), info.binName)

    /**
     * The rows of the firmware screen for the connected dashcam.
     */
    fun loadVersions(context: Context): Observable<MutableList<VersionItemInfo>> = Observable.fromCallable {
        val (model, current) = findLatest(context)
        val rows = mutableListOf(
            VersionItemInfo(ITEM_TYPE_DEVICE_INFO, deviceName = model),
            VersionItemInfo(ITEM_TYPE_VERSION_INFO_OLD, versionName = model, versionVal = current)
        )
        latest?.let {
            val downloaded = firmwareFile(context, it).exists()
            rows.add(VersionItemInfo(ITEM_TYPE_DIVIDER))
            rows.add(VersionItemInfo(ITEM_TYPE_VERSION_INFO_NEW, versionName = it.binName, versionVal = it.version, fileSize = it.fileSize, downloadState = downloaded))
            if (!downloaded) {
                rows.add(VersionItemInfo(ITEM_TYPE_DOWNLOAD))
            }
        }
        rows
    }

    /**
     * Asks the connected dashcam for its model and version (3012) and keeps in latest the newest
     * version the server lists above it.
     */
    private fun findLatest(context: Context): Pair<String, String> {
        val response = RetrofitClient.getApi(DeviceConstants.BASE_URL).request("?custom=1&cmd=3012").execute()
        val xml = response.body()?.use { it.string() } ?: throw IOException("3012: HTTP ${response.code()}")
        val model = tag(xml, "Model")
        val current = tag(xml, "String")
        val versions = OtaInfoModelImpl(AbNetDelegate.Builder(OtaInfoModelImpl.WEB_URL, context))
            .getFirmwareVersions(model).blockingFirst()
        latest = versions.filter { compareVersions(it.version, current) > 0 }.maxWithOrNull { a, b -> compareVersions(a.version, b.version) }
        return model to current
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = Regex("\\d+|\\D+").findAll(a).map { it.value }.toList()
        val y = Regex("\\d+|\\D+").findAll(b).map { it.value }.toList()
        for (i in 0 until minOf(x.size, y.size)) {
            val p = x[i]
            val q = y[i]
            val c = if (p[0].isDigit() && q[0].isDigit()) {
                val u = p.trimStart('0')
                val v = q.trimStart('0')
                if (u.length != v.length) u.length - v.length else u.compareTo(v)
            } else p.compareTo(q)
            if (c != 0) return c
        }
        return x.size - y.size
    }

    /**
     * The connected dashcam's firmware check: a newer version on the server is stored as an
     * unread MSG_TYPE_OTA_DASHCAM message (the model as its name, the version as its board) for
     * Home's pop-up.
     */
    fun checkFirmware(context: Context): Observable<OTAMessageBean> = Observable.defer {
        val model = findLatest(context).first
        val info = latest ?: return@defer Observable.empty()
        val msg = OTAMessageBean(
            model, OTAMessageBean.MSG_STATE_UNREAD, info.version, OTAMessageBean.MSG_TYPE_OTA_DASHCAM,
            context.getString(R.string.about_title_ota) + ": " + model + " " + info.version
        )
        OtaInfoModelImpl.saveMessage(context, msg)
        Observable.just(msg)
    }

    private fun tag(xml: String, name: String): String =
        xml.substringAfter("<$name>", "").substringBefore("</$name>")

    /**
     * Downloads the newer version with progress (handler codes of OTADownloadDialogFrag: 5 tasks,
     * 1 progress in arg2, 7 speed, 2 done, 3 failed, 4 cancelled); a file whose MD5 differs from
     * the listed one is deleted and fails.
     */
    fun download(context: Context, handler: Handler) {
        cancelled = false
        val info = latest ?: return run { handler.sendEmptyMessage(3) }
        val file = firmwareFile(context, info)
        val part = File(file.path + ".part")
        try {
            handler.sendMessage(tasks(5, 0))
            file.parentFile?.mkdirs()
            val connection = URL(info.versionLocation).openConnection() as HttpURLConnection
            val total = connection.contentLengthLong
            val digest = MessageDigest.getInstance("MD5")
            val start = System.currentTimeMillis()
            connection.inputStream.use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        if (cancelled) {
                            part.delete()
                            handler.sendEmptyMessage(4)
                            return
                        }
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        digest.update(buffer, 0, read)
                        done += read
                        handler.sendMessage(Message.obtain(handler, 1, 0, if (total > 0) (done * 100 / total).toInt() else 0))
                        val seconds = (System.currentTimeMillis() - start).coerceAtLeast(1) / 1000.0
                        handler.sendMessage(Message.obtain(handler, 7, NetSpeedFormatter.format((done / seconds).toLong()) + "/S"))
                    }
                }
            }
            val md5 = digest.digest().joinToString("") { "%02x".format(it) }
            if (!info.fileCode.isNullOrEmpty() && !info.fileCode.equals(md5, true)) {
                part.delete()
                throw FileVerifyException(info.binName)
            }
            part.renameTo(file)
            handler.sendMessage(tasks(2, 1))
        } catch (e: Exception) {
            e.printStackTrace()
            part.delete()
            handler.sendEmptyMessage(3)
        }
    }

    private fun tasks(what: Int, completed: Int): Message = Message().apply {
        this.what = what
        data = Bundle().apply {
            putInt("total_task", 1)
            putInt("completed_task", completed)
        }
    }

    /**
     * Sends the downloaded image to the dashcam's card root, with progress (code 99, arg2) and
     * one code 6 when the file is done. Returns false when cancelled.
     */
    fun upload(context: Context, handler: Handler): Boolean {
        cancelled = false
        val info = latest ?: throw FileVerifyException("no firmware")
        val file = firmwareFile(context, info)
        if (!file.exists()) throw FileVerifyException(info.binName)
        val connection = URL(DeviceConstants.BASE_URL + info.binName).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setFixedLengthStreamingMode(file.length())
        try { connection.outputStream.use { output ->
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var done = 0L
                while (true) {
                    if (cancelled) return false
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    handler.sendMessage(Message.obtain(handler, 99, 0, (done * 100 / file.length()).toInt()))
                }
            }
        } } catch (e: IOException) {
            if (cancelled) return false
            throw e
        }
        if (connection.responseCode != 200) throw IOException("upload: HTTP ${connection.responseCode}")
        handler.sendMessage(Message.obtain(handler, 6, 1, 0))
        return true
    }

    fun deleteDownload(context: Context): Boolean = latest?.let { firmwareFile(context, it).delete() } ?: false
}
