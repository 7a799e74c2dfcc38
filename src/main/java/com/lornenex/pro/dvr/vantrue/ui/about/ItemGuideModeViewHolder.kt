package com.lornenex.pro.dvr.vantrue.ui.about

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutGuideModeBinding

class ItemGuideModeViewHolder(
    private val binding: ItemAboutGuideModeBinding
) : BaseViewHolder<AboutInfoBean>(binding.root) {
    override fun bind(data: AboutInfoBean) {
        binding.run {
            // The title is always selected, whatever the value.
            tvTitle.isSelected = true
            // itemValue must be a Boolean. On selects tvGuideOn and off selects tvGuideOff,
            // never both.
            var isOn : Boolean = data.itemValue as Boolean
            tvGuideOn.isSelected = isOn
            tvGuideOff.isSelected = isOn.not()
        }
    }

}
