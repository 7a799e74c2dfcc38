/*
 * Shows one saved device as a swipeable row whose menu offers delete. Opening the menu tints the
 * content view and closing it clears the tint. The delete button closes the menu and passes the
 * device to the listener supplied by the adapter. bind sizes the image to the icon's dimensions
 * divided by 1.3, loads the icon with Glide, shows the SSID and stores the item as the name view's
 * tag.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceInfoBinding
import com.lornenex.pro.dvr.vantrue.widget.swipe.SwipeMenuLayout
import com.lornenex.pro.dvr.vantrue.widget.swipe.SwipeListener

class DeviceInfoViewHolder(val binding: ItemDeviceInfoBinding,private val delListener: ((DeviceInfoView) -> Unit)?) : BaseViewHolder<DeviceInfoView>(binding.root) {

    init {
        binding.swipeLayout.setSwipeListener(object : SwipeListener{
            override fun onSwipeStart(layout: SwipeMenuLayout?) {
            }

            override fun onSwipeEnd(layout: SwipeMenuLayout?) {
            }

            override fun onMenuOpen(swipeMenuLayout: SwipeMenuLayout) {
                binding.contentView.setBackgroundColor(ContextCompat.getColor(swipeMenuLayout.context, R.color.del_device_swipe))
            }

            override fun onMenuClose(layout: SwipeMenuLayout?) {
                binding.contentView.setBackgroundColor(Color.TRANSPARENT)
            }

        })

        binding.deleteButton.setOnClickListener {
            binding.swipeLayout.closeMenu();
            // The item is read back from the tag that bind writes, so after recycling the listener
            // receives the device this holder last showed.
            delListener?.invoke(binding.deviceNameText.tag as DeviceInfoView)
        }
    }

    override fun bind(data: DeviceInfoView) {

        // 更新LayoutParams
        val params = binding.deviceImage.layoutParams
        // For example, a 130 by 65 icon gives a 100 by 50 image, and a missing width or height
        // gives 0.
        params.width = ((data?.wifiIconInfo?.iconWidth?:0)/1.3).toInt()
        params.height = ((data?.wifiIconInfo?.iconHeight?:0)/1.3).toInt()
        binding.deviceImage.layoutParams = params


        Glide.with(binding.deviceImage)
            .load(data?.wifiIconInfo!!.icon)
            .into(binding.deviceImage)

        binding.deviceNameText.tag = data
        binding.deviceNameText.text=data?.dashcamInfo?.ssId
    }
}
