/*
 * Lists sub-settings as rows, each with a scrolling title and a localized value, and sizes the
 * labels per device. Each holder records the default pixel sizes of both labels when it is
 * created. bind sets both labels to a fixed size for one row on JP models and restores those
 * defaults for every other case. Clicks use the setting_item id from init through
 * bindViewClickListener, and each row gets a press-scale effect once.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.utils.TextResolver
import com.lornenex.pro.dvr.vantrue.utils.DisplayUtils
import com.lornenex.app.lib.device.utils.SanDeviceUtils

/**
 * ssid is used only to tell the JP models (JP in the WiFi name) when sizing the "2132" row.
 */
class DeviceSettingChildToChildListAdapter(private val ssid: String?) :
    BaseRecyclerAdapter<MenuInfoBean, DeviceSettingChildToChildListAdapter.ChildViewHolder>() {

    init {
        addChildClickViewIds(R.id.setting_item)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        holder.bind(getDataList()[position] as MenuInfoBean)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        return ChildViewHolder(
            ItemSettingChildToChildContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also {
            bindViewClickListener(it, viewType)
        }
    }

    inner class ChildViewHolder(private val item: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<MenuInfoBean>(item.root) {

        /**
         * Read in px at construction, before any bind, so these hold the layout's sizes and not a
         * size set for an earlier item.
         */
        private val defaultTitleSize = item.itemTitle.textSize
        private val defaultValueSize = item.tvItemValue.textSize

        init {
            item.settingItem.addClickScale()
        }

        override fun bind(data: MenuInfoBean) {
            item.itemTitle.isSelected = true
            item.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            item.itemTitle.text = data.itemName

            // A null itemVal leaves the value empty.
            item.tvItemValue.text =
                data.itemVal?.let { TextResolver.localizeName(it, item.tvItemValue.context) }
            // On a JP model, the row with cmd "2132" draws both labels at 13 dp, converted to sp
            // because textSize takes sp.
            if (SanDeviceUtils.isJpSsid(ssid) && data.cmd.equals("2132")) {
                // The size is converted in two steps: 13 dp goes to pixels, then back to the sp
                // count that the textSize setter expects. At density 2, 13 dp is 26 px before that
                // step.
                item.itemTitle.textSize = DisplayUtils.pxToSp(
                    item.tvItemValue.context,
                    DisplayUtils.dpToPx(item.tvItemValue.context, 13f)
                )
                item.tvItemValue.textSize = DisplayUtils.pxToSp(
                    item.tvItemValue.context,
                    DisplayUtils.dpToPx(item.tvItemValue.context, 13f)
                )
            } else {
                // The reset is needed because holders are recycled. A row bound to the "2132" item
                // on a JP model would otherwise keep the 13 dp size when reused for another item.
                // The saved defaults are in px, hence COMPLEX_UNIT_PX.
                item.itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize)
                item.tvItemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValueSize)
            }
        }
    }
}
