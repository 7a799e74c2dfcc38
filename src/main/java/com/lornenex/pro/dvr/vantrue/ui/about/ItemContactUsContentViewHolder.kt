/*
 * Fills a contact-us content row from a bean. itemIcon is shown as the logo image resource, and
 * itemValue, which must be a String, becomes the text.
 */
package com.lornenex.pro.dvr.vantrue.ui.about

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutContactUsContentBinding

class ItemContactUsContentViewHolder(
    private val binding: ItemAboutContactUsContentBinding
) : BaseViewHolder<AboutInfoBean>(binding.root) {
    override fun bind(data: AboutInfoBean) {
        binding.run {
            ivAboutLogo.setImageResource(data.itemIcon)
            tvAboutContent.text = data.itemValue as String
        }
    }
}
