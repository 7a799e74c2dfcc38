/*
 * Lists the function buttons of the live-view extension bar, picking a portrait grid, portrait
 * linear or landscape layout from each item's viewType. Every row gets the base adapter's click
 * listener when it is created, and binding passes the item at that position to the holder.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.BUTTON_VIEW_TYPE_GRID_PORTRAIT
import com.lornenex.pro.dvr.vantrue.bean.BUTTON_VIEW_TYPE_LINEAR
import com.lornenex.pro.dvr.vantrue.bean.ExtendButtonInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemExtendedViewLandBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemExtendedViewPortraitGridBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemExtendedViewPortraitLinearBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

/**
 *直播用扩展栏的功能按钮列表
 */
class WiFiLiveExtendButtonListAdapter : BaseRecyclerAdapter<ExtendButtonInfo, BaseViewHolder<ExtendButtonInfo>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ExtendButtonInfo> {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than the grid and linear constants falls through to the landscape
        // layout.
        return when(viewType){
            BUTTON_VIEW_TYPE_GRID_PORTRAIT ->{
                val binding = ItemExtendedViewPortraitGridBinding.inflate(inflater, parent, false)
                val gridHolder = ExtendButtonViewPortraitGridHolder(binding)
                // Each branch calls bindClickListener with its holder and view type, so taps on
                // all three layouts go through the base adapter.
                bindClickListener(gridHolder, viewType)
                gridHolder
            }
            BUTTON_VIEW_TYPE_LINEAR ->{
                val binding = ItemExtendedViewPortraitLinearBinding.inflate(inflater, parent, false)
                val linearHolder = ExtendButtonViewPortraitLinearHolder(binding)
                bindClickListener(linearHolder, viewType)
                linearHolder
            }
           else ->{
               val binding = ItemExtendedViewLandBinding.inflate(inflater, parent, false)
               val landHolder = ExtendButtonViewLandHolder(binding)
               bindClickListener(landHolder, viewType)
               landHolder
           }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout is chosen from the item itself, so one list may mix layouts if its items
        // carry different viewType values.
        return getDataList()[position].viewType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ExtendButtonInfo>, position: Int) {
        holder.bind(getDataList()[position])
    }
}
