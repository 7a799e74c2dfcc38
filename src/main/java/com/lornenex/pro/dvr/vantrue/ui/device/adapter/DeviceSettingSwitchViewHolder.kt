/*
 * Binds one MenuInfoBean to a row that holds a name, an icon and a switch. The icon is fetched
 * through a RequestBuilder supplied by the caller, so any request options set on that builder
 * apply to every row that shares it. The name is set to scroll as a marquee, which a TextView only
 * does while it is selected. The switch state comes only from itemKey.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentSwitchBinding
import com.bumptech.glide.RequestBuilder

class DeviceSettingSwitchViewHolder(
    private val switchBinding: ItemSettingParentSwitchBinding,
    private val imgLoader: RequestBuilder<Drawable>
): BaseViewHolder<MenuInfoBean>(switchBinding.root) {
    override fun bind(data: MenuInfoBean) {
        try {
            switchBinding.tvItemName.isSelected = true
            switchBinding.tvItemName.ellipsize = TextUtils.TruncateAt.MARQUEE
            switchBinding.tvItemName.text = data.itemName

            imgLoader.load(data.itemIcon)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true tells Glide the failure is handled, so the target's own
                        // failure handling, such as an error drawable, is skipped. Only the
                        // failing item's cmd is logged.
                        Log.d("DeviceSettingSwitchView","onLoadFailed: ${data.cmd}")
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide deliver the drawable to ivItemIcon as usual.
                        return false
                    }
                })
                .into(switchBinding.ivItemIcon)

            // Only the exact string "1" turns the switch on; "0", null or any other value leaves
            // it off.
            switchBinding.ivSwitch.isSelected = data.itemKey == "1"
        } catch (e: Exception) {
            // The exception is only printed. Views after the failing step keep whatever a
            // previously bound item left in them.
            e.printStackTrace()
        }

    }
}
