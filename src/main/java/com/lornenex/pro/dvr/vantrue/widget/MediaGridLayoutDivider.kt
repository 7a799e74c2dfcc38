package com.lornenex.pro.dvr.vantrue.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The thin gaps between the cells of a media grid: every cell but the last of its row keeps a gap at
 * its right, every cell a gap below.
 */
class MediaGridLayoutDivider(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = (2 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val lastInRow = params.spanIndex + params.spanSize >= manager.spanCount
        outRect.set(0, 0, if (lastInRow) 0 else gap, gap)
    }
}
