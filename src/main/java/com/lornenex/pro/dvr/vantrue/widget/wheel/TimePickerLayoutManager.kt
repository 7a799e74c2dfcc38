/*
 * Turns LinearLayoutManager into a wheel. When the list is attached it gets a LinearSnapHelper, if
 * it has no fling listener yet, and the stored scroll listener. Every layout pass and scroll step
 * runs the item effect again. selectedPosition is shared state: explicit scrolls write it, the
 * centring put off until layout writes it, and notifySelected writes it. notifySelected only
 * reports after a drag, so scrolls made in code never reach the listener. pendingPosition stays
 * set until a layout pass completes with the list attached and given a size.
 */
package com.lornenex.pro.dvr.vantrue.widget.wheel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A wheel: the item nearest the list's centre is the selected one. Scrolling snaps an item to the
 * centre, and when the list comes to rest the listener hears which item is selected. With the item
 * effect on, items shrink and fade the further they are from the centre.
 */
class TimePickerLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }

    private var itemEffectEnabled = false
    private var transformer: PickerViewTransformer = PickerViewTransformer()
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private var recyclerView: RecyclerView? = null
    private var selectedPosition = 0
    /**
     * NO_POSITION means that no centring is waiting for a layout pass.
     */
    private var pendingPosition = RecyclerView.NO_POSITION
    /**
     * Set when the user starts dragging and cleared by notifySelected, so only scrolls a finger
     * began are reported.
     */
    private var dragged = false

    fun setItemEffectEnabled(enabled: Boolean) {
        itemEffectEnabled = enabled
    }

    fun setViewTransformer(transformer: PickerViewTransformer) {
        this.transformer = transformer
    }

    /**
     * On a list that is attached, the listener is swapped at once. Otherwise it is only stored,
     * and onAttachedToWindow adds it.
     */
    fun setScrollListener(listener: RecyclerView.OnScrollListener) {
        recyclerView?.let { rv ->
            scrollListener?.let { rv.removeOnScrollListener(it) }
            rv.addOnScrollListener(listener)
        }
        scrollListener = listener
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        onItemSelectedListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // Attaching a snap helper over another fling listener would throw. On a later attach, the
        // helper from the first one is still the fling listener, so no second helper is added.
        if (view.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(view)
        }
        scrollListener?.let { view.addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // Removed here because the next attach adds it again, and it must not be registered twice.
        scrollListener?.let { view.removeOnScrollListener(it) }
        recyclerView = null
    }

    /**
     * The selected item's adapter position: the one the list was last sent to, or the one the
     * user's scroll came to rest on.
     */
    fun getSelectedPosition(): Int = selectedPosition.coerceIn(0, (itemCount - 1).coerceAtLeast(0))

    /**
     * Jumps to position at once and puts it in the centre; a list not laid out yet centres it
     * once its items have their size.
     */
    fun scrollToInitialPosition(recyclerView: RecyclerView, position: Int) {
        // Before layout the first child's size is 0, so this first centring can be off.
        // pendingPosition repeats the centring after the next completed layout.
        selectedPosition = position
        pendingPosition = position
        centre(position, recyclerView)
    }

    /**
     * Assumes every item has the first child's size. Example: a vertical list 300 high with items
     * 60 high scrolls position 5 to an offset of 120, so the item's centre sits at 150.
     */
    private fun centre(position: Int, recyclerView: RecyclerView) {
        val itemSize = if (orientation == VERTICAL) firstChildHeight() else firstChildWidth()
        val listSize = if (orientation == VERTICAL) recyclerView.height else recyclerView.width
        scrollToPositionWithOffset(position, (listSize - itemSize) / 2)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Recorded before the scroll so that getSelectedPosition follows a move made in code,
        // which notifySelected will not report because no drag took place.
        selectedPosition = position
        super.smoothScrollToPosition(recyclerView, state, position)
    }

    override fun scrollToPosition(position: Int) {
        // Same as for the smooth scroll: a jump is recorded but never reported to the listener.
        selectedPosition = position
        super.scrollToPosition(position)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val list = recyclerView
        // Waits for a layout that has children and a non-zero size, because centring measures
        // both. The pending position is cleared first, so the centring runs only once.
        if (pendingPosition != RecyclerView.NO_POSITION && list != null && childCount > 0 && height > 0 && width > 0) {
            val position = pendingPosition
            pendingPosition = RecyclerView.NO_POSITION
            // Posted so the scroll happens after this layout pass rather than inside it.
            // stopScroll cancels a fling or snap still running, which would otherwise carry the
            // item off the centre.
            list.post {
                list.stopScroll()
                selectedPosition = position
                centre(position, list)
            }
        }
        // Runs on every layout, so that children just laid out also get their scale and alpha.
        applyItemEffect()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        applyItemEffect()
        return scrolled
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        applyItemEffect()
        return scrolled
    }

    /**
     * On IDLE after a drag, the centred item is reported. If TimePickerScrollListener is also
     * added, it calls notifySelected on the same IDLE, but the dragged flag lets only the first of
     * the two calls report.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragged = true
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifySelected()
        }
    }

    /**
     * Once the user's scroll has come to rest, tells the listener which item rests in the centre.
     */
    fun notifySelected() {
        // Without a drag since the last report, nothing is reported. If no child is laid out, the
        // flag is cleared and nothing is reported.
        if (!dragged) return
        dragged = false
        val child = centreChild()
        val position = child?.let { getPosition(it) } ?: return
        selectedPosition = position
        onItemSelectedListener?.onItemSelected(recyclerView, child, position)
    }

    private fun centreChild(): View? {
        // Measured on decorated bounds, so the padding the decoration adds to the first and last
        // items counts as part of them. On a tie, the earlier child wins.
        val centre = if (orientation == VERTICAL) height / 2 else width / 2
        var nearest: View? = null
        var distance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val d = abs(childCentre(child) - centre)
            if (d < distance) {
                distance = d
                nearest = child
            }
        }
        return nearest
    }

    private fun childCentre(child: View): Int =
        if (orientation == VERTICAL) (getDecoratedTop(child) + getDecoratedBottom(child)) / 2
        else (getDecoratedLeft(child) + getDecoratedRight(child)) / 2

    private fun applyItemEffect() {
        if (!itemEffectEnabled) return
        val centre = if (orientation == VERTICAL) height / 2f else width / 2f
        // Before the list has a size the centre is 0 and the division below would be by zero, so
        // no child is changed.
        if (centre <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Example: with the centre at 150, a child centred at 225 gets 75 / 150 = 0.5. A child
            // beyond the edge is held at 1.
            val fraction = (abs(childCentre(child) - centre) / centre).coerceIn(0f, 1f)
            transformer.transform(child, fraction)
        }
    }

    private fun firstChildHeight(): Int = getChildAt(0)?.height ?: 0

    private fun firstChildWidth(): Int = getChildAt(0)?.width ?: 0
}
