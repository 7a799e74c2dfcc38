/*
 * Shows a dialog that cannot be cancelled. It has a title, a message and one of three button rows,
 * or a spinning loading icon in place of the message, and it reports button taps to a listener.
 * Callers set the text, the visibility flags and a type through setters. refreshViews then applies
 * that state to the bound views, in onCreateView and again in onStart. setDialogType reapplies the
 * state at once if the dialog is visible. The text, flags and type survive recreation through the
 * instance-state bundle, but the listener does not.
 */
package com.lornenex.pro.dvr.vantrue.ui.activation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.DialogFragment
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.databinding.ActivationDialogLayoutBinding

class ActivationFrag : DialogFragment(), View.OnClickListener {

    private lateinit var viewBinding: ActivationDialogLayoutBinding
    /**
     * This is not saved in the bundle, so after recreation it is null until setListener is called
     * again, and taps do nothing.
     */
    private var listener: ActivationListener? = null
    private var title: String? = null
    private var content: String? = null
    private var dialogType = 0
    private val titleResKey = "key_title_res"
    private val titleStrKey = "key_title_str"
    private val contentResKey = "key_content_res"
    private val contentStrKey = "key_content_str"
    private val showTitleKey = "key_show_title"
    private val showContentKey = "key_show_content"
    private val dialogTypeKey = "key_dialog_type"
    /**
     * -1 means no resource was set, because refreshViews only applies ids above -1.
     */
    private var titleRes = -1
    private var contentRes = -1
    private var showTitle = true
    private var showContent = true

    /**
     * Builds one animation per fragment on the first getRotateAnimation call. Dismissing creates
     * it even if it was never shown.
     */
    private val rotateAnimationLazy = lazy(RotateAnimationFactory)
    override fun dismiss() {
        getRotateAnimation()?.cancel()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        getRotateAnimation()?.cancel()
        super.dismissAllowingStateLoss()
    }

    /**
     * Two of the buttons map to confirm and two to cancel. Any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_btn_ok -> {
                listener?.onConfirm()
            }
            R.id.dialog_btn_cancel -> {
                listener?.onCancel()
            }
            R.id.dialog_btn_ok2 -> {
                listener?.onConfirm()
            }
            R.id.dialog_btn_cancel1 -> {
                listener?.onCancel()
            }
        }
    }

    private object RotateAnimationFactory: () -> RotateAnimation {
        override fun invoke(): RotateAnimation {
            // Turns the view one full circle around its own centre at a steady speed, once every
            // 1.3 s, without end.
            return RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
                duration = 1300L
            }
        }
    }

    fun getRotateAnimation() = rotateAnimationLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ActivationDialogLayoutBinding.inflate(inflater, container, false)

        // Restored values overwrite whatever the setters stored. The strings default to "", which
        // refreshViews treats as unset.
        savedInstanceState?.apply {
            titleRes = getInt(titleResKey, -1)
            title = getString(titleStrKey, "")
            contentRes = getInt(contentResKey, -1)
            content = getString(contentStrKey, "")
            showTitle = getBoolean(showTitleKey, true)
            showContent = getBoolean(showContentKey, true)
            this@ActivationFrag.dialogType = getInt(dialogTypeKey, 0)
        }

        // Blocking the back key and outside touches means only a button reaction or an explicit
        // dismiss closes the dialog.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(0))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        viewBinding.okButton.setOnClickListener(this)
        viewBinding.cancelButton.setOnClickListener(this)
        viewBinding.okButton2.setOnClickListener(this)
        viewBinding.cancelButton1.setOnClickListener(this)

        refreshViews()

        return viewBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putInt(titleResKey, titleRes)
            putString(titleStrKey, title)
            putInt(contentResKey, contentRes)
            putString(contentStrKey, content)
            putBoolean(showTitleKey, showTitle)
            putBoolean(showContentKey, showContent)
            putInt(dialogTypeKey, dialogType)
        }
    }

    /**
     * Picks up setter changes made after the view was created.
     */
    override fun onStart() {
        super.onStart()
        refreshViews()
    }

    fun setDialogType(type: Int) {
        dialogType = type
        // isVisible stays false until the view exists, so this never reaches refreshViews while
        // viewBinding is uninitialised. The other setters never refresh on their own.
        if (isVisible) {
            refreshViews()
        }
    }

    /**
     * Must run only after onCreateView, or the lateinit binding throws. A string wins over a
     * resource: with titleRes set and title "Hi", the title shows "Hi".
     */
    fun refreshViews() {
        if (titleRes > -1) {
            viewBinding.titleText.setText(titleRes)
        }
        if (!title.isNullOrEmpty()) {
            viewBinding.titleText.text = title
        }

        if (contentRes > -1) {
            viewBinding.contentText.setText(contentRes)
        }
        if (!content.isNullOrEmpty()) {
            viewBinding.contentText.text = content
        }

        viewBinding.titleText.visibility = if (showTitle) View.VISIBLE else View.GONE
        viewBinding.contentText.visibility = if (showContent) View.VISIBLE else View.GONE
        // Resets to the content state and stops the spinner first, so leaving type 100 leaves no
        // loading icon behind.
        viewBinding.contentLayout.visibility = View.VISIBLE
        viewBinding.loadingLayout.visibility = View.GONE
        getRotateAnimation()?.cancel()
        // 1 and 2 pick another button row, 100 replaces the content with a spinning loading icon
        when (dialogType) {
            1 -> {
                viewBinding.bottomButtonControls.visibility = View.GONE
                viewBinding.bottomButtonControls1.visibility = View.VISIBLE
                viewBinding.bottomButtonControls2.visibility = View.GONE
            }
            2 -> {
                viewBinding.bottomButtonControls.visibility = View.GONE
                viewBinding.bottomButtonControls1.visibility = View.GONE
                viewBinding.bottomButtonControls2.visibility = View.VISIBLE
            }
            // Leaves the button rows as the previous refresh set them.
            100 -> {
                viewBinding.contentLayout.visibility = View.GONE
                viewBinding.loadingLayout.visibility = View.VISIBLE
                getRotateAnimation()?.also {
                    viewBinding.loadingIcon.startAnimation(it)
                }
            }
            else -> {
                // Any type other than 1, 2 or 100, including the default 0, shows the first row.
                viewBinding.bottomButtonControls.visibility = View.VISIBLE
                viewBinding.bottomButtonControls1.visibility = View.GONE
                viewBinding.bottomButtonControls2.visibility = View.GONE
            }
        }
    }

    fun setContentRes(resId: Int) {
        contentRes = resId
    }

    fun setContent(str: String) {
        this.content = str
    }

    fun setListener(listener: ActivationListener?) {
        this.listener = listener
    }

    fun setTitleRes(resId: Int) {
        titleRes = resId
    }

    fun setTitle(str: String) {
        this.title = str
    }

    fun setShowContent(isShow: Boolean) {
        showContent = isShow
    }

    fun setShowTitle(isShow: Boolean) {
        showTitle = isShow
    }

    interface ActivationListener {
        fun onConfirm()
        fun onCancel()
    }
}
