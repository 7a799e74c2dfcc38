/*
 * Keeps the status bar transparent, with its icon colour matching the system night mode. onCreate
 * records the current mode and applies it. onSupportVisible re-applies only when the mode differs
 * from the recorded value.
 */
package com.lornenex.pro.dvr.vantrue.base

import android.content.res.Configuration
import android.os.Bundle
import me.yokeyword.fragmentation.SupportFragment
import com.gyf.immersionbar.ImmersionBar

abstract class BaseFragment : SupportFragment() {

    @JvmField
    var nightMode: Int = Configuration.UI_MODE_NIGHT_NO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBarMode()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        val currentNightMode = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        // Example: the stored value is UI_MODE_NIGHT_NO and the system switched to dark, so the
        // current value is UI_MODE_NIGHT_YES. The values differ, so the bar is updated with dark
        // font off.
        if (currentNightMode == nightMode) {
            return
        }
        nightMode = currentNightMode

        val isLight: Boolean = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                false
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                true
            }
            else -> {
                false
            }
        }
        applyStatusBarMode(isLight)
    }

    fun applyStatusBarMode(isLight: Boolean) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(isLight)
                .init()
    }

    fun initStatusBarMode() {
        nightMode = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        val isLight: Boolean = when (nightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                false
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                true
            }
            else -> {
                false
            }
        }
        applyStatusBarMode(isLight)
    }
}
