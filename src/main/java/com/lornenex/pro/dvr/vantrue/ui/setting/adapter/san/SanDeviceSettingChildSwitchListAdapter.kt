/*
 * Adapter for a list of SanMenuInfoBean switch rows. It inflates ItemSettingChildSwitchBinding for
 * each row, registers setting_item for child clicks and passes each holder to
 * bindViewClickListener; binding is left to SanDeviceSettingChildSwitchViewHolder.bind.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class SanDeviceSettingChildSwitchListAdapter : BaseRecyclerAdapter<SanMenuInfoBean, SanDeviceSettingChildSwitchViewHolder>() {

    init {
        addChildClickViewIds(R.id.setting_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SanDeviceSettingChildSwitchViewHolder {
        val viewHolder = SanDeviceSettingChildSwitchViewHolder(
            ItemSettingChildSwitchBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        bindViewClickListener(viewHolder, viewType)
        return viewHolder
    }

    override fun onBindViewHolder(holder: SanDeviceSettingChildSwitchViewHolder, position: Int) {
        holder.bind(data[position])
    }

}
