/*
 * Hosts the device settings list and hides the soft keyboard when the user touches outside the
 * focused text field. onCreate picks the fragment from the cached device manager name:
 * DeviceSettingListFrag for Novatek and SanDeviceSettingListFrag for any other name. It first
 * looks for an existing instance with findFragment, so a recreated activity reuses that fragment
 * instead of loading a second copy. needsTimer returns true to the base timer class, and the
 * onTimerResumed override reloads data through the Novatek fragment's presenter.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.solleza.vantrue.R
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lornenex.pro.dvr.vantrue.base.BaseTimerActivity
import com.lornenex.pro.dvr.vantrue.ui.setting.san.SanDeviceSettingListFrag

class DeviceSettingListAct : BaseTimerActivity() {

    private var listFrag: DeviceSettingListFrag? = null

    private var sanListFrag: SanDeviceSettingListFrag? = null


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //点击空白隐藏软键盘
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (isTouchOutsideEditText(view, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only listFrag is reloaded; in the non-Novatek branch it stays null, so this call does
     * nothing.
     */
    override fun onTimerResumed() {
        listFrag?.presenter?.reloadData()
    }

    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v == null || v !is EditText) {
            return false
        }
        val leftTop = intArrayOf(0, 0)
        //获取输入框当前的location位置
        v.getLocationInWindow(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val bottom = top + v.height
        val right = left + v.width
        // The strict comparisons treat the border as outside. For a field at window position (100,
        // 200) sized 300x50, a touch at x=100 or x=50 counts as outside and hides the keyboard,
        // while a touch at (250, 220) does not.
        return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        if (DeviceManagerUtils.getDeviceManagerByCache() == NovatekManager::class.java.name) {
            listFrag = findFragment(DeviceSettingListFrag::class.java)
            if (listFrag == null) {
                listFrag = DeviceSettingListFrag()
                loadRootFragment(R.id.fl_content, listFrag!!)
            }
        } else {
            sanListFrag = findFragment(SanDeviceSettingListFrag::class.java)
            if (sanListFrag == null) {
                sanListFrag = SanDeviceSettingListFrag()
                loadRootFragment(R.id.fl_content, sanListFrag!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun needsTimer(): Boolean {
        return true
    }
}
