package com.lornenex.pro.dvr.vantrue.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root layout of the setting lists, a plain vertical or horizontal LinearLayout.
 */
class LinearLayoutTouch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
