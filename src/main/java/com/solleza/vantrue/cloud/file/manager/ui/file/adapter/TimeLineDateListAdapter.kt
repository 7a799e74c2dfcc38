/*
 * Recycler adapter that lists timeline dates, binds each one through a TimeLineDateViewHolder and
 * reports taps on each row's date button as child clicks.
 */
package com.solleza.vantrue.cloud.file.manager.ui.file.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.cloud.file.manager.R
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineDateInfo
import com.solleza.vantrue.cloud.file.manager.databinding.ItemTimeLineDateContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class TimeLineDateListAdapter : BaseRecyclerAdapter<TimeLineDateInfo, TimeLineDateViewHolder>() {

    val selectedItem: TimeLineDateInfo
        get() {
            // Takes the first entry flagged as selected, or index 0 if none is; for flags [false,
            // true, true] the result is index 1, and an empty list makes the lookup below throw.
            var selectedIndex = this.dataList.indices.find { this.dataList[it].isSelected } ?: 0
            return this.dataList[selectedIndex]
        }

    init {
        // Registers the date button for child clicks; onCreateViewHolder binds the listeners on
        // each new holder.
        addChildClickViewIds(R.id.btn_date)
    }

    override fun onBindViewHolder(holder: TimeLineDateViewHolder, position: Int) {
        holder.bindData(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLineDateViewHolder {
        return ItemTimeLineDateContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                TimeLineDateViewHolder(binding).apply {
                    // Attaches the adapter's click listeners to every holder it creates.
                    bindViewClickListener(this, viewType)
                }
            }
    }
}
