/*
 * Supplies a list of integers to time picker rows, formatting each as a two-digit string before
 * handing it to TimePickerViewHolder.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.databinding.ItemTimePickerCommonBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import java.util.Locale

class TimePickerListAdapter : BaseRecyclerAdapter<Int, TimePickerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimePickerViewHolder {
        val viewHolder = TimePickerViewHolder(
            ItemTimePickerCommonBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        bindViewClickListener(viewHolder, viewType)
        return viewHolder
    }

    override fun onBindViewHolder(holder: TimePickerViewHolder, position: Int) {
        // Zero-pads single digits, so 5 becomes "05" and 12 stays "12"; Locale.ENGLISH keeps ASCII
        // digits whatever the device locale.
        holder.bind(String.format(Locale.ENGLISH, "%02d", data[position]))
    }
}
