/*
 * Lists second-level setting items as name/value rows, translating each value through
 * DeviceSettingStateHolder. The ssid given at construction goes to ParkingModeChecker on every
 * bind. When the checker reports enabled, the row for command "2132" gets a size derived from 13
 * sp. Every other row gets the sizes its holder had when it was created. Each holder is passed to
 * bindViewClickListener, with setting_item registered in init.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter.san

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import effect.pressEffect
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import menu.DeviceSettingStateHolder
import util.SizeUtils
import device.ParkingModeChecker

/**
 *
 * 设置--二级表单列表适配器
 *
 */
class SanDeviceSettingChildToChildListAdapter(private val ssid: String?) :
    BaseRecyclerAdapter<SanMenuInfoBean, SanDeviceSettingChildToChildListAdapter.ChildViewHolder>() {

    init {
        addChildClickViewIds(R.id.setting_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemViewBinding =
            ItemSettingChildToChildContentBinding.inflate(layoutInflater, parent, false)
        val holder = ChildViewHolder(itemViewBinding)
        bindViewClickListener(holder,viewType)
        return holder
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        holder.bind(getData()[position])
    }

    inner class ChildViewHolder(private val itemBinding: ItemSettingChildToChildContentBinding) : BaseViewHolder<SanMenuInfoBean>(itemBinding.root) {
        /**
         * Captured in pixels at creation, before any bind changes them, so that a reused holder
         * can be restored.
         */
        private val defaultNameSize = itemBinding.tvItemName.textSize
        private val defaultValueSize = itemBinding.tvItemValue.textSize
        init {
            itemBinding.settingItem.pressEffect()
        }
        override fun bind(data: SanMenuInfoBean) {
            itemBinding.tvItemName.isSelected = true
            itemBinding.tvItemName.ellipsize = TextUtils.TruncateAt.MARQUEE
            itemBinding.tvItemName.text = data.itemName
            // A null itemVal sets the value text to null, so the view shows nothing.
            itemBinding.tvItemValue.text = data.itemVal?.let { DeviceSettingStateHolder.translate(it, itemBinding.tvItemValue.context) }
            // Kotlin's equals on a null cmd returns false here, so such rows take the default
            // sizes.
            if (ParkingModeChecker.isEnabled(ssid) && data.cmd.equals("2132")) {
                // 13 sp is converted to pixels and back to sp through SizeUtils. The textSize
                // setter takes sp, so the row gets about 13 sp.
                itemBinding.tvItemName.textSize = SizeUtils.px2sp(
                    itemBinding.tvItemValue.context,
                    SizeUtils.sp2px(itemBinding.tvItemValue.context, 13F).toFloat()
                ).toFloat()
                itemBinding.tvItemValue.textSize = SizeUtils.px2sp(
                    itemBinding.tvItemValue.context,
                    SizeUtils.sp2px(itemBinding.tvItemValue.context, 13F).toFloat()
                ).toFloat()
            } else {
                // The reset is needed because holders are reused. Without it, a row bound after a
                // "2132" row would keep the 13 sp size. COMPLEX_UNIT_PX matches the pixel values
                // saved at creation.
                itemBinding.tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultNameSize)
                itemBinding.tvItemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValueSize)
            }
        }
    }
}
