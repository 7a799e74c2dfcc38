package com.lordenor.lib.recyclerview.adapter.listener

import android.view.View
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

/**
 * A click on one of the adapter's click views inside an item.
 */
interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int)
}
