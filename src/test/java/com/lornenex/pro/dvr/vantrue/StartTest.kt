/*
 * Launches the activity that the manifest declares MAIN/LAUNCHER, which must be SplashAct, and
 * follows the next activity it starts. With default preferences that is GuideAct, whose start
 * button on the last page opens HomeAct and finishes the guide. With guide_mode false in
 * about_info, the splash goes straight to HomeAct. Both tests share launchAndWait, which also
 * checks that the splash stays on screen at least 900 ms.
 */
package com.lornenex.pro.dvr.vantrue

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.solleza.vantrue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start as the manifest joins it: the launcher, then the guide or home.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherShowsTheGuideWhoseLastPageGoesHome() {
        val guideIntent = launchAndWait()
        assertEquals("$PKG.ui.welcome.GuideAct", guideIntent.component!!.className)
        val guide = Robolectric.buildActivity(activityClass(guideIntent), guideIntent).setup().get()
        // The pager jumps to page 3 without animation. The start button exists only once that
        // page's view is made, hence the wait before clicking.
        guide.findViewById<ViewPager2>(R.id.guide_viewpager)!!.setCurrentItem(3, false)
        ScreenTests.waitFor("the last guide page shows") { guide.findViewById<android.view.View>(R.id.btn_get_start) != null }
        guide.findViewById<android.view.View>(R.id.btn_get_start)!!.performClick()
        assertEquals("$PKG.ui.home.HomeAct", shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun guideSwitchedOffGoesStraightHome() {
        // commit writes synchronously, so the preference is stored before the splash is built and
        // reads it.
        app.getSharedPreferences("about_info", 0).edit().putBoolean("guide_mode", false).commit()
        assertEquals("$PKG.ui.home.HomeAct", launchAndWait().component!!.className)
    }

    /** Builds the manifest's launcher and lets its one second on screen pass. */
    private fun launchAndWait(): Intent {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        assertEquals("$PKG.ui.welcome.SplashAct", name)
        // Counted from the splash's creation: on a cold start its loading may outlast the second.
        val start = System.currentTimeMillis()
        val splash = Robolectric.buildActivity(activityClass(launcher.setClassName(app, name)), launcher).setup().get()
        // Allows up to 3000 ms for the splash to start its next activity. peek leaves the intent
        // in place for nextStartedActivity below.
        ScreenTests.waitFor("the splash moves on", 3000) { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue("the splash stays a second", System.currentTimeMillis() - start >= 900)
        return shadowOf(splash).nextStartedActivity
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<out Activity>

    companion object {
        private const val PKG = "com.lornenex.pro.dvr.vantrue"
    }
}
