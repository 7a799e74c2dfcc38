/*
 * Checks how BaseRecyclerAdapter routes clicks and updates rows, against a real RecyclerView that
 * Robolectric measures and lays out at 480 by 800. RowAdapter builds each item as a LinearLayout
 * holding one TextView with VALUE_ID. It passes the ids it is given to addChildClickViewIds and
 * hands each new holder to setupViewHolder. show logs every click either listener hears into
 * clicks as the kind, the view id and the position, so one list records the order of both
 * listeners.
 */
package com.lordenor.lib.recyclerview.adapter

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordenor.lib.recyclerview.adapter.listener.OnItemChildClickListener
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRecyclerAdapterTest {

    /** Rows are equal when their cmd is, as the setting beans are. */
    class Row(val cmd: String, val value: String) {
        /**
         * Because equality looks at cmd alone, updateItem can find the old row through a new row
         * that has the same cmd and another value.
         */
        override fun equals(other: Any?) = other is Row && other.cmd == cmd
        override fun hashCode() = cmd.hashCode()
    }

    class RowAdapter(vararg clickViewIds: Int) : BaseRecyclerAdapter<Row, RecyclerView.ViewHolder>() {
        init {
            addChildClickViewIds(*clickViewIds)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = LinearLayout(parent.context)
            item.addView(TextView(parent.context).apply { id = VALUE_ID })
            return object : RecyclerView.ViewHolder(item) {}.also { setupViewHolder(it, viewType) }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(VALUE_ID)!!.text = getDataList()[position].value
        }
    }

    private val clicks = mutableListOf<String>()

    private fun show(adapter: RowAdapter): RecyclerView {
        val recyclerView = RecyclerView(RuntimeEnvironment.getApplication())
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
                clicks.add("item ${view.id} $position")
            }
        })
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
                clicks.add("child ${view.id} $position")
            }
        })
        // The view holders only exist after layout, so findViewHolderForAdapterPosition would find
        // nothing before this call.
        layout(recyclerView)
        return recyclerView
    }

    /**
     * A RecyclerView creates and binds children only when it is measured and laid out. Exact specs
     * of 480 by 800 leave room for both rows.
     */
    private fun layout(recyclerView: RecyclerView) {
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 480, 800)
    }

    private fun valueAt(recyclerView: RecyclerView, position: Int): String =
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<TextView>(VALUE_ID)!!.text.toString()

    @Test
    fun clickViewsReportTheClickedViewAndPositionElseTheWholeItemDoes() {
        val withIds = RowAdapter(VALUE_ID)
        withIds.setDataList(listOf(Row("a", "1"), Row("b", "2")))
        val list = show(withIds)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        // When a child click id is registered, a click on the item itself reaches neither
        // listener.
        second.performClick()
        assertTrue(clicks.isEmpty())
        second.findViewById<View>(VALUE_ID)!!.performClick()
        // A click on the registered child reaches both listeners, the item listener first, and
        // each gets the child's id and the item's position.
        assertEquals(listOf("item $VALUE_ID 1", "child $VALUE_ID 1"), clicks)

        clicks.clear()
        val withoutIds = RowAdapter()
        withoutIds.setDataList(listOf(Row("a", "1"), Row("b", "2")))
        val plain = show(withoutIds).findViewHolderForAdapterPosition(1)!!.itemView
        plain.performClick()
        // When no id is registered, a click on the whole item reaches both listeners with the item
        // view, whose id was never set.
        assertEquals(listOf("item ${View.NO_ID} 1", "child ${View.NO_ID} 1"), clicks)
    }

    @Test
    fun updateItemReplacesTheEqualRowAndShowsIt() {
        val adapter = RowAdapter()
        adapter.setNewData(listOf(Row("a", "1"), Row("b", "2")))
        val list = show(adapter)
        val updated = Row("b", "20")
        // updateItem swaps in the row equal to updated, the one with cmd b. refreshItem with the
        // unknown cmd c adds nothing, as the count of 2 shows.
        adapter.updateItem(updated)
        adapter.refreshItem(Row("c", "3"))
        // Lays the list out again so that the changed row is bound again and shows its new value.
        layout(list)
        assertEquals(2, adapter.itemCount)
        assertSame(updated, adapter.getItem(1))
        assertEquals("20", valueAt(list, 1))
    }

    companion object {
        const val VALUE_ID = 0x7f0a7777
    }
}
