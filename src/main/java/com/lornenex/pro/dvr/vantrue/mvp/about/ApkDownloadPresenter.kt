package com.lornenex.pro.dvr.vantrue.mvp.about

import android.content.Context
import android.os.Handler
import android.os.Message
import com.lordenor.lib.mvp.BaseMvpPresenter
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File
import kotlin.concurrent.thread

/**
 * Downloads the app update to [AboutPresenter.apkFile], reporting on the dialog's handler:
 * 1 = progress (percent in arg2), 2 = complete, 3 = error, 4 = cancelled.
 */
class ApkDownloadPresenter(context: Context) : BaseMvpPresenter<ApkDownloadView>(context, null) {

    @Volatile
    private var cancelled = false

    @Volatile
    private var call: Call<ResponseBody>? = null

    fun startDownload(url: String, handler: Handler) {
        cancelled = false
        thread(name = "apk-download") { download(url, handler) }
    }

    fun cancelDownload() {
        cancelled = true
        call?.cancel()
    }

    private fun download(url: String, handler: Handler) {
        val file = AboutPresenter.apkFile(mContext)
        val part = File(file.path + ".part")
        try {
            file.parentFile?.mkdirs()
            val request = mBuilder.getApi().download(url).also { call = it }
            val response = request.execute()
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                handler.sendEmptyMessage(3)
                return
            }
            val total = body.contentLength()
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        if (cancelled) {
                            break
                        }
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        handler.sendMessage(Message.obtain(handler, 1, 0, if (total > 0) (done * 100 / total).toInt() else 0))
                    }
                }
            }
            if (cancelled) {
                part.delete()
                handler.sendEmptyMessage(4)
                return
            }
            file.delete()
            part.renameTo(file)
            handler.sendEmptyMessage(2)
        } catch (e: Exception) {
            part.delete()
            handler.sendEmptyMessage(if (cancelled) 4 else 3)
        }
    }
}
