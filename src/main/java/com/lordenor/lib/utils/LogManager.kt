package com.lordenor.lib.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * The app's log book. Lines written through writeLog and its other forms ("I" lines) and the
 * console lines (d, debug, info, warn, error) go to logcat and are kept in memory, the newest
 * MAX_LINES of each, so that a crash report can save them to files (saveLog(file, type)). Debug and
 * info console lines are kept only once start has been called; errors always.
 * level is a short letter such as "I", "E" or "B"; obj names the writer (its class, or itself
 * when it is a String).
 */
class LogManager private constructor(context: Context) {

    private val logDir = File(context.cacheDir, "log/action")
    private val infoLines = LinkedList<String>()
    private val consoleLines = LinkedList<String>()

    @Volatile
    private var running = false

    fun isRunning(): Boolean = running

    fun start() {
        running = true
    }

    fun writeLog(level: String, obj: Any, msg: String? = null, throwable: Throwable? = null) {
        val tag = if (obj is String) obj else obj.javaClass.simpleName
        val line = line(level, tag, msg, throwable)
        Log.println(if (level == "E") Log.ERROR else Log.INFO, tag, line)
        add(infoLines, line)
    }

    fun log(level: String, obj: Any, msg: String? = null, e: Throwable? = null) = writeLog(level, obj, msg, e)

    fun log(level: String, obj: Any, throwable: Throwable) = writeLog(level, obj, null, throwable)

    fun logFrom(level: String, obj: Any, fromInfo: String? = null, e: Throwable? = null) =
        writeLog(level, obj, fromInfo?.let { "from: $it" }, e)

    fun saveLog(level: String, obj: Any, fromInfo: String?, throwable: Throwable?) =
        logFrom(level, obj, fromInfo, throwable)

    fun saveException(level: String, obj: Any, e: Throwable?) = writeLog(level, obj, null, e)

    fun logCrash(msg: String, throwable: Throwable?) = writeLog("E", "crash", msg, throwable)

    /**
     * type "I" saves the written lines, "C" the console lines; both are appended to file.
     */
    fun saveLog(file: File, type: String) {
        val lines = if (type == "C") consoleLines else infoLines
        val text = synchronized(lines) { lines.joinToString("") }
        file.parentFile?.mkdirs()
        file.appendText(text)
    }

    /**
     * Drops the lines held in memory, once they have been saved.
     */
    fun flush() {
        synchronized(infoLines) { infoLines.clear() }
        synchronized(consoleLines) { consoleLines.clear() }
    }

    /**
     * isClear deletes the saved crash and console log files.
     */
    fun clearLogs(isClear: Boolean) {
        if (isClear) {
            logDir.listFiles()?.forEach { it.delete() }
        }
    }

    fun d(tag: String, msg: String) = console(Log.DEBUG, tag, msg, null)

    fun debug(tag: String, msg: String) = console(Log.DEBUG, tag, msg, null)

    fun error(tag: String, msg: String, e: Throwable? = null) = console(Log.ERROR, tag, msg, e)

    private fun console(priority: Int, tag: String, msg: String, e: Throwable?) {
        val line = line(LEVELS[priority] ?: "D", tag, msg, e)
        Log.println(priority, tag, line)
        if (running || priority >= Log.WARN) {
            add(consoleLines, line)
        }
    }

    private fun line(level: String, tag: String, msg: String?, e: Throwable?): String {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        return "$time $level/$tag: ${msg ?: ""}\n" + (e?.let { Log.getStackTraceString(it) + "\n" } ?: "")
    }

    private fun add(lines: LinkedList<String>, line: String) {
        synchronized(lines) {
            lines.add(line)
            if (lines.size > MAX_LINES) lines.removeFirst()
        }
    }

    /**
     * Named logger: callers write LogManager.logger.getInstance(context) as well as
     * LogManager.getInstance(context).
     */
    companion object logger {

        private const val MAX_LINES = 1000

        private val LEVELS = mapOf(Log.DEBUG to "D", Log.INFO to "I", Log.WARN to "W", Log.ERROR to "E")

        @Volatile
        private var sInstance: LogManager? = null

        fun getInstance(context: Context): LogManager =
            sInstance ?: synchronized(this) {
                sInstance ?: LogManager(context.applicationContext ?: context).also { sInstance = it }
            }

        val instance: LogManager
            get() = getInstance(BaseUtils.getContext())

        /**
         * Creates the log book of this process (the socket service runs in its own).
         */
        fun initialize() {
            getInstance(BaseUtils.getContext())
        }

        fun d(tag: String, msg: String) = instance.d(tag, msg)

        fun debug(tag: String, msg: String) = instance.debug(tag, msg)

        fun info(tag: String, msg: String) = instance.console(Log.INFO, tag, msg, null)

        fun warn(tag: String, msg: String) = instance.console(Log.WARN, tag, msg, null)

        fun e(tag: String, msg: String, e: Throwable? = null) = instance.error(tag, msg, e)

        fun error(tag: String, msg: String, e: Throwable? = null) = instance.error(tag, msg, e)
    }
}
