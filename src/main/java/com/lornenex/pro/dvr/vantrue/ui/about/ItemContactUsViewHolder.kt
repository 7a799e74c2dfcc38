/*
 * Wraps a contact-us row layout, and bind leaves the view unchanged, so the row shows whatever the
 * inflated layout holds.
 */
package com.lornenex.pro.dvr.vantrue.ui.about

import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutContactUsBinding

class ItemContactUsViewHolder(itemBinding: ItemAboutContactUsBinding) :
    BaseViewHolder<AboutInfoBean>(itemBinding.root) {
    override fun bind(data: AboutInfoBean) {

    }
}
