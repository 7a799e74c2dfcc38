/*
 * Drives the top-level device settings list: items with itemType 2 get a switch row and every
 * other type gets a content row. A single Glide drawable request is built from the fragment and
 * handed to each holder, which uses it to load the row icon. Each holder gets a click listener,
 * and setting_item is registered as a clickable child view.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import me.yokeyword.fragmentation.SupportFragment
import glide.GlideRequestManager

class SanDeviceSettingListAdapter(frag: SupportFragment) : BaseRecyclerAdapter<SanMenuInfoBean, BaseViewHolder<SanMenuInfoBean>>() {

    /**
     * Built once per adapter and shared by all holders, so asDrawable and fitCenter are configured
     * a single time rather than on every bind.
     */
    val imageRequest = GlideRequestManager.with(frag)
        .asDrawable()
        .fitCenter()
    init {
        addChildClickViewIds(R.id.setting_item)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SanMenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        // Only viewType 2 is a switch row; all other values, including unknown ones, use the
        // content layout.
        val holder = if (viewType == 2) {
            val binding = ItemSettingParentSwitchBinding.inflate(inflater, parent, false)
            SanDeviceSettingSwitchViewHolder(binding, imageRequest)
        } else {
            val binding = ItemSettingParentContentBinding.inflate(inflater, parent, false)
            SanDeviceSettingContentViewHolder(binding, imageRequest)
        }
        bindViewClickListener(holder, viewType)
        return holder

    }

    override fun getItemViewType(position: Int) = (getData()[position] as SanMenuInfoBean).itemType


    override fun onBindViewHolder(holder: BaseViewHolder<SanMenuInfoBean>, position: Int) {
        holder.bind(getData()[position])
    }


}
