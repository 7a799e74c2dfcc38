package com.lornenex.pro.dvr.vantrue

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dashcam.DashcamStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): `mvn test -Dtest=StartApp` (add -Dguide_mode=false to
 * start with the guide switched off). It does the host's part only: starts the stand-in dashcam,
 * has Play services (PlayServicesHost), creates the content providers the manifest declares,
 * builds the activity it declares MAIN/LAUNCHER, lets the main looper run the app's own navigation, prints each activity and
 * fragment that comes up and saves a PNG of each screen under <build dir>/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [PlayServicesHost::class])
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        ScreenTests.createProviders()
        System.getProperty("guide_mode")?.let {
            app.getSharedPreferences("about_info", 0).edit().putBoolean("guide_mode", it.toBoolean()).commit()
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()
            ?: error("The manifest declares no MAIN/LAUNCHER activity")
        var next: Intent? = launcher.setClassName(app, info.activityInfo.name)
        var screen = 0
        while (next != null && screen < MAX_SCREENS) {
            val activity = Robolectric.buildActivity(activityClass(next), next).setup().get()
            runLooper(SETTLE_MS) { false }
            println("activity: ${activity.javaClass.name}")
            if (activity is FragmentActivity) printFragments(activity.supportFragmentManager, "  ")
            save(activity, ++screen)
            next = null
            runLooper(NAVIGATION_MS) { shadowOf(activity).peekNextStartedActivity() != null }
            next = shadowOf(activity).nextStartedActivity
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent): Class<out Activity> =
        Class.forName(intent.component!!.className) as Class<out Activity>

    /** Lets the main looper and the app's background threads run, up to ms of clock time. */
    private fun runLooper(ms: Long, done: () -> Boolean) {
        var left = ms
        while (left > 0 && !done()) {
            Thread.sleep(STEP_MS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            left -= STEP_MS
        }
    }

    private fun printFragments(manager: FragmentManager, indent: String) {
        manager.fragments.filter { it.isAdded && !it.isHidden && it.isVisibleHint() }.forEach {
            println("${indent}fragment: ${it.javaClass.name}")
            printFragments(it.childFragmentManager, "$indent  ")
        }
    }

    @Suppress("DEPRECATION")
    private fun Fragment.isVisibleHint() = userVisibleHint && isResumed

    private fun save(activity: Activity, screen: Int) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(screensDir(), "%02d-%s.png".format(screen, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screen: $file")
    }

    /** <build dir>/screens, beside the test classes that hold Robolectric's test_config.properties. */
    private fun screensDir(): File {
        val config = File(javaClass.classLoader!!.getResource("com/android/tools/test_config.properties")!!.toURI())
        return File(config.parentFile.parentFile.parentFile.parentFile.parentFile, "screens").apply { mkdirs() }
    }

    companion object {
        private const val MAX_SCREENS = 8
        private const val STEP_MS = 50L
        private const val SETTLE_MS = 500L
        private const val NAVIGATION_MS = 5000L
        private var dashcam: DashcamStandIn? = null

        /** Before the app is created, so it reaches the stand-in from its first request. */
        @BeforeClass
        @JvmStatic
        fun startDashcam() {
            dashcam = ScreenTests.startDashcam()
            println("stand-in dashcam: http ${dashcam!!.httpPort}, socket ${dashcam!!.socketPort}")
        }

        @AfterClass
        @JvmStatic
        fun stopDashcam() {
            ScreenTests.stopDashcam(dashcam)
        }
    }
}
