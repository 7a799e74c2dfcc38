/*
 * Base RecyclerView holder; subclasses fill itemView from a single item of type T in bind.
 */
package com.lornenex.pro.dvr.vantrue.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T> constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: T)
}
