/*
 * Shows a soft/hard decode choice as two buttons driven by itemValue, which must be a Boolean or
 * the cast throws. Both views are always marked selected. Which one looks chosen comes from
 * putting the checked background and the ok icon on one button and the normal background and icon
 * on the other.
 */
package com.lornenex.pro.dvr.vantrue.ui.about

import androidx.core.content.ContextCompat
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutDecodeModeBinding

class ItemDecodeModeViewHolder(
    private val binding: ItemAboutDecodeModeBinding
) : BaseViewHolder<AboutInfoBean>(binding.root) {
    override fun bind(data: AboutInfoBean) {
        (data.itemValue as Boolean)
            .apply {
                binding.run {
                    // Selection is set to true on both buttons whatever the value is, so it does
                    // not mark the choice.
                    tvSoft.isSelected = true
                    tvHard.isSelected = true
                    // Both drawables are looked up once per bind and shared by the two branches;
                    // in each branch only one button gets the ok icon.
                    val ok = ContextCompat.getDrawable(tvSoft.context, R.drawable.ic_dark_ok)
                    val normalImage = ContextCompat.getDrawable(
                        tvSoft.context,
                        R.drawable.about_button_shape_day_night_check_normal
                    )
                    // When true, soft gets the checked background and ok icon and hard gets the
                    // normal ones; when false, the two are swapped.
                    when (this@apply) {
                        true -> {
                            tvSoft.setBackgroundResource(R.drawable.about_button_shape_day_night_checked_background)
                            tvHard.setBackgroundResource(R.drawable.about_button_shape_day_night_normal_background)
                            // The icon goes in the start slot, so in a right-to-left layout it
                            // appears on the right, and intrinsic bounds keep the drawable at its
                            // own size.
                            tvSoft.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ok,
                                null,
                                null,
                                null
                            )
                            tvHard.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                normalImage,
                                null,
                                null,
                                null
                            )
                        }

                        else -> {
                            tvSoft.setBackgroundResource(R.drawable.about_button_shape_day_night_normal_background)
                            tvHard.setBackgroundResource(R.drawable.about_button_shape_day_night_checked_background)
                            tvSoft.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                normalImage,
                                null,
                                null,
                                null
                            )
                            tvHard.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ok,
                                null,
                                null,
                                null
                            )
                        }
                    }
                }
            }
    }
}
