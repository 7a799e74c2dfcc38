/*
 * Ties thumbnail loading to scroll state. When scrolling stops, it resumes Glide requests and
 * loads thumbnails; in any other state, it pauses the folder's thumbnails and cancels the pending
 * thumbnail job.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import androidx.recyclerview.widget.RecyclerView
import s2.GlideUtils

class ScrollListener(private val frag: FileContainerListFrag) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            GlideUtils.with(frag).resumeRequests()
            frag.loadThumbnails()
        } else {
            // Pausing and cancelling run on every non-idle change, so both dragging and settling
            // stop thumbnail work.
            frag.presenter.pauseThumbnails(frag.currentFolder)
            frag.loadThumbnailJob?.cancel()
        }
    }
}
