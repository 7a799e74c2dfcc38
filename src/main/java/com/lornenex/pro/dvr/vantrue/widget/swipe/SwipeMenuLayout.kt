package com.lornenex.pro.dvr.vantrue.widget.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solleza.vantrue.R

/**
 * A row with a content view (id smContentView) over a menu (id smMenuViewRight) at its right end;
 * the content slides left to uncover the menu.
 */
abstract class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var contentView: View? = null
    protected var menuView: View? = null
    protected var listener: SwipeListener? = null
    var isMenuOpen = false
        private set

    fun setSwipeListener(listener: SwipeListener) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = findViewById(R.id.smContentView)
        menuView = findViewById(R.id.smMenuViewRight)
        // The content is drawn above the menu, which sits at the right end behind it.
        contentView?.bringToFront()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        menuView?.let { menu ->
            menu.layout(width - menu.measuredWidth, 0, width, height)
        }
    }

    protected val menuWidth: Int
        get() = menuView?.width ?: 0

    fun openMenu() {
        contentView?.animate()?.translationX(-menuWidth.toFloat())?.setDuration(DURATION)?.start()
        if (!isMenuOpen) {
            isMenuOpen = true
            listener?.onMenuOpen(this)
        }
    }

    fun closeMenu() {
        contentView?.animate()?.translationX(0f)?.setDuration(DURATION)?.start()
        if (isMenuOpen) {
            isMenuOpen = false
            listener?.onMenuClose(this)
        }
    }

    companion object {
        private const val DURATION = 200L
    }
}
