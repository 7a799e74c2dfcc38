/*
 * Shows a section header row in the About list by putting itemValue into tvTitle; itemValue must
 * be a non-null String or the cast throws.
 */
package com.lornenex.pro.dvr.vantrue.ui.about

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutCustomTitleBinding

class ItemTitleViewHolder(
    val binding: ItemAboutCustomTitleBinding,
) :
    BaseViewHolder<AboutInfoBean>(binding.root) {


    override fun bind(data: AboutInfoBean) {
        binding.tvTitle.text = data.itemValue as String
    }
}
