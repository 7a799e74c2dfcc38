/*
 * Shows one saved dashcam in a swipeable list row and reports when its delete button is pressed.
 * The constructor wires the swipe listener and the delete button once per holder. bind runs for
 * each item and stores that item as the tag of the name view. The delete handler reads that tag
 * back, so the tag is the only link between the button and the item now shown, and bind must have
 * run before any delete click.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceInfoBinding
import com.lornenex.pro.dvr.vantrue.widget.swipe.SwipeMenuLayout
import g4.SwipeListener
import m3.ItemDelListener
import z1.GlideRequestBuilder

class DeviceInfoViewHolder(
    val itemDeviceInfoBinding: ItemDeviceInfoBinding,
    private val imageLoader:
        GlideRequestBuilder<Drawable>,
    private val itemDelListener: ItemDelListener?
) :
    BaseViewHolder<DeviceInfoView>(itemDeviceInfoBinding.root) {


    init {
        // Tints the content area while the swipe menu is open and resets it to transparent on
        // close, so the tint lasts only while the menu is open.
        itemDeviceInfoBinding.swipeLayout.setSwipeListener(object : SwipeListener {
            override fun onSwipeOpened(swipeMenuLayout: SwipeMenuLayout) {
                itemDeviceInfoBinding.clContent.setBackgroundColor(
                    ContextCompat.getColor(
                        swipeMenuLayout.context,
                        R.color.del_device_swipe
                    )
                )
            }

            override fun onSwipeClosed(layout: SwipeMenuLayout?) {
                itemDeviceInfoBinding.clContent.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onSwipeStart(layout: SwipeMenuLayout?) {

            }

            override fun onSwipeEnd(layout: SwipeMenuLayout?) {

            }

        })

        itemDeviceInfoBinding.btnDelete.setOnClickListener {
            // Closes the menu before reporting the item. With a null listener, a click only closes
            // the menu.
            itemDeviceInfoBinding.swipeLayout.closeMenu()
            val deviceInfoView = itemDeviceInfoBinding.tvDeviceName.tag as DeviceInfoView
            itemDelListener?.onItemDelete(deviceInfoView)
        }


    }

    override fun bind(data: DeviceInfoView) {
        val layoutParams = itemDeviceInfoBinding.ivWifi.layoutParams
        // The icon is drawn at its given size divided by 1.3 and truncated: 52 x 39 gives 40 x 30.
        // With no icon info, both sides become 0.
        layoutParams.width = ((data.wifiIconInfo?.iconWidth ?: 0) / 1.3).toInt()
        layoutParams.height = ((data.wifiIconInfo?.iconHeight ?: 0) / 1.3).toInt()
        itemDeviceInfoBinding.ivWifi.layoutParams = layoutParams

        Glide.with(itemDeviceInfoBinding.ivWifi).load(data.wifiIconInfo?.icon) .into(itemDeviceInfoBinding.ivWifi)
        itemDeviceInfoBinding.tvDeviceName.tag = data
        itemDeviceInfoBinding.tvDeviceName.text = data.dashcamInfo?.ssId
    }


}
