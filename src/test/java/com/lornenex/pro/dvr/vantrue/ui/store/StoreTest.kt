package com.lornenex.pro.dvr.vantrue.ui.store

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.solleza.vantrue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The store tab as home shows it: no link before a region is picked, then the region dialog
 * (tab, region, OK), then the region's own store link opens and a store it lacks does not.
 */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    private fun idle(ms: Long = 100) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun waitFor(done: () -> Boolean) = ScreenTests.waitFor(ms = 5000, done = done)

    @Test
    fun pickedRegionOpensItsStoreLinks() {
        val home = Robolectric.buildActivity(HomeAct::class.java).setup().get()
        home.selectItem(R.id.action_store)
        idle()
        val store = home.supportFragmentManager.fragments.filterIsInstance<StoreFrag>().single()
        val root = store.requireView()
        val region = root.findViewById<View>(R.id.fl_region)!!
        waitFor { region.isEnabled }

        // No region yet: the card only asks for one.
        root.findViewById<View>(R.id.card_shop_vantrue)!!.performClick()
        assertNull(shadowOf(home).nextStartedActivity)

        region.performClick()
        idle()
        val dialog = store.childFragmentManager.fragments.filterIsInstance<RegionTabSelectorDialog>().single()
        var list: RecyclerView? = null
        waitFor {
            list = dialog.childFragmentManager.fragments.filterIsInstance<RegionListFrag>().firstOrNull()
                ?.view?.findViewById(R.id.recycler_region_list)
            list?.findViewHolderForAdapterPosition(3) != null
        }
        // The America tab: Canada and United States under their letters; the fourth row is the US.
        list!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        idle()
        assertEquals("United States", root.findViewById<android.widget.TextView>(R.id.tv_region)!!.text.toString())

        root.findViewById<View>(R.id.card_shop_vantrue)!!.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.vendor.example/shop/us", opened.dataString)
        // The US lists no JD store.
        root.findViewById<View>(R.id.card_shop_jd)!!.performClick()
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
