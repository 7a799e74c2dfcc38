/*
 * Checks the setting-list adapters on their own. Each test fills an adapter with hand-built beans
 * and lays it out in a RecyclerView at a fixed 480×800 so view holders exist. It then reads the
 * bound views. show() installs a child-click listener that appends the tapped position to taps.
 * That list is shared by every adapter shown in one test, so the final assertion covers the taps
 * from each list in the order they happened.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemChildClickListener
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.solleza.vantrue.R
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The Novatek setting lists: each menu row shows the dashcam's current value, and a tap on an
 * option reaches the screen's listener with its position (the screen then writes it).
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingAdapterTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own activity and an empty taps
     * list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private val taps = mutableListOf<Int>()

    private fun show(adapter: BaseRecyclerAdapter<*, *>): RecyclerView {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
                taps.add(position)
            }
        })
        activity.setContentView(list)
        // Measuring and laying out by hand binds the rows now. Without it
        // findViewHolderForAdapterPosition returns null and row() throws.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 480, 800)
        return list
    }

    /**
     * Only positions laid out in the 800-pixel height have holders, so tests stay within the first
     * few rows.
     */
    private fun row(list: RecyclerView, position: Int): View =
        list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun view(list: RecyclerView, position: Int, id: Int): View = row(list, position).findViewById(id)!!

    private fun text(list: RecyclerView, position: Int, id: Int): String =
        (view(list, position, id) as TextView).text.toString()

    /**
     * Builds a menu bean through its setters; key carries switch state and value carries the shown
     * text.
     */
    private fun menu(cmd: String, type: Int, name: String, key: String?, value: String?) = MenuInfoBean().apply {
        setCmd(cmd)
        setItemType(type)
        setItemName(name)
        setItemKey(key)
        setItemVal(value)
    }

    @Test
    fun settingListShowsEachMenuWithItsCurrentValueAndSwitchState() {
        val frag = SupportFragment()
        // commitNow adds the fragment synchronously, so it is attached before the adapter receives
        // it.
        activity.supportFragmentManager.beginTransaction().add(frag, "list").commitNow()
        val adapter = DeviceSettingListAdapter(frag)
        adapter.setNewData(listOf(
            menu("2002", MenuInfoBean.MENU_TYPE_CONTENT, "Resolution", null, "1080P"),
            menu("2007", MenuInfoBean.MENU_TYPE_SWITCH, "Audio", "1", null),
            menu("2008", MenuInfoBean.MENU_TYPE_SWITCH, "Stamp", "0", null)
        ))
        val list = show(adapter)

        assertEquals("Resolution", text(list, 0, R.id.tv_item_title))
        assertEquals("1080P", text(list, 0, R.id.tv_item_value))
        // itemKey "1" shows the switch selected and "0" unselected.
        assertTrue(view(list, 1, R.id.iv_switch).isSelected)
        assertFalse(view(list, 2, R.id.iv_switch).isSelected)

        // A click on the whole row reaches the child-click listener with that row's position, 2.
        row(list, 2).performClick()
        assertEquals(listOf(2), taps)
    }

    @Test
    fun optionListsMarkTheCurrentOptionAndReportTheTappedOne() {
        val options = DeviceSettingChildListAdapter()
        // Two options are built and only index "1" is marked selected.
        options.setNewData(listOf("0", "1").map { index ->
            DeviceMenuOptionInfo("", "2002", index, if (index == "0") "2160P" else "1080P").apply { isSelected = index == "1" }
        })
        val optionList = show(options)

        // The selected option shows tv_name_large and the unselected one hides it as INVISIBLE,
        // which still keeps its space.
        assertEquals(View.VISIBLE, view(optionList, 1, R.id.tv_name_large).visibility)
        assertEquals(View.INVISIBLE, view(optionList, 0, R.id.tv_name_large).visibility)
        row(optionList, 0).performClick()

        val resolutions = DeviceSettingResolutionListAdapter()
        resolutions.setNewData(listOf(
            menu("2002", 3, "Front", null, "2160P").apply { isSelected = true },
            menu("2003", 3, "Rear", null, "1080P")
        ))
        val resolutionList = show(resolutions)

        assertEquals("2160P", text(resolutionList, 0, R.id.tv_item_value))
        // The unselected Rear row shows an empty value, even though its itemVal is "1080P".
        assertEquals("", text(resolutionList, 1, R.id.tv_item_value))
        row(resolutionList, 1).performClick()

        // Position 0 comes from the option list and 1 from the resolution list, in tap order.
        assertEquals(listOf(0, 1), taps)
    }
}
