/*
 * Scales a list item around its own center by 1 - |fraction| × 0.2. A fraction of 0 gives full
 * size, 0.5 gives 0.9 and ±1 gives 0.8. The item's tv_location_name label is fully opaque only
 * when the scale is exactly 1, and half transparent otherwise.
 */
package com.solleza.vantrue.cloud.file.manager.widget

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.solleza.vantrue.cloud.file.manager.R
import com.solleza.vantrue.widget.DeviceListLayoutManager
import kotlin.math.abs

class TimeLineScaleTransformer : DeviceListLayoutManager.ItemTransformer {



    override fun transformItem(layoutManager: DeviceListLayoutManager?, item: View, fraction: Float) {
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        val scale = 1 - abs(fraction) * 0.2f
        item.scaleX = scale
        item.scaleY = scale


        val locationTextView = item.findViewById<AppCompatTextView>(R.id.tv_location_name)
        locationTextView?.alpha = if (scale == 1f) 1f else 0.5f

    }
}
