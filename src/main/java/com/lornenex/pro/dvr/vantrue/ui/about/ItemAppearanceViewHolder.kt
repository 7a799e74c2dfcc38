/*
 * Shows a light/dark choice for one row. itemValue must be a Boolean: true selects tvLight and
 * false selects tvDark, so after each bind exactly one of the pair is selected.
 */
package com.lornenex.pro.dvr.vantrue.ui.about

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutAppearanceBinding

class ItemAppearanceViewHolder(
    private val binding: ItemAboutAppearanceBinding
) : BaseViewHolder<AboutInfoBean>(binding.root) {
    override fun bind(data: AboutInfoBean) {
        (data.itemValue as Boolean)
            .apply {
                binding.run {
                    tvLight.isSelected = this@apply
                    tvDark.isSelected = !this@apply
                }
            }

    }
}
