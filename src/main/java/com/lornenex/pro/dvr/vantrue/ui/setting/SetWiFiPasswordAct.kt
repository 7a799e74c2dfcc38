/*
 * Lets the user replace a WiFi password by typing the old password, the new one and a
 * confirmation. One text watcher per field updates that field's length counter and unlocks the
 * fields in a chain: old password, then new password, then the confirmation field and the OK
 * button. Pressing OK runs local checks against presenter.password before calling
 * presenter.changePassword. The keyboard opens on the old-password field and is hidden by the Done
 * action, by a tap outside the focused EditText and when the activity pauses.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.databinding.DeviceSettingWifiPasswordBinding
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetWiFiPasswordView
import com.lordenor.lib.utils.KeyboardUtils
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetWiFiPasswordPresenter
import com.lordenor.lib.utils.ToastUtils

/**
 * 设置WiFi密码界面
 * 支持修改WiFi密码
 */
class SetWiFiPasswordAct : BaseViewBindingAct<SetWiFiPasswordView, SetWiFiPasswordPresenter, DeviceSettingWifiPasswordBinding>(),
    SetWiFiPasswordView {

    /**
     * 创建ViewBinding实例
     */
    override fun createBinding(): DeviceSettingWifiPasswordBinding {
        return DeviceSettingWifiPasswordBinding.inflate(layoutInflater)
    }

    /**
     * 视图绑定完成后的初始化
     * 设置UI和初始化密码输入框
     */
    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        // The base class is called first, presumably so that binding and presenter exist before
        // the listeners below use them.
        super.onViewBindingReady(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        
        // Each watcher is keyed by the view id, so one createPasswordWatcher can branch on which
        // field changed.
        binding.etOldPassword.addTextChangedListener(createPasswordWatcher(R.id.et_old_password))
        binding.etNewPassword.addTextChangedListener(createPasswordWatcher(R.id.et_new_password))
        binding.etLastPassword.addTextChangedListener(createPasswordWatcher(R.id.et_last_password))
        binding.btnOk.setOnClickListener {
            submitPasswordChange()
        }
        
        binding.etLastPassword.imeOptions = EditorInfo.IME_ACTION_DONE
        // IME_ACTION_UNSPECIFIED is also matched, so an Enter key that reports no action closes
        // the keyboard too; other actions return false and keep their default handling.
        binding.etLastPassword.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        KeyboardUtils.showKeyboard(binding.etOldPassword)
    }

    /**
     * 创建Presenter实例
     */
    override fun createPresenter(): SetWiFiPasswordPresenter {
        return SetWiFiPasswordPresenter(this)
    }

    /**
     * 提交密码修改
     * 
     * 流程：
     * 1. 验证原密码
     * 2. 验证新密码一致性
     * 3. 提交新密码
     */
    private fun submitPasswordChange() {
        val oldPassword = binding.etOldPassword.text.toString()
        if (oldPassword.isEmpty()) {
            ToastUtils.show(R.string.old_password)
            return
        }
        // The old password is compared untrimmed against presenter.password, while the new and
        // confirmation values below are trimmed.
        if (presenter.password != oldPassword) {
            ToastUtils.show(R.string.password_old_incorrect)
            return
        }
        
        // 检查新密码一致性
        val newPassword = binding.etNewPassword.text.toString().trim()
        val confirmPassword = binding.etLastPassword.text.toString().trim()
        // Empty fields, a mismatch and a new password shorter than MAX_PASSWORD_LENGTH (8) all
        // show the same inconsistency toast. For example, "abc1234" typed twice (7 characters) is
        // rejected here.
        if (newPassword.isEmpty() || confirmPassword.isEmpty() || newPassword != confirmPassword ||
            newPassword.length < MAX_PASSWORD_LENGTH) {
            ToastUtils.show(R.string.password_twice_new_inconsistent)
            return
        }
        
        if (presenter.password == newPassword) {
            ToastUtils.show(R.string.password_new_old_consistent)
            return
        }
        // Success and failure string ids are set before the request is sent, ahead of any result
        // the presenter reports back.
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        presenter.changePassword(newPassword)
    }

    /**
     * 创建密码输入框的文本监听，根据输入长度更新计数和控件的可用状态
     */
    private fun createPasswordWatcher(editTextId: Int): TextWatcher {
        return object : TextWatcher {

            /**
             * Only the final length is used. With the threshold of 8, an old password of 7
             * characters keeps the new field disabled, and 8 enables it.
             */
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                when (editTextId) {
                    R.id.et_old_password -> {
                        binding.tvOldPasswordLength.text =
                            "$length/${SetWiFiPasswordAct.Companion.MAX_PASSWORD_LENGTH}"
                        binding.etNewPassword.isEnabled = length >= SetWiFiPasswordAct.Companion.MAX_PASSWORD_LENGTH
                        // Any edit to the old password disables the confirmation field, so the
                        // user must retype in the new field (reaching 8 again) to unlock it.
                        binding.etLastPassword.isEnabled = false
                    }

                    R.id.et_new_password -> {
                        binding.tvNewPasswordLength.text =
                            "$length/${SetWiFiPasswordAct.Companion.MAX_PASSWORD_LENGTH}"
                        binding.etLastPassword.isEnabled = length >= SetWiFiPasswordAct.Companion.MAX_PASSWORD_LENGTH
                        // The OK button follows whichever of the new or confirmation fields
                        // changed last, so it can be enabled while the confirmation is still
                        // short; submitPasswordChange repeats the checks.
                        binding.btnOk.isEnabled = length >= SetWiFiPasswordAct.Companion.MAX_PASSWORD_LENGTH
                    }

                    R.id.et_last_password -> {
                        binding.tvLastPasswordLength.text =
                            "$length/${SetWiFiPasswordAct.Companion.MAX_PASSWORD_LENGTH}"
                        // Reaching 8 characters in the confirmation hides the keyboard
                        // automatically.
                        if (length >= SetWiFiPasswordAct.Companion.MAX_PASSWORD_LENGTH) {
                            KeyboardUtils.hideKeyboard(binding.etLastPassword)
                        }
                        binding.btnOk.isEnabled = length >= SetWiFiPasswordAct.Companion.MAX_PASSWORD_LENGTH
                    }

                    else -> {}
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
    }

    /**
     * 处理触摸事件，实现点击输入框外自动隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the tap
        // still reaches its target view.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // isTouchOutsideEditText returns false unless v is an EditText, so v is not null
                // when this line runs.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 检查触摸事件是否在输入框外
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // event.x and event.y are compared with window coordinates from getLocationInWindow. The
        // bounds are strict, so for a field at left 100 and width 200, a tap at x = 100 or x = 300
        // counts as outside.
        if (v is EditText) {
            val location = IntArray(2)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width

            // 如果点击位置不在输入框内，返回true（需要隐藏键盘）
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 活动暂停时隐藏键盘
     */
    override fun onPause() {
        super.onPause()
        // decorView is used instead of a focused view, so the keyboard is hidden even when no view
        // has focus.
        window?.decorView?.let {
            KeyboardUtils.hideKeyboard(it)
        }
    }

    companion object {
        const val MAX_PASSWORD_LENGTH = 8
    }
}
