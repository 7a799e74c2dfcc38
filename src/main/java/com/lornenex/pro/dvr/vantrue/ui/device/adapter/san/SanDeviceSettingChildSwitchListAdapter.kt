/*
 * Binds setting menu items as on/off switch rows, each drawn by
 * SanDeviceSettingChildSwitchViewHolder. Every holder is passed to bindViewClickListener when it
 * is created, together with the setting_item id registered in init.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

/**
 *
 * 设置--二级表单（开关）列表适配器
 *
 */
class SanDeviceSettingChildSwitchListAdapter :
    BaseRecyclerAdapter<SanMenuInfoBean, SanDeviceSettingChildSwitchViewHolder>() {

    init {
        addChildClickViewIds(R.id.setting_item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SanDeviceSettingChildSwitchViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemViewBinding =
            ItemSettingChildSwitchBinding.inflate(layoutInflater, parent, false)
        val holder = SanDeviceSettingChildSwitchViewHolder(itemViewBinding)
        bindViewClickListener(holder,viewType)
        return holder
    }

    override fun onBindViewHolder(holder: SanDeviceSettingChildSwitchViewHolder, position: Int) {
        // Rows follow the order of getData(). The holder reads itemName and itemKey from each
        // item.
        holder.bind(getData()[position])
    }
}
