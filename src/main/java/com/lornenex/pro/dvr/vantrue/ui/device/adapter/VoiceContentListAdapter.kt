/*
 * Shows DeviceMenuOptionInfo options as single text rows. Holders are built without
 * bindViewClickListener, so the adapter gives them no click wiring. On bind, each row shows the
 * text that TextResolver derives from the option's id, not any name field.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingVoiceContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class VoiceContentListAdapter :
    BaseRecyclerAdapter<DeviceMenuOptionInfo, VoiceContentListAdapter.VoiceItemContentView>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoiceItemContentView {
        val binding =
            ItemSettingVoiceContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoiceItemContentView(binding)
    }

    override fun onBindViewHolder(holder: VoiceItemContentView, i: Int) {
        holder.bind(getData()[i])
    }


    inner class VoiceItemContentView(private val itemBinding: ItemSettingVoiceContentBinding) :
        BaseViewHolder<DeviceMenuOptionInfo>(itemBinding.root) {
        override fun bind(data: DeviceMenuOptionInfo) {
            // This runs on every bind, so the text is resolved again each time a holder is reused
            // for another option.
            itemBinding.tvNameSmall.text =
                TextResolver.getDisplayText(data.id, itemBinding.tvNameSmall.context)
        }
    }
}
