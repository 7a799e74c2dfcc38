/*
 * Hosts the device choose fragment and hides the soft keyboard when a tap lands outside the
 * focused text field. onCreate reuses a fragment already restored into fl_content before creating
 * a new one. dispatchTouchEvent runs each non-null ACTION_DOWN through isTouchOutside before
 * passing the event on.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSupportAct

class DeviceChooseAct: BaseSupportAct() {

    @JvmField
    var frag: DeviceChooseFrag? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the first touch of a gesture is checked, so the keyboard is hidden once per tap
        // rather than on every move.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutside(v, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // v cannot be null here, because isTouchOutside returns false for a null view.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
        }
        // The event is always passed on, so the tapped view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        // After the activity is recreated, the fragment manager may already hold the fragment.
        // Looking it up first avoids loading a second copy.
        frag = findFragment(DeviceChooseFrag::class.java)
        if (frag == null) {
            frag = DeviceChooseFrag()
            loadRootFragment(R.id.fl_content, frag)
        }

    }

    /**
     * Whether the touch lies outside the bounds of the focused [EditText].
     */
    fun isTouchOutside(view: View?, ev: MotionEvent): Boolean {
        if (view != null && (view is EditText)) {
            val down = intArrayOf(0, 0)
            view.getLocationInWindow(down)
            val left = down[0]
            val right = left + view.width
            val top = down[1]
            val bottom = top + view.height

            // The comparisons are strict, so edges count as outside. With left 100 and width 300,
            // right is 400, and a tap at x = 400 hides the keyboard.
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        // A null focus or a focused view that is not an EditText never hides the keyboard.
        return false
    }

}
