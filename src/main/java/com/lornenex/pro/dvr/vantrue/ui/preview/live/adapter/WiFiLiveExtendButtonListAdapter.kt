package com.lornenex.pro.dvr.vantrue.ui.preview.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.ExtendButtonInfo
import com.lornenex.pro.dvr.vantrue.databinding.ItemExtendedViewLandBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemExtendedViewPortraitGridBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemExtendedViewPortraitLinearBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

/**
 *直播用扩展栏的功能按钮列表
 */
class WiFiLiveExtendButtonListAdapter : BaseRecyclerAdapter<ExtendButtonInfo, BaseViewHolder<ExtendButtonInfo>>() {

    /**
     * viewType 1 gives the portrait grid layout and 2 the portrait linear layout. Any other value
     * uses the landscape layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ExtendButtonInfo> {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when(viewType){
            1 ->{
                val binding = ItemExtendedViewPortraitGridBinding.inflate(inflater, parent, false)
                val extendButtonViewLandHolder = ExtendButtonViewPortraitGridHolder(binding)
                // Every layout gets the click listener, so each button row is clickable whatever
                // its view type.
                bindClickListener(extendButtonViewLandHolder, viewType)
                extendButtonViewLandHolder
            }
            2 ->{
                val binding = ItemExtendedViewPortraitLinearBinding.inflate(inflater, parent, false)
                val extendButtonViewLandHolder = ExtendButtonViewPortraitLinearHolder(binding)
                bindClickListener(extendButtonViewLandHolder, viewType)
                extendButtonViewLandHolder
            }
           else ->{
               val binding = ItemExtendedViewLandBinding.inflate(inflater, parent, false)
               val extendButtonViewLandHolder = ExtendButtonViewLandHolder(binding)
               bindClickListener(extendButtonViewLandHolder, viewType)
               extendButtonViewLandHolder
           }
        }
        return holder
    }

    /**
     * The layout is picked per item from its viewType, so one list can mix layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return getDataList()[position].viewType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ExtendButtonInfo>, position: Int) {
        holder.bind(getDataList()[position])
    }
}
