/*
 * Backs the top-level settings list: each item's itemType picks the holder, with 2 giving
 * SanDeviceSettingSwitchViewHolder and every other value SanDeviceSettingContentViewHolder. Both
 * kinds share one Glide request builder for their icons. Both are passed to bindViewClickListener
 * for the setting_item id registered in init, and onBindViewHolder hands each holder the item at
 * its position.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import me.yokeyword.fragmentation.SupportFragment

class SanDeviceSettingListAdapter(frag: SupportFragment) :
    BaseRecyclerAdapter<SanMenuInfoBean, BaseViewHolder<SanMenuInfoBean>>() {
    /**
     * Built once per adapter with Glide.with(frag), which ties the image loads to the fragment's
     * lifecycle, and asDrawable with fitCenter then applies to every icon any holder loads through
     * it.
     */
    private val imageLoader: RequestBuilder<Drawable> = Glide.with(frag).asDrawable().fitCenter()

    init {
        addClickViewIds(R.id.setting_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SanMenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        val vh: BaseViewHolder<SanMenuInfoBean> =
            if (viewType == 2) {
                val vh =
                    SanDeviceSettingSwitchViewHolder(
                        ItemSettingParentSwitchBinding.inflate(
                            inflater,
                            parent,
                            false
                        ),
                        imageLoader
                    )
                bindViewClickListener(vh, viewType)
                vh
            } else {
                val vh =
                    SanDeviceSettingContentViewHolder(
                        ItemSettingParentContentBinding.inflate(
                            inflater,
                            parent,
                            false
                        ),
                        imageLoader
                    )
                bindViewClickListener(vh, viewType)
                vh
            }
        return vh
    }

    /**
     * Only itemType 2 gets its own layout here, so for example types 1, 3 and 4 all produce the
     * content holder, which shows a value text only for type 3.
     */
    override fun getItemViewType(position: Int): Int = (getData()[position].itemType)

    override fun onBindViewHolder(
        holder: BaseViewHolder<SanMenuInfoBean>,
        position: Int
    ) {
        holder.bind(getData()[position])
    }
}
