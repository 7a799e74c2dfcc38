/*
 * Builds the view holder for top-level settings rows that are not switches. The owning adapter
 * supplies a Glide request builder that every holder shares. Each bind sets the title as a
 * scrolling marquee and loads itemIcon into itemImage through that builder. A value is shown only
 * for itemType 3. GlideLoadListener logs failed icon loads together with the row's cmd.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.lornenex.app.lib.device.module.addClickScale
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentContentBinding
import com.lornenex.pro.dvr.vantrue.utils.TextResolver
import com.bumptech.glide.RequestBuilder

class DeviceSettingContentViewHolder(
    contentBinding: ItemSettingParentContentBinding,
    private val imageLoader: RequestBuilder<Drawable>,
) : BaseViewHolder<MenuInfoBean>(contentBinding.root) {

    private val binding = contentBinding

    /**
     * Glide listener for a single row's icon load; it holds the bound bean only so that the
     * failure log can name its cmd.
     */
    class GlideLoadListener(private val bean: MenuInfoBean) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean,
        ): Boolean {
            Log.d("DeviceSettingContentVie", "onLoadFailed: ${bean.cmd}")
            // Returning true tells Glide the failure is handled, so Glide does not pass it on to
            // the target and no error drawable is set on itemImage.
            return true
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            // Returning false lets Glide put the drawable into itemImage as usual.
            return false
        }
    }

    init {
        // Placed in init so the click scale is attached once per holder, rather than again on
        // every rebind of a recycled view.
        binding.settingItem.addClickScale()
    }

    override fun bind(data: MenuInfoBean) {
        try {
            binding.apply {
                // A TextView runs its marquee only while it is selected, so without this a long
                // title would be cut off and would not scroll.
                titleText.isSelected = true
                titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
                titleText.text = data.itemName
                // A fresh listener is built on each bind so that a failure logs the cmd of the row
                // now shown, not of an earlier row this holder displayed.
                imageLoader.load(data.itemIcon).listener(GlideLoadListener(data)).into(itemImage)

                // Only itemType 3 shows a value. Every other type clears valueText so a recycled
                // holder never shows an old value. A null itemVal or a null from localize also
                // gives empty text.
                if (data.itemType == 3) {
                    val ctx = binding.valueText.context
                    valueText.text =
                        data.itemVal?.let { value ->
                            TextResolver.localize(value, ctx) ?: ""
                        } ?: ""
                } else {
                    valueText.text = ""
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while binding is printed and swallowed, so the row can stay
            // partly bound instead of crashing the list.
            e.printStackTrace()
        }
    }
}
