/*
 * Renders an About-list version row in one of three modes chosen by otherParameters: null shows
 * itemValue as version text in the idle style, "ota" shows an update entry highlighted only when
 * itemValue is non-null, and any other value shows the app version highlighted under a fixed
 * title. Every mode calls updateSwitchLayout, which restyles versionInfoContent through its
 * FrameLayout params, padding and background, while bind sets selection states and the new-tag
 * image. updateImage is hidden in all three modes.
 */
package com.lornenex.pro.dvr.vantrue.ui.about

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemAboutVersionBinding

/**
 * @功能模块 : 版本信息 APP版本信息
 */
class ItemVersionInfoViewHolder(val binding: ItemAboutVersionBinding, val context: Context) :
    BaseViewHolder<AboutInfoBean>(binding.root) {


    override fun bind(data: AboutInfoBean) {
        // With no otherParameters the row stays in style 0 and itemValue must be a String; a null
        // or non-String value makes the cast throw.
        if(data.otherParameters==null){
            updateSwitchLayout(0)
            binding.titleText.isSelected = false
            binding.updateImage.visibility = View.GONE
            binding.newTagImage.visibility = View.GONE
            binding.versionInfoContent.isSelected = false
            binding.aboutVersionText.text = data.itemValue as String

        }else {
            // The match is exact string equality, so "OTA" or any other spelling falls to the else
            // branch.
            when(data.otherParameters){
                "ota"->{
                    binding.titleText.text = data.itemName
                    // Same rule as the OTA holder: null itemValue means style 0 with no tag,
                    // non-null means style 1 with the new tag and selected views; aboutVersionText
                    // is not written in this mode.
                    if (data.itemValue == null) {
                        updateSwitchLayout(0)
                        binding.titleText.isSelected = false
                        binding.updateImage.visibility = View.GONE
                        binding.newTagImage.visibility = View.GONE
                        binding.versionInfoContent.isSelected = false
                    } else {
                        updateSwitchLayout(1)
                        binding.titleText.isSelected = true
                        binding.updateImage.visibility = View.GONE
                        binding.newTagImage.visibility = View.VISIBLE
                        binding.versionInfoContent.isSelected = true
                    }
                }else->{
                // Any tag other than "ota" gives style 1 and requires itemValue to be a non-null
                // String for the version text.
                updateSwitchLayout(1)

                binding.titleText.isSelected = true
                binding.aboutVersionText.text = data.itemValue as String
                // The title comes from the app_version_title resource here, ignoring itemName.
                binding.titleText.setText(R.string.app_version_title)
                binding.updateImage.visibility = View.GONE
                binding.newTagImage.visibility = View.VISIBLE
                binding.versionInfoContent.isSelected = true
            }
            }

        }
    }

    /**
     * isEnd 0 applies the inset style (dp_43 height, side and bottom margins, horizontal padding
     * only); any other value applies the full-width dp_56 style with no margins and padding on all
     * four sides.
     */
    fun updateSwitchLayout(isEnd: Int) {
        val raw = binding.versionInfoContent.layoutParams
        // Nothing changes, background included, when the params are not FrameLayout.LayoutParams.
        if (raw is FrameLayout.LayoutParams) {
            if (isEnd == 0) {
                val layoutParams = raw as FrameLayout.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height =
                    context.resources.getDimensionPixelOffset(R.dimen.dp_43)
                layoutParams.leftMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_5)
                layoutParams.rightMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                layoutParams.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_13)
                binding.versionInfoContent.setPadding(
                    context.resources.getDimensionPixelOffset(R.dimen.dp_12),
                    0,
                    context.resources.getDimensionPixelOffset(R.dimen.dp_12),
                    0
                )
                binding.versionInfoContent.setBackgroundResource(R.drawable.about_shape_switch_day_night_parent_background)
                binding.versionInfoContent.layoutParams = layoutParams
            } else {
                val layoutParams = raw as FrameLayout.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height =
                    context.resources.getDimensionPixelOffset(R.dimen.dp_56)
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
                layoutParams.bottomMargin = 0

                binding.versionInfoContent.setPadding(
                    context.resources.getDimensionPixelOffset(R.dimen.dp_22),
                    context.resources.getDimensionPixelOffset(R.dimen.dp_10),
                    context.resources.getDimensionPixelOffset(R.dimen.dp_24),
                    context.resources.getDimensionPixelOffset(R.dimen.dp_16)
                )
                binding.versionInfoContent.setBackgroundResource(R.drawable.app_version_background)
                // Reassigning the params triggers a relayout so the new height and margins take
                // effect.
                binding.versionInfoContent.layoutParams = layoutParams
            }

        }

    }
}
