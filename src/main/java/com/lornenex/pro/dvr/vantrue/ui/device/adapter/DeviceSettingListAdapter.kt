/*
 * Feeds the top-level device settings list. itemType 2 rows get a switch holder, and every other
 * type gets DeviceSettingContentViewHolder. Both holder kinds share a single Glide request builder
 * built from the fragment. Each row fades in the first time a position beyond any already animated
 * one is attached to the window.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.adapter

import com.lordenor.lib.recyclerview.adapter.animation.AlphaAnimatorFactory
import com.lordenor.lib.recyclerview.adapter.animation.AnimatorFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingParentSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import me.yokeyword.fragmentation.SupportFragment
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide

class DeviceSettingListAdapter(frag: SupportFragment) :
    BaseRecyclerAdapter<MenuInfoBean, BaseViewHolder<MenuInfoBean>>() {

    /**
     * Built once and handed to every holder. Glide.with(frag) ties the loads to the fragment's
     * lifecycle, and fitCenter scales each icon to fit within its ImageView.
     */
    private val imageLoader: RequestBuilder<Drawable> = Glide.with(frag).asDrawable().fitCenter()

    /**
     * Highest position already faded in. Starting at -1 lets position 0 animate on its first
     * attach.
     */
    private var lastAnimatedPosition = -1

    init {
        addChildClickViewIds(R.id.setting_item)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<MenuInfoBean>,
        i: Int,
    ) {
        holder.bind(getData()[i])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<MenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            DeviceSettingSwitchViewHolder(ItemSettingParentSwitchBinding.inflate(inflater, parent, false), imageLoader).also { bindViewClickListener(it, viewType) }
        } else {
            DeviceSettingContentViewHolder(ItemSettingParentContentBinding.inflate(inflater, parent, false), imageLoader).also { bindViewClickListener(it, viewType) }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<MenuInfoBean>) {
        super.onViewAttachedToWindow(holder)
        // Running in onViewAttachedToWindow rather than in bind means the check happens each time
        // a row comes on screen, and the position test limits the fade to new positions.
        playEntranceAnimation(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return getData()[position].itemType
    }

    // Fades an item in the first time its position is attached
    private fun playEntranceAnimation(holder: RecyclerView.ViewHolder) {
        // Example: a first layout attaches positions 0 to 5, and each one fades, leaving the value
        // at 5. Scrolling back to position 3 later gives 3 ≤ 5, so it does not fade again.
        // Attaching 6 does fade.
        if (holder.layoutPosition > lastAnimatedPosition) {
            val factory: AnimatorFactory = AlphaAnimatorFactory()
            val animators = factory.create(holder.itemView)
            for (animator in animators) animator.start()
            lastAnimatedPosition = holder.layoutPosition
        }
    }
}
