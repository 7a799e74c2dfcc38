package com.lornenex.pro.dvr.vantrue.widget.wheel

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the wheel's centred item once a scroll comes to rest.
 */
class TimePickerScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (recyclerView.layoutManager as? TimePickerLayoutManager)?.notifySelected()
        }
    }
}
