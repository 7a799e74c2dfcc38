package com.lordenor.lib.recyclerview.adapter.listener

import android.view.View
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

/**
 * A click on an item, or on one of the adapter's click views inside it (then view is that view).
 */
interface OnItemClickListener {
    fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int)
}
