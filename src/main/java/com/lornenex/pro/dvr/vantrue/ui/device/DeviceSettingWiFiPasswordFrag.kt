/*
 * Lets the user change the device Wi-Fi password using three fields: the old password, the new one
 * and a confirmation. A PasswordTextWatcher on each field updates its length counter and enables
 * the next field or the OK button once 8 characters are typed. On OK, the input is checked locally
 * against the password the presenter holds, and only then does the presenter get changePassword.
 * The presenter answers through showSuccess or showSettingFailed, which update the loading dialog;
 * on success the screen calls pop after one second.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingWifiPasswordBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSettingWiFiPasswordPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSettingWiFiPasswordView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lordenor.lib.utils.ToastUtils

class DeviceSettingWiFiPasswordFrag :
    BaseMVPFragment<SanSettingWiFiPasswordView, SanSettingWiFiPasswordPresenter>(),
    SanSettingWiFiPasswordView {
    companion object {
        const val TAG = "DeviceSettingWiFiPasswo"

        // 定义密码长度
        const val MAX_PASSWORD_LENGTH = 8
    }

    /**
     * Set in onCreateView. initView and every PasswordTextWatcher read it, so watchers are
     * attached only after the view has been inflated.
     */
    private lateinit var fragPassword: FragDeviceSettingWifiPasswordBinding
    override fun createPresenter(): SanSettingWiFiPasswordPresenter {
        return SanSettingWiFiPasswordPresenter(requireContext())
    }

    private fun hideKeyboard() {
        hideSoftInput()

    }

    /**
     * The one-second delay runs on the IO dispatcher and pop is called back on Main, so the
     * success state stays visible for about a second before pop.
     */
    override fun showSuccess() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                pop()
            }
        }.start()
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }


    override fun onPause() {
        super.onPause()
        hideSoftInput()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragPassword = FragDeviceSettingWifiPasswordBinding.inflate(inflater, container, false)
        return fragPassword.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each watcher receives the id of the field it watches, so one watcher class can branch
        // per field in afterTextChanged.
        fragPassword.etOldPassword.addTextChangedListener(createPasswordWatcher(R.id.et_old_password))
        fragPassword.etNewPassword.addTextChangedListener(createPasswordWatcher(R.id.et_new_password))
        fragPassword.etLastPassword.addTextChangedListener(createPasswordWatcher(R.id.et_last_password))

        fragPassword.btnOk.setOnClickListener { submitPasswordChange() }

        showSoftInput(fragPassword.etOldPassword)
    }

    /**
     * Checks run in this order, and each failure shows a toast and returns: old password empty,
     * old password not equal to presenter.getPassword(), then the new-password checks, then new
     * equal to the current one. The old password is compared untrimmed, while the new fields are
     * trimmed, so "abcd1234 " counts as "abcd1234".
     */
    private fun submitPasswordChange() {
        val oldPassword = fragPassword.etOldPassword.text.toString()
        val oldPasswordLength = oldPassword.length

        when {
            oldPasswordLength == 0 -> {
                ToastUtils.show(R.string.old_password)
                return
            }

            presenter.getPassword() != oldPassword -> {
                ToastUtils.show(R.string.password_old_incorrect)
                return
            }
        }
        val onePassword = fragPassword.etNewPassword.text.toString().trim()
        val twoPassword = fragPassword.etLastPassword.text.toString().trim()

        // One toast covers four cases: either field empty, the fields differ, or the new password
        // is shorter than 8 characters (MAX_PASSWORD_LENGTH acts as a minimum here). For example,
        // "abc1234" typed twice still fails.
        if (onePassword.isEmpty() || twoPassword.isEmpty() || onePassword != twoPassword ||
            onePassword.length < MAX_PASSWORD_LENGTH) {
            ToastUtils.show(R.string.password_twice_new_inconsistent)
            return
        }

        if (presenter.getPassword() == onePassword) {
            ToastUtils.show(R.string.password_new_old_consistent)
            return
        }

        // Set before changePassword so the result code and the success and failure strings are in
        // place when the presenter answers.
        setLoadingRes(Activity.RESULT_OK, R.string.set_successfully, R.string.setting_failed)

        presenter.changePassword(onePassword)
    }

    private fun createPasswordWatcher(editTextId: Int): TextWatcher {
        return PasswordTextWatcher(editTextId, this)
    }

    /**
     * A nested class rather than an inner one, so it holds the fragment explicitly and reaches its
     * private binding through frag.
     */
    class PasswordTextWatcher(
        private val editTextId: Int,
        private val frag: DeviceSettingWiFiPasswordFrag
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * A null Editable counts as length 0. For example, typing the 8th character in the new
         * field shows "8/8" and enables both the confirm field and OK.
         */
        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0

            when (editTextId) {
                R.id.et_old_password -> {
                    frag.fragPassword.tvOldPasswordLength.text = "$length/$MAX_PASSWORD_LENGTH"
                    frag.fragPassword.etNewPassword.isEnabled = length >= MAX_PASSWORD_LENGTH
                    // Any edit of the old password disables the confirm field, even when the new
                    // field is already long enough. The confirm field becomes enabled again only
                    // when the new field changes.
                    frag.fragPassword.etLastPassword.isEnabled = false
                }

                R.id.et_new_password -> {
                    frag.fragPassword.tvNewPasswordLength.text = "$length/$MAX_PASSWORD_LENGTH"
                    frag.fragPassword.etLastPassword.isEnabled = length >= MAX_PASSWORD_LENGTH
                    // The OK button follows whichever of the new and confirm fields changed last,
                    // so it can be enabled while the other field is still short.
                    frag.fragPassword.btnOk.isEnabled = length >= MAX_PASSWORD_LENGTH
                }

                R.id.et_last_password -> {
                    frag.fragPassword.tvLastPasswordLength.text = "$length/$MAX_PASSWORD_LENGTH"
                    if (length >= MAX_PASSWORD_LENGTH) {
                        frag.hideKeyboard()
                    }
                    frag.fragPassword.btnOk.isEnabled = length >= MAX_PASSWORD_LENGTH
                }
            }
        }
    }
}
