/*
 * Opens HomeAct under Robolectric, switches to the About tab and checks the guide row's two
 * buttons against the "guide_mode" flag in the "about_info" preferences. The one test finds the
 * row by its viewType of 5 in the adapter's data, taps off and then on, and after each tap waits
 * first for the stored flag and then for the tapped button to be selected.
 */
package com.lornenex.pro.dvr.vantrue.ui.about

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.solleza.vantrue.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The About tab as home shows it: switching the guide off there is what the splash reads next
 * time, and switching it on again restores it.
 */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    private fun waitFor(done: () -> Boolean) = ScreenTests.waitFor(ms = 5000, done = done)

    /**
     * An unset key reads as true, so only a stored false lets the off step pass.
     */
    private fun guideMode() =
        RuntimeEnvironment.getApplication().getSharedPreferences("about_info", 0).getBoolean("guide_mode", true)

    @Test
    fun guideSwitchInAboutIsWhatTheSplashReads() {
        val home = Robolectric.buildActivity(HomeAct::class.java).setup().get()
        home.selectItem(R.id.action_about)
        val about = home.supportFragmentManager.fragments.filterIsInstance<AboutFrag>().single()
        var list: RecyclerView? = null
        var row = -1
        // Repeats until the adapter's data holds the guide row and that row, once scrolled to, has
        // a laid-out view holder.
        waitFor {
            list = about.view?.findViewById(R.id.recycler_about_list)
            @Suppress("UNCHECKED_CAST")
            val data = (list?.adapter as? AboutInfoListAdapter)?.getDataList() as List<AboutInfoBean>?
            row = data?.indexOfFirst { it.viewType == 5 } ?: -1
            if (row >= 0) list!!.scrollToPosition(row)
            row >= 0 && list!!.findViewHolderForAdapterPosition(row) != null
        }
        // Looks the holder up on every call, so each later step sees the row as bound at that
        // moment.
        val guideRow = { list!!.findViewHolderForAdapterPosition(row)!!.itemView }

        guideRow().findViewById<View>(R.id.tv_guide_off)!!.performClick()
        waitFor { !guideMode() }
        waitFor { guideRow().findViewById<View>(R.id.tv_guide_off)!!.isSelected }

        guideRow().findViewById<View>(R.id.tv_guide_on)!!.performClick()
        waitFor { guideMode() }
        waitFor { guideRow().findViewById<View>(R.id.tv_guide_on)!!.isSelected }
    }
}
