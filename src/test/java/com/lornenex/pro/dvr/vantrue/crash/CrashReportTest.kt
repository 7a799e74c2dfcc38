/*
 * Builds the app's ACRA configuration through MyApplication.AcraConfig, finds MySenderFactory
 * among the ReportSenderFactory services and sends one report holding a stack trace. The sender
 * must leave a crash log and a console log in cache/log/action. A broadcast of
 * ACTION_CRASH_REPORTER to the app's package must then empty that folder.
 */
package com.lornenex.pro.dvr.vantrue.crash

import android.content.Intent
import android.os.Looper
import com.lornenex.pro.dvr.vantrue.MyApplication
import com.lornenex.pro.dvr.vantrue.ScreenTests
import org.acra.ReportField
import org.acra.config.CoreConfigurationBuilder
import org.acra.data.CrashReportData
import org.acra.sender.ReportSenderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.ServiceLoader

/**
 * A crash report goes through the sender ACRA finds to the log files, and home's crash-reporter
 * broadcast clears them.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {

    @Test
    fun crashReportIsWrittenAndHomeClearsIt() {
        val app = RuntimeEnvironment.getApplication()
        val config = CoreConfigurationBuilder().also { MyApplication.AcraConfig(it) }.build()
        val factory = ServiceLoader.load(ReportSenderFactory::class.java).single { it is MySenderFactory }
        val report = CrashReportData().apply { put(ReportField.STACK_TRACE, "java.lang.IllegalStateException: boom") }
        factory.create(app, config).send(app, report)

        val dir = File(app.cacheDir, "log/action")
        // Waits until both files exist, then sleeps 200 ms so their writing can finish before the
        // crash log is read.
        ScreenTests.waitFor("the crash and console logs", 5000) { (dir.list()?.size ?: 0) >= 2 }
        Thread.sleep(200)
        val crash = dir.listFiles()!!.single { it.name.endsWith("_crash.log") }
        assertTrue(crash.name.startsWith("unknown_"))
        assertTrue(crash.readText().contains("boom"))
        assertTrue(dir.listFiles()!!.any { it.name.endsWith("_console.log") })

        app.sendBroadcast(Intent("android.intent.action.ACTION_CRASH_REPORTER").setPackage(app.packageName))
        // The receiver runs on the main looper, so the looper must go idle before the folder is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, dir.list()!!.size)
    }
}
