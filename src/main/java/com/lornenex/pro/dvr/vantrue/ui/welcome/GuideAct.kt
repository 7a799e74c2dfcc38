/*
 * Hosts the swipeable guide. The pager gets its pages from GuidePagerAdapter, and a linked
 * indicator tracks the current page. Child pages call showNextPage to advance. The status bar is
 * transparent, with dark icons unless the system is in night mode.
 */
package com.lornenex.pro.dvr.vantrue.ui.welcome

import android.content.res.Configuration
import android.os.Bundle
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.databinding.ActGuideBinding
import com.lornenex.pro.dvr.vantrue.utils.DisplayUtils
import me.yokeyword.fragmentation.SupportActivity
import com.gyf.immersionbar.ImmersionBar

class GuideAct: SupportActivity() {
    private lateinit var guidePagerAdapter: GuidePagerAdapter

    private lateinit var guideBinding: ActGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guideBinding = ActGuideBinding.inflate(layoutInflater)
        setContentView(guideBinding.root)

        // The night bits of uiMode equal UI_MODE_NIGHT_NO only in light mode, so dark status bar
        // text is chosen only when the background is expected to be light.
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO)
            .init()

        guidePagerAdapter = GuidePagerAdapter(this)
        guideBinding.guideViewpager.adapter = guidePagerAdapter

        guideBinding.guideIndicator.apply {
            setSlideMode(4)
            setSliderGap(DisplayUtils.dpToPx(this@GuideAct, 4f))
            setIndicatorStyle(4)
            setSliderHeight(resources.getDimensionPixelOffset(R.dimen.dp_6))
            setPageSize(
                resources.getDimension(R.dimen.dp_18),
                resources.getDimensionPixelOffset(R.dimen.dp_35)
            )
            setOrientation(0)
            setupWithViewPager(guideBinding.guideViewpager)
        }
    }

    /**
     * Moves the pager one page forward from its current item. GuideWiFiOpenFrag reaches this by
     * casting its host activity, so it depends on being hosted here.
     */
    fun showNextPage() {
        guideBinding.guideViewpager.currentItem = guideBinding.guideViewpager.currentItem + 1
    }
}
