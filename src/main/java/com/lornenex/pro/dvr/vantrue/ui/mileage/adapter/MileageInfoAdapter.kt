/*
 * Turns a list of MileagePointInfo into mileage rows: onCreateViewHolder inflates a row binding
 * and passes the new holder to setupViewHolder with its view type, and onBindViewHolder hands the
 * item at that position to the holder's bind.
 */
package com.lornenex.pro.dvr.vantrue.ui.mileage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.databinding.ItemMileageContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.bean.MileagePointInfo

class MileageInfoAdapter : BaseRecyclerAdapter<MileagePointInfo, MileageInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MileageInfoViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        val binding = ItemMileageContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MileageInfoViewHolder(binding).apply { setupViewHolder(this, viewType) }
    }

    override fun onBindViewHolder(holder: MileageInfoViewHolder, position: Int) {
        holder.bind(getDataList()[position])
    }
}
