/*
 * Checks AppToolbar in two ways: as the privacy screen's layout inflates it under AppTheme, and as
 * built straight from an attribute set. The first test pins the defaults that layout gives: a
 * title view, a back icon, a white background and an elevation of 10. The second checks that each
 * custom attribute reaches the title, the background, the back icon and the elevation.
 */
package com.lordenor.lib.widget

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.lornenex.pro.dvr.vantrue.databinding.ActPrivacyBinding
import com.solleza.vantrue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppToolbarTest {
    /**
     * Wrapping the application in AppTheme lets the theme's attributes resolve when the layout and
     * the toolbar read them.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun layoutInflatesToolbarWithTitleViewBackIconAndWhiteBackground() {
        val binding = ActPrivacyBinding.inflate(LayoutInflater.from(context))
        val toolbar = binding.toolbar
        assertNotNull(toolbar.toolbarTitle)
        assertNotNull(toolbar.navigationIcon)
        assertEquals(0xFFFFFFFF.toInt(), (toolbar.background as ColorDrawable).color)
        assertEquals(10f, toolbar.elevation)
    }

    @Test
    fun attrsSetTitleColourSizeAndHideBack() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.showBack, "false")
            .addAttribute(R.attr.toolbar_title, "Settings")
            .addAttribute(R.attr.toolbar_title_text_color, "#FF0000")
            .addAttribute(R.attr.toolbar_title_text_size, "20px")
            .addAttribute(R.attr.toolbar_background, "#00FF00")
            .addAttribute(R.attr.toolbar_show_elevation, "false")
            .build()
        val toolbar = AppToolbar(context, attrs)
        val title = toolbar.toolbarTitle!!
        assertEquals("Settings", title.text.toString())
        assertEquals(0xFFFF0000.toInt(), title.currentTextColor)
        // A size given in px arrives in textSize, which is in pixels, as 20 with no density
        // scaling.
        assertEquals(20f, title.textSize)
        assertEquals(0xFF00FF00.toInt(), (toolbar.background as ColorDrawable).color)
        assertNull(toolbar.navigationIcon)
        // With toolbar_show_elevation false, the elevation stays at 0.
        assertEquals(0f, toolbar.elevation)
    }
}
