/*
 * Hosts the device settings list. It loads a SanDeviceSettingListFrag into fl_content, reusing one
 * that findFragment already finds or else creating a new one. Every touch passes through
 * dispatchTouchEvent. On ACTION_DOWN, if the focused view is an EditText and the touch lies
 * outside it, the soft keyboard is hidden before the event is passed on. needsTimer returns true
 * and onTimerResumed does nothing.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseTimerActivity

class SanDeviceSettingListAct : BaseTimerActivity() {

    private var listFragment: SanDeviceSettingListFrag? = null

    /**
     * Returns true only when v is an EditText and the point lies strictly outside its window
     * rectangle. Any other focus, including null, returns false. Example: an EditText at (100,200)
     * sized 300x50 spans x 100..400 and y 200..250, so a touch at (150,300) gives true. A touch
     * exactly on an edge also counts as outside.
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // 如果触摸事件发生在EditText外部，返回true
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val editTextX: Int = location.get(0)
            val editTextY: Int = location.get(1)
            val editTextRight: Int = editTextX + v.getWidth()
            val editTextBottom: Int = editTextY + v.getHeight()

            return !(event.x > editTextX && event.x < editTextRight
                    && event.y > editTextY && event.y < editTextBottom)
        }
        return false
    }

    /**
     * 点击软键盘之外的区域，隐藏软件盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                val inputMethodManager = getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // v is non-null here because isTouchOutsideEditText returns false for null.
                inputMethodManager.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
        }
        // The event is always forwarded, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        listFragment =
            findFragment(SanDeviceSettingListFrag::class.java);
        // Both branches make the same loadRootFragment call; they differ only in whether an
        // existing instance is reused.
        if (listFragment == null) {
            listFragment = SanDeviceSettingListFrag()
            loadRootFragment(
                R.id.fl_content,
                listFragment!!
            )
        } else {
            loadRootFragment(
                R.id.fl_content, listFragment!!
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onTimerResumed() {}

    override fun needsTimer(): Boolean {
        return true
    }

}
