/*
 * Adapter for switch rows built from MenuInfoBean items, with the drawing done by
 * DeviceSettingChildSwitchViewHolder. Every created holder is passed to bindViewClickListener
 * along with the setting_item id that init registers.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class DeviceSettingChildSwitchListAdapter :
    BaseRecyclerAdapter<MenuInfoBean, DeviceSettingChildSwitchViewHolder>() {

    init {
        addChildClickViewIds(R.id.setting_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSettingChildSwitchViewHolder {
        return DeviceSettingChildSwitchViewHolder(
            ItemSettingChildSwitchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also {
            bindViewClickListener(it, viewType)
        }
    }

    override fun onBindViewHolder(holder: DeviceSettingChildSwitchViewHolder, position: Int) {
        holder.bind(getDataList()[position] as MenuInfoBean)
    }
}
