/*
 * Scrolls the grid so the item at position sits top pixels from the top, then loads thumbnails for
 * the new view.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun FileContainerListFrag.scrollToPositionCoroutine(
    layoutManager: RecyclerView.LayoutManager,
    position: Int,
    top: Int,
    frag: FileContainerListFrag
) {
    // The cast throws if the layout manager is not a GridLayoutManager.
    with(layoutManager as GridLayoutManager) {
        scrollToPositionWithOffset(position, top)
        frag.loadThumbnails()
    }
}
