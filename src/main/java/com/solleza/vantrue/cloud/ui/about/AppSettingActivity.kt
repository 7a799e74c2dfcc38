/*
 * Shows the app-settings screen, whose one action button either signs out or leads to sign-in,
 * depending on the state the presenter reports through setSignedIn. That state is kept in the
 * button's tag. initViews sets the tag to false before asking the presenter, so a click made
 * before the answer arrives takes the sign-in path. Confirming sign-out returns RESULT_OK with a
 * logout flag to the caller. The back icon and the sign-in path both finish with RESULT_CANCELED.
 */
package com.solleza.vantrue.cloud.ui.about

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.solleza.vantrue.R
import com.solleza.vantrue.base.BaseViewBindingAct
import com.solleza.vantrue.cloud.databinding.AppSettingLayoutBinding
import com.solleza.vantrue.cloud.mvp.about.AboutPresenter
import com.solleza.vantrue.cloud.mvp.about.AboutView
import com.solleza.vantrue.ui.dialog.AppAlertDialog

class AppSettingActivity : BaseViewBindingAct<AboutView, AboutPresenter, AppSettingLayoutBinding>(), AboutView, View.OnClickListener {

    @JvmField
    var alertDialog: AppAlertDialog? = null
    override fun createPresenter() = AboutPresenter(this)

    override fun getViewBinding() = AppSettingLayoutBinding.inflate(layoutInflater)

    fun showSignOutDialog() {
        alertDialog = AppAlertDialog.Builder()
            .title(R.string.sign_out)
            .content(R.string.about_sign_out_content)
            .icon(R.drawable.ic_dialog_cancel)
            .gravity(Gravity.CENTER)
            .cancel {

            }.confirm {
                // The caller reads data_logout_account from this result. The empty cancel block
                // adds no action and does not finish the activity.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("data_logout_account", true)
                })
                finish()
            }
            .build()
        alertDialog?.show(supportFragmentManager, AppAlertDialog::class.java.name)
    }

    override fun setSignedIn(isSignedIn: Boolean) {
        // The tag must stay a Boolean, because onClick casts it with as Boolean.
        binding.tvAboutSignOut.tag = isSignedIn
        binding.tvAboutSignOut.setText(if (isSignedIn) R.string.sign_out else R.string.login)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.tcvAppSettingHead.setOnViewClickListener(this)
        binding.tvAboutSignOut.tag = false
        binding.tvAboutSignOut.setOnClickListener(this)
        presenter.loadSignInState()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            R.id.tv_about_sign_out -> {
                val isSignIn = binding.tvAboutSignOut.tag as Boolean
                if (isSignIn) {
                    showSignOutDialog() //退出登陆
                } else {
                    //跳转到登陆界面
                    Intent().apply {
                        // The target is named by a class string and limited to this app's package.
                        // CLEAR_TOP closes the activities above it if it is already in the task.
                        setClassName(
                            this@AppSettingActivity, "com.solleza.vantrue.cloud.account.ui.UserAccountActivity"
                        )
                        putExtra("account_logout", false)
                        setPackage(packageName)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(this)
                        // Inside apply these calls resolve to the activity, so this screen closes
                        // as cancelled right after launching sign-in.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
    }
}
