/*
 * Writes ACRA crash reports to local log files under the cache directory. In send, a new thread
 * names the files after the newest stored dashcam's ssId and empties the log directory. It then
 * writes the formatted report and saves a console log. createFileInfo builds the timestamped file
 * paths.
 */
package com.lornenex.pro.dvr.vantrue.crash

import android.content.Context
import com.lornenex.app.lib.device.db.DashcamDbHelper
import com.lornenex.app.lib.device.db.DashcamInfoDao
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.lordenor.lib.utils.LogManager
import com.lornenex.pro.dvr.vantrue.utils.ExceptionUtils
import org.acra.config.CoreConfiguration
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender
import org.apache.commons.io.FileUtils

class MySender(private val config: CoreConfiguration) : ReportSender {

    companion object {
        /**
         * Returns cacheDir/log/action/<fileHeader>_<yyyyMMdd_HHmmss_SSS><logSuffix>, creating
         * missing parent directories but not the file itself. The millisecond part keeps names
         * apart within one second.
         */
        fun createFileInfo(context: Context,fileHeader : String, logSuffix : String) : File {
            val fileLogBasePath = context.cacheDir.absolutePath + "/log/action"
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault())
            val createTime = simpleDateFormat.format(Date())
            val fileName = fileHeader + "_" + createTime + logSuffix
            val file = File(fileLogBasePath,fileName)
            val parent = file.parentFile
            if (parent != null) {
                if (!parent.exists()) {
                    parent.mkdirs()
                }
            }
            return file
        }
    }

    override fun send(context: Context, errorContent: CrashReportData) {
        // 在子线程中把崩溃报告和控制台日志写入日志目录
        Thread {
            val fileLogBasePath = context.cacheDir.absolutePath + "/log/action"
            val queryBuilder = DashcamDbHelper.getInstance(context).getDaoSession().getDashcamInfoDao().queryBuilder()
            // Takes the row with the latest createTime; with no rows, the ssId becomes unknown.
            val info = queryBuilder.orderDesc(DashcamInfoDao.Properties.createTime).limit(1).unique()
            val ssId = info?.ssId ?: "unknown"
            val file = createFileInfo(context, ssId, "_crash.log")
            // Cleaning runs after createFileInfo has made the directory and before any new file is
            // written, so only the files made for this report remain.
            FileUtils.cleanDirectory(File(fileLogBasePath))
            val reportText = try {
                // A formatting failure still yields a text body that holds the exception's stack
                // trace.
                config.reportFormat.toFormattedString(errorContent, config.reportContent, "\n", "\n\t", false)
            } catch (e: Exception) {
                "Failed to convert Report to text ," + ExceptionUtils.getStackTraceText(e)
            }
            try {
                LogManager.getInstance(context).saveLog(file, "I")
                if (!file.exists() && reportText.isNotEmpty()) {
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                file.writeText(reportText)
                val consoleFile = createFileInfo(context, ssId, "_console.log")
                LogManager.getInstance(context).saveLog(consoleFile, "C")
                LogManager.getInstance(context).flush()
            } catch (e: Exception) {
                // Any failure in the writing steps leaves the exception message, or a fallback
                // text, in the crash file.
                file.writeText(e.message ?: "未知异常")
            }
        }.start()
    }
}
