/*
 * Shows a configurable alert dialog fragment whose title, body text, optional inline image and one
 * of four button layouts are chosen from values gathered by the nested Builder. Builder.create
 * hands off to buildDialog, which writes every value into the arguments bundle and sets the two
 * callbacks directly on the new instance. onCreate reads those arguments back on first creation,
 * or reads the bundle written by onSaveInstanceState after recreation. onCreateDialog then picks a
 * button layout from which callbacks are present, fills the text views and returns a plain Dialog.
 * Each button click dismisses the dialog before running its callback.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lornenex.pro.dvr.vantrue.databinding.AppAlertDialogBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutCancelBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutCancelPositionTextBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutCancelPositiveBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutPositiveBinding

class CommonAlertDialog : BaseAlertDialog() {

    /**
     * -1 marks a resource id as unset in every resource field here, and each one is compared with
     * -1 before use; for the title and content, a set resource id takes priority over the matching
     * string.
     */
    private var titleRes = -1
    private var contentRes = -1
    private var titleStr: String? = null
    private var contentStr: String? = null
    private var titleGravity = Gravity.CENTER
    private var contentGravity = Gravity.START
    private var cancelButtonRes = -1
    private var cancelButtonStr: String? = null
    private var positionButtonRes = -1
    private var positionButtonStr: String? = null
    private var contentImageRes = -1
    private var cancelButtonImageRes = -1
    private var positionButtonImageRes = -1
    /**
     * The callbacks live only in these fields, set by buildDialog or the public setters; they have
     * no key in the arguments or saved-state bundles, so after recreation they are null unless set
     * again.
     */
    private var cancelCallback: (() -> Unit)? = null
    private var positiveCallback: (() -> Unit)? = null
    /**
     * Extra bundle passed through the arguments and saved state without being read here, so
     * callers can get it back from the dialog; only this class can replace it.
     */
    var bundleExtra: Bundle? = null
        private set

    fun setCancelCallback(cancelCallback: (() -> Unit)?) {
        this.cancelCallback = cancelCallback
    }

    fun setPositiveCallback(positiveCallback: (() -> Unit)?) {
        this.positiveCallback = positiveCallback
    }

    /**
     * Each inflate helper registers its listener before calling inflate(), because the listener is
     * what binds the inflated view and wires its clicks; ViewStub calls it during inflate(), so
     * registering afterwards would leave the buttons without handlers.
     */
    private fun inflateCancelLayout(binding: AppAlertDialogBinding) {
        binding.cancelControlStub.setOnInflateListener { _: ViewStub?, inflate: View ->
            val cancelLayout = LayoutCancelBinding.bind(inflate)
            cancelLayout.dialogBtnCancel.setOnClickListener { onCancelClicked(it) }
        }

        // onCreateDialog calls exactly one inflate helper, so only one of the four stubs is ever
        // inflated and the rest stay as empty stubs.
        binding.cancelControlStub.inflate()
    }

    // 取消和确定按钮均为图片
    private fun inflateCancelPositiveLayout(binding: AppAlertDialogBinding) {
        binding.cancelPositiveControlStub.setOnInflateListener { _: ViewStub?, inflate: View ->
            val cancelPositiveLayout = LayoutCancelPositiveBinding.bind(inflate)

            // An image id left at -1 keeps whatever image the layout itself defines for that
            // button.
            if (cancelButtonImageRes != -1) {
                cancelPositiveLayout.dialogBtnCancel.setImageResource(cancelButtonImageRes)
            }
            if (positionButtonImageRes != -1) {
                cancelPositiveLayout.dialogBtnOk.setImageResource(positionButtonImageRes)
            }

            cancelPositiveLayout.dialogBtnCancel.setOnClickListener { onCancelPositiveLeftClicked(it) }

            cancelPositiveLayout.dialogBtnOk.setOnClickListener { onCancelPositiveRightClicked(it) }
        }
        binding.cancelPositiveControlStub.inflate()
    }

    private fun inflatePositiveLayout(binding: AppAlertDialogBinding) {
        binding.cancelOkStub.setOnInflateListener { _: ViewStub?, inflate: View ->
            val positiveLayoutBinding = LayoutPositiveBinding.bind(inflate)
            positiveLayoutBinding.dialogBtnOk.setOnClickListener { onPositiveClicked(it) }
        }

        binding.cancelOkStub.inflate()
    }

    private fun inflateCancelPositionTextLayout(binding: AppAlertDialogBinding) {
        binding.cancelPositiveControlTextStub.setOnInflateListener { _: ViewStub?, inflate: View ->
            val cancelPositiveTextLayout = LayoutCancelPositionTextBinding.bind(inflate)

            if (cancelButtonRes != -1) {
                cancelPositiveTextLayout.dialogBtnCancel.setText(cancelButtonRes)
            }
            // String text is applied after resource text, so when both are given the string wins;
            // for example, cancelButtonRes set together with cancelButtonStr "No" shows "No".
            if (cancelButtonStr != null) {
                cancelPositiveTextLayout.dialogBtnCancel.text = cancelButtonStr
            }
            if (positionButtonRes != -1) {
                cancelPositiveTextLayout.dialogBtnOk.setText(positionButtonRes)
            }
            if (positionButtonStr != null) {
                cancelPositiveTextLayout.dialogBtnOk.text = positionButtonStr
            }

            cancelPositiveTextLayout.dialogBtnCancel.setOnClickListener { onCancelTextClicked(it) }

            cancelPositiveTextLayout.dialogBtnOk.setOnClickListener { onPositionTextClicked(it) }
        }

        binding.cancelPositiveControlTextStub.inflate()
    }

    /**
     * Every click handler dismisses first and then runs its callback if present, so a null
     * callback just closes the dialog.
     */
    private fun onPositionTextClicked(view: View) {
        dismiss()
        positiveCallback?.invoke()
    }

    private fun onCancelTextClicked(view: View) {
        dismiss()
        cancelCallback?.invoke()
    }

    /**
     * Right image button of the image-button layout; it takes the positive path, and the left one
     * takes the cancel path.
     */
    private fun onCancelPositiveRightClicked(view: View) {
        dismiss()
        positiveCallback?.invoke()
    }

    private fun onCancelPositiveLeftClicked(view: View) {
        dismiss()
        cancelCallback?.invoke()
    }

    private fun onPositiveClicked(view: View) {
        dismiss()
        positiveCallback?.invoke()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        cancelCallback?.invoke()
    }

    /**
     * 通过反射设置显示状态后以 commitAllowingStateLoss 方式显示 dialog，失败时回退到 show
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // mDismissed and mShownByMe are private fields of DialogFragment; if either is missing or
        // cannot be set, getDeclaredField or set throws and the catch falls back to the ordinary
        // show.
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
            // commitAllowingStateLoss does not throw when the host state has already been saved,
            // unlike a plain commit; the trade-off is that this add can be lost if that saved
            // state is later restored.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            super.show(manager, tag)
        }
    }

    /**
     * Collects the dialog settings in mutable fields; each with* method returns this same Builder
     * through apply, so calls chain, and create() hands the whole Builder to buildDialog.
     */
    class Builder {

        var titleRes = -1
        var contentRes = -1
        var titleStr: String? = null
        var contentStr: String? = null
        var contentImageRes = -1
        var titleGravity = Gravity.CENTER
        var contentGravity = Gravity.START
        var cancelButtonRes = -1
        var cancelButtonStr: String? = null
        var cancelCallback: (() -> Unit)? = null
        var positionButtonRes = -1
        var positionButtonStr: String? = null
        var positiveCallback: (() -> Unit)? = null
        var cancelButtonImageRes = -1
        var positionButtonImageRes = -1

        var bundleExtra: Bundle? = null

        fun withTitleRes(titleRes: Int) = apply { this.titleRes = titleRes }
        fun withContentRes(contentRes: Int) = apply { this.contentRes = contentRes }
        fun withContentStr(contentStr: String) = apply { this.contentStr = contentStr }
        fun withContentGravity(gravity: Int) = apply { this.contentGravity = gravity }
        fun withContentImage(imageRes: Int) = apply { this.contentImageRes = imageRes }

        fun withPositiveCallback(positiveCallback: (() -> Unit)?) =
            apply { this.positiveCallback = positiveCallback }

        fun withPositionButtonRes(textId: Int) = apply { this.positionButtonRes = textId }

        fun withPositionButtonStr(text: String) = apply { this.positionButtonStr = text }

        fun withPositionButtonImage(imgId: Int) = apply { this.positionButtonImageRes = imgId }

        fun withTitleStr(titleStr: String) = apply { this.titleStr = titleStr }

        fun withTitleGravity(gravity: Int) = apply { this.titleGravity = gravity }

        fun withBundleExtra(bundle: Bundle) = apply { this.bundleExtra = bundle }

        fun withCancelButtonRes(textId: Int) = apply { this.cancelButtonRes = textId }
        fun withCancelButtonStr(text: String) = apply { this.cancelButtonStr = text }
        fun withCancelButtonImage(imgId: Int) = apply { this.cancelButtonImageRes = imgId }

        fun withCancelCallback(cancelCallback: (() -> Unit)?) =
            apply { this.cancelCallback = cancelCallback }

        /**
         * Each call builds a new dialog from the Builder's current values, so one Builder can
         * create several dialogs.
         */
        fun create() = buildDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on first creation; the values then come from the
        // arguments written by buildDialog, and requireArguments throws if the dialog was created
        // without arguments.
        if (savedInstanceState == null) {
            requireArguments().let {
                titleRes = it.getInt(TITLE_RES, -1)
                titleStr = it.getString(TITLE_STR, null)
                titleGravity = it.getInt(TITLE_GRAVITY, Gravity.CENTER)
                contentRes = it.getInt(CONTENT_RES, -1)
                contentStr = it.getString(CONTENT_STR, null)
                contentGravity = it.getInt(CONTENT_GRAVITY, Gravity.START)
                cancelButtonRes = it.getInt(CANCEL_BUTTON_RES, -1)
                cancelButtonStr = it.getString(CANCEL_BUTTON_STR, null)
                positionButtonRes = it.getInt(POSITION_BUTTON_RES, -1)
                positionButtonStr = it.getString(POSITION_BUTTON_STR, null)
                contentImageRes = it.getInt(CONTENT_IMAGE, -1)
                cancelButtonImageRes = it.getInt(CANCEL_BUTTON_IMAGE_RES, -1)
                positionButtonImageRes = it.getInt(POSITION_BUTTON_IMAGE_RES, -1)
                bundleExtra = it.getBundle(BUNDLE_EXTRA)
            }
        } else {
            // After recreation the values come from the bundle written by onSaveInstanceState,
            // read with the same keys and the same -1, CENTER and START defaults as the arguments
            // path.
            titleRes = savedInstanceState.getInt(TITLE_RES, -1)
            titleStr = savedInstanceState.getString(TITLE_STR, null)
            contentRes = savedInstanceState.getInt(CONTENT_RES, -1)
            contentStr = savedInstanceState.getString(CONTENT_STR, null)
            titleGravity = savedInstanceState.getInt(TITLE_GRAVITY, Gravity.CENTER)
            contentGravity = savedInstanceState.getInt(CONTENT_GRAVITY, Gravity.START)

            cancelButtonRes = savedInstanceState.getInt(CANCEL_BUTTON_RES, -1)
            cancelButtonStr = savedInstanceState.getString(CANCEL_BUTTON_STR, null)
            positionButtonRes = savedInstanceState.getInt(POSITION_BUTTON_RES, -1)
            positionButtonStr = savedInstanceState.getString(POSITION_BUTTON_STR, null)
            contentImageRes = savedInstanceState.getInt(CONTENT_IMAGE, -1)
            cancelButtonImageRes = savedInstanceState.getInt(CANCEL_BUTTON_IMAGE_RES, -1)
            positionButtonImageRes = savedInstanceState.getInt(POSITION_BUTTON_IMAGE_RES, -1)
            bundleExtra = savedInstanceState.getBundle(BUNDLE_EXTRA)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog wraps the inflated binding, so the whole layout is built here rather than
        // in onCreateView.
        val dialog = Dialog(requireContext())

        val binding = AppAlertDialogBinding.inflate(layoutInflater, null, false)

        // No positive callback gives the cancel-only layout, whether or not a cancel callback
        // exists; positive alone gives the positive-only layout; both callbacks with text for both
        // buttons give the text-button layout, otherwise the image-button layout. Example: both
        // callbacks with only cancelButtonStr set falls to the image buttons.
        if (positiveCallback != null) {
            if (cancelCallback == null) {
                inflatePositiveLayout(binding)
            } else {
                if ((cancelButtonRes != -1 || cancelButtonStr != null) && (positionButtonRes != -1 || positionButtonStr != null)) {
                    inflateCancelPositionTextLayout(binding)
                } else {
                    inflateCancelPositiveLayout(binding)
                }
            }
        } else {
            inflateCancelLayout(binding)
        }

        // With neither a resource id nor a string the title is hidden; the same rule for the
        // content below also stops the content image from being added.
        if (titleRes != -1) {
            binding.titleText.setText(titleRes)
        } else if (titleStr != null) {
            binding.titleText.text = titleStr
        } else {
            binding.titleText.visibility = View.GONE
        }

        if (contentRes != -1) {
            binding.contentText.setText(contentRes)
        } else if (contentStr != null) {
            binding.contentText.text = contentStr
        } else {
            binding.contentText.visibility = View.GONE
        }

        // The image is added only when content text was set above, because the span is laid over
        // that text.
        if (contentImageRes != -1 && binding.contentText.visibility == View.VISIBLE) {
            // !! throws if the id gives no drawable. The bounds are set to the intrinsic size
            // because DynamicDrawableSpan measures the drawable from its bounds, and draw() below
            // centres by the bounds height.
            val drawable = ContextCompat.getDrawable(requireContext(), contentImageRes)!!
            drawable.setBounds(
                0, 0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            val str = SpannableString(binding.contentText.text)
            // The span covers index 0 to 1, so the drawable takes the place of the first character
            // of the content text on screen.
            str.setSpan(
                object : DynamicDrawableSpan() {
                    override fun getDrawable(): Drawable {
                        return drawable
                    }

                    override fun draw(
                        canvas: Canvas, text: CharSequence?,
                        start: Int, end: Int,
                        x: Float,
                        top: Int, y: Int, bottom: Int,
                        paint: Paint
                    ) {
                        // save and restore keep the translation from leaking into the text drawn
                        // after the span.
                        canvas.save()

                        // 图片在行内垂直居中
                        val transY = top + (bottom - top) / 2 - drawable.bounds.height() / 2
                        // Example: top 0, bottom 60 and a drawable 40 high give transY = 0 + 30 -
                        // 20 = 10, leaving 10 px above and below it.
                        canvas.translate(x, transY.toFloat())
                        drawable.draw(canvas)
                        canvas.restore()
                    }
                },
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.contentText.text = str
        }

        // Gravity is applied even when a view is hidden; the defaults are CENTER for the title and
        // START for the content.
        binding.titleText.gravity = titleGravity
        binding.contentText.gravity = contentGravity

        dialog.setContentView(binding.root)

        return dialog
    }

    /**
     * Writes every field under the keys that the restore branch of onCreate reads; the two
     * callbacks are not written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(TITLE_STR, titleStr)
        outState.putString(CONTENT_STR, contentStr)
        outState.putInt(TITLE_GRAVITY, titleGravity)
        outState.putInt(CONTENT_GRAVITY, contentGravity)
        outState.putInt(TITLE_RES, titleRes)
        outState.putInt(CONTENT_RES, contentRes)

        outState.putInt(CANCEL_BUTTON_RES, cancelButtonRes)
        outState.putString(CANCEL_BUTTON_STR, cancelButtonStr)
        outState.putInt(POSITION_BUTTON_RES, positionButtonRes)
        outState.putString(POSITION_BUTTON_STR, positionButtonStr)
        outState.putInt(CONTENT_IMAGE, contentImageRes)
        outState.putInt(CANCEL_BUTTON_IMAGE_RES, cancelButtonImageRes)
        outState.putInt(POSITION_BUTTON_IMAGE_RES, positionButtonImageRes)

        outState.putBundle(BUNDLE_EXTRA, bundleExtra)
    }

    /**
     * The same keys serve both the arguments bundle and the saved-state bundle, so both branches
     * of onCreate read them with identical calls.
     */
    companion object {
        private const val TITLE_RES = "title_res"
        private const val CONTENT_RES = "content_res"
        private const val TITLE_STR = "title_str"
        private const val CONTENT_STR = "content_str"
        private const val TITLE_GRAVITY = "title_gravity"
        private const val CONTENT_GRAVITY = "content_gravity"
        private const val CANCEL_BUTTON_RES = "cancel_button_res"
        private const val CANCEL_BUTTON_STR = "cancel_button_str"
        private const val POSITION_BUTTON_RES = "position_button_res"
        private const val POSITION_BUTTON_STR = "position_button_str"
        private const val CANCEL_BUTTON_IMAGE_RES = "cancel_button_image_res"
        private const val POSITION_BUTTON_IMAGE_RES = "position_button_image_res"
        private const val CONTENT_IMAGE = "content_image"
        private const val BUNDLE_EXTRA = "bundle_extra"

        @JvmStatic
        private fun buildDialog(builder: Builder): CommonAlertDialog {
            val dialog = CommonAlertDialog()
            val bundle = Bundle()
            bundle.putInt(TITLE_RES, builder.titleRes)
            bundle.putInt(CONTENT_RES, builder.contentRes)
            bundle.putString(TITLE_STR, builder.titleStr)
            bundle.putString(CONTENT_STR, builder.contentStr)
            bundle.putInt(TITLE_GRAVITY, builder.titleGravity)
            bundle.putInt(CONTENT_GRAVITY, builder.contentGravity)

            bundle.putInt(CANCEL_BUTTON_RES, builder.cancelButtonRes)
            bundle.putString(CANCEL_BUTTON_STR, builder.cancelButtonStr)
            bundle.putInt(POSITION_BUTTON_RES, builder.positionButtonRes)
            bundle.putString(POSITION_BUTTON_STR, builder.positionButtonStr)
            bundle.putInt(CONTENT_IMAGE, builder.contentImageRes)
            bundle.putInt(POSITION_BUTTON_IMAGE_RES, builder.positionButtonImageRes)
            bundle.putInt(CANCEL_BUTTON_IMAGE_RES, builder.cancelButtonImageRes)

            bundle.putBundle(BUNDLE_EXTRA, builder.bundleExtra)

            dialog.setCancelCallback(builder.cancelCallback)
            dialog.setPositiveCallback(builder.positiveCallback)

            dialog.arguments = bundle
            return dialog
        }
    }
}
