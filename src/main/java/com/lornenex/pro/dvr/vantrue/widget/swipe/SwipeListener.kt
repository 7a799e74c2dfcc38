package com.lornenex.pro.dvr.vantrue.widget.swipe

/**
 * Events of a row's swipe menu: the drag's start and end, and the menu opening or closing.
 */
interface SwipeListener {
    fun onSwipeStart(layout: SwipeMenuLayout?)

    fun onSwipeEnd(layout: SwipeMenuLayout?)

    fun onMenuOpen(swipeMenuLayout: SwipeMenuLayout)

    fun onMenuClose(layout: SwipeMenuLayout?)
}
