package com.lornenex.pro.dvr.vantrue.widget.wheel

import android.view.View

/**
 * The wheel's item effect: an item at the centre (fraction 0) shows in full, one at the edge
 * (fraction 1) at 70 % size and 30 % opacity.
 */
open class PickerViewTransformer {
    open fun transform(view: View, fraction: Float) {
        val scale = 1f - 0.3f * fraction
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = 1f - 0.7f * fraction
    }
}
