/*
 * Shows each string of its data list as one text row, for a list of letters. Rows are inflated in
 * onCreateViewHolder, registered through setupViewHolder, and filled by LetterViewHolder.bind with
 * the string at the bound position.
 */
package com.lornenex.pro.dvr.vantrue.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemRegionLetterSortContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class RegionLetterSortListAdapter : BaseRecyclerAdapter<String,RegionLetterSortListAdapter.LetterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LetterViewHolder {
        val binding = ItemRegionLetterSortContentBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return LetterViewHolder(binding).apply{
            // Every row is passed to setupViewHolder with its view type as soon as it is created,
            // before any data is bound.
            setupViewHolder(this,viewType)
        }
    }

    override fun onBindViewHolder(holder: LetterViewHolder, position: Int) {
        // Reads from the current data list, so the position must be within the list the adapter
        // holds at bind time.
        holder.bind(getDataList()[position])
    }

    inner class LetterViewHolder(val binding:ItemRegionLetterSortContentBinding):BaseViewHolder<String>(binding.root){
        override fun bind(data: String) {
            binding.letterContent.text = data
        }
    }
}
