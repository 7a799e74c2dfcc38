package com.lornenex.pro.dvr.vantrue.widget.swipe

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The saved-devices list whose rows (SwipeHorizontalMenuLayout) slide open a delete menu.
 */
class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
