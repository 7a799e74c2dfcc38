/*
 * Builds the rows of an about list from AboutInfoBean items and picks a view holder for each item
 * from the bean's viewType field. getItemViewType reads that field, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder passes the bean to that holder's bind. Each
 * bind casts itemValue to the type it expects, so the data list must pair each viewType with an
 * itemValue of the right type or binding throws a cast error. Buttons for theme, decode and guide
 * choices, titles, content and version rows are registered as child-click targets when the adapter
 * is built.
 */
package com.lornenex.pro.dvr.vantrue.ui.about

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutAppearanceBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutContactUsContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutCustomTitleBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutDecodeModeBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutGuideModeBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutOtaBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutVersionBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class AboutInfoListAdapter :
    BaseRecyclerAdapter<AboutInfoBean, BaseViewHolder<AboutInfoBean>>() {
    /**
     * These ids are registered once for the whole adapter and cover buttons from several different
     * row layouts.
     */
    init {
        addChildClickViewIds(
            R.id.tv_light,
            R.id.tv_dark,
            R.id.tv_soft,
            R.id.tv_hard,
            R.id.tvTitle,
            R.id.tv_about_content,
            R.id.ll_version_info_content,
            R.id.ll_ota_version_info_content,
            R.id.tv_guide_off,
            R.id.tv_guide_on
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AboutInfoBean> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Example: viewType 4, 6, 7 and 9 all get the same title holder, while any value not
        // listed, such as 8, falls through to the contact-us content holder.
        when (viewType) {
            0 -> {
                val binding = ItemAboutVersionBinding.inflate(layoutInflater, parent, false)
                // Only the version and OTA holders also take the parent's context; the other
                // holders get just their binding.
                val holder = ItemVersionInfoViewHolder(binding, parent.context).apply {
                    // Every branch passes the new holder and its view type to
                    // bindViewClickListener before returning it.
                    bindViewClickListener(this, viewType)
                }
                return holder
            }

            1 -> {
                val binding = ItemAboutOtaBinding.inflate(layoutInflater, parent, false)
                val holder =
                    ItemOTAVersionInfoViewHolder(binding, parent.context)
                        .apply {
                            bindViewClickListener(this, viewType)
                        }
                return holder
            }

            2 -> {
                val binding =
                    ItemAboutAppearanceBinding.inflate(layoutInflater, parent, false)
                val holder =
                    ItemAppearanceViewHolder(binding).apply {
                        bindViewClickListener(this, viewType)
                    }
                return holder
            }

            3 -> {
                val binding =
                    ItemAboutDecodeModeBinding.inflate(layoutInflater, parent, false)
                val holder =
                    ItemDecodeModeViewHolder(binding).apply {
                        bindViewClickListener(this, viewType)
                    }
                return holder
            }

            4,
            6,
            7,
            9 -> {
                val binding =
                    ItemAboutCustomTitleBinding.inflate(layoutInflater, parent, false)
                val holder =
                    ItemTitleViewHolder(binding).apply {
                        bindViewClickListener(this, viewType)
                    }
                return holder
            }

            5 -> {
                val binding =
                    ItemAboutGuideModeBinding.inflate(layoutInflater, parent, false)
                val holder =
                    ItemGuideModeViewHolder(binding).apply {
                        bindViewClickListener(this, viewType)
                    }
                return holder
            }

            else -> {
                val binding =
                    ItemAboutContactUsContentBinding.inflate(layoutInflater, parent, false)
                val holder =
                    ItemContactUsContentViewHolder(binding).apply {
                        bindViewClickListener(this, viewType)
                    }
                return holder
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the bean itself, so where a bean sits in the list does not change
        // which layout it gets.
        return getData()[position].viewType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AboutInfoBean>, position: Int) {
        // This depends on RecyclerView having created this holder for the viewType of the bean at
        // the same position, so the cast inside bind matches.
        holder.bind(getData()[position])
    }
}
