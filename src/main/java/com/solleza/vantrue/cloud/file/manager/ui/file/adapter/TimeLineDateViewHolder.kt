/*
 * Shows a date entry on its button and copies the entry's isSelected flag into the button's
 * selected state.
 */
package com.solleza.vantrue.cloud.file.manager.ui.file.adapter

import com.solleza.vantrue.base.BaseViewHolder
import com.solleza.vantrue.cloud.file.manager.bean.TimeLineDateInfo
import com.solleza.vantrue.cloud.file.manager.databinding.ItemTimeLineDateContentBinding

class TimeLineDateViewHolder(private val itemBinding: ItemTimeLineDateContentBinding) : BaseViewHolder<TimeLineDateInfo>(itemBinding.root) {

    override fun bindData(data: TimeLineDateInfo) {
        itemBinding.btnDate.text = data.date
        itemBinding.btnDate.isSelected = data.isSelected
    }
}
