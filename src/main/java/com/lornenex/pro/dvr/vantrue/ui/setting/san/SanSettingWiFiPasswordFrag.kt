/*
 * Lets the user change the device's WiFi password from a settings screen. Each of the three
 * password fields gets its own watcher. The watcher updates that field's length counter and
 * enables the next field or the OK button once the field holds at least eight characters. Pressing
 * OK runs local checks against the presenter's current password before calling
 * presenter.changePassword. The presenter answers through showSuccess or showSettingFailed, which
 * update the loading dialog; on success the screen returns home after one second.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingWifiPasswordBinding
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSettingWiFiPasswordPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSettingWiFiPasswordView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lordenor.lib.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 修改设备WiFi密码
 */
class SanSettingWiFiPasswordFrag : BaseMVPFragment<SanSettingWiFiPasswordView, SanSettingWiFiPasswordPresenter>(), SanSettingWiFiPasswordView {
    companion object {
        const val TAG = "DeviceSettingWiFiPasswo"
        /**
         * Despite the name, this is used as a lower bound: fields and the OK button are enabled,
         * and submission passes, only at this length or more. The counters show it as "typed/8".
         */
        const val MAX_PASSWORD_LENGTH = 8
    }

    /**
     * Assigned in onCreateView, so initView, submitPassword and the watchers must only run after
     * the view is inflated.
     */
    private lateinit var fragPassword: FragDeviceSettingWifiPasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragPassword = FragDeviceSettingWifiPasswordBinding.inflate(inflater, container, false)
        return fragPassword.root
    }

    override fun createPresenter(): SanSettingWiFiPasswordPresenter {
        return SanSettingWiFiPasswordPresenter(requireContext())
    }

    override fun initView(savedInstanceState: Bundle?) {
        fragPassword.etOldPassword.addTextChangedListener(
            createTextWatcher(R.id.et_old_password)
        )
        fragPassword.etNewPassword.addTextChangedListener(
            createTextWatcher(R.id.et_new_password)
        )
        fragPassword.etLastPassword.addTextChangedListener(
            createTextWatcher(R.id.et_last_password)
        )

        fragPassword.btnOk.setOnClickListener {
            submitPassword()
        }

        showSoftInput(fragPassword.etOldPassword)

    }


    /**
     * Checks run in order and stop at the first failure with a toast. The old password must be
     * non-empty and equal presenter.getPassword(), compared untrimmed. The new and confirmation
     * values are trimmed, then must be non-empty, equal and at least 8 long. The new value must
     * also differ from the current password. For example, new "abcd1234 " and confirmation
     * "abcd1234" pass, because both trim to the same eight characters.
     */
    fun submitPassword() {
        val oldPassword = fragPassword.etOldPassword.text.toString()
        if (oldPassword.isEmpty()) {
            ToastUtils.show(R.string.old_password)
            return
        }
        if (presenter.getPassword() != oldPassword) {
            ToastUtils.show(R.string.password_old_incorrect)
            return
        }

        val newPassword = fragPassword.etNewPassword.text.toString().trim()
        val confirmPassword = fragPassword.etLastPassword.text.toString().trim()

        if (newPassword.isEmpty() || confirmPassword.isEmpty() || newPassword != confirmPassword ||
            newPassword.length < MAX_PASSWORD_LENGTH) {
            ToastUtils.show(R.string.password_twice_new_inconsistent)
            return
        }

        if (presenter.getPassword() == newPassword) {
            ToastUtils.show(R.string.password_new_old_consistent)
            return
        }

        // Sets the dialog texts before the request. showSuccess then sets STATE_SUCCESS and showSettingFailed
        // sets STATE_FAILED.
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        // Reached only after every check above has passed.
        presenter.changePassword(newPassword)
    }

    fun createTextWatcher(inputId: Int): TextWatcher {
        return PasswordTextWatcher(inputId, this)
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput()
    }

    override fun showSuccess() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // The one-second delay keeps the success state visible. backHome is then called on the
        // main thread, because it touches UI.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            delay(1_000)
            withContext(Dispatchers.Main) {
                backHome(fromInfo = "showSuccess")
            }
        }.start()
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    /**
     * A single class serves all three fields and branches on the view id passed in at creation.
     */
    private class PasswordTextWatcher(private val inputId:Int, private val frag: SanSettingWiFiPasswordFrag) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0
            when (inputId) {
                R.id.et_old_password -> {
                    frag.fragPassword.tvOldPasswordLength.text = "$length/$MAX_PASSWORD_LENGTH"
                    // With 8 or more characters typed, the new field is enabled; at 7 or fewer it
                    // is disabled. Any edit here also disables the confirmation field, which is
                    // re-enabled only by editing the new field again.
                    frag.fragPassword.etNewPassword.isEnabled = length >= MAX_PASSWORD_LENGTH
                    frag.fragPassword.etLastPassword.isEnabled = false
                }
                R.id.et_new_password -> {
                    frag.fragPassword.tvNewPasswordLength.text = "$length/$MAX_PASSWORD_LENGTH"
                    frag.fragPassword.etLastPassword.isEnabled = length >= MAX_PASSWORD_LENGTH
                    frag.fragPassword.btnOk.isEnabled = length >= MAX_PASSWORD_LENGTH
                }
                R.id.et_last_password -> {
                    frag.fragPassword.tvLastPasswordLength.text = "$length/$MAX_PASSWORD_LENGTH"
                    // Once the confirmation reaches 8 characters the keyboard is closed, so the OK
                    // button is easy to reach.
                    if (length >= MAX_PASSWORD_LENGTH) {
                        frag.hideSoftInput()
                    }
                    frag.fragPassword.btnOk.isEnabled = length >= MAX_PASSWORD_LENGTH
                }
            }
        }
    }
}
