package com.lornenex.pro.dvr.vantrue.utils

import android.content.Context
import android.content.res.Resources

/**
 * dp, sp and pixel conversions with the context's display metrics.
 */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun pxToSp(context: Context, px: Int): Float = px / context.resources.displayMetrics.scaledDensity

    /** The width of the whole screen in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
