/*
 * Shows a fixed-size alert that the user cannot dismiss from outside. Its message comes from a
 * string resource or a literal string in the arguments. The cancel and confirm buttons appear only
 * when a matching listener or a restore flag is present. Factory methods put the message in the
 * arguments, onCreate reads it, and onViewCreated writes it to the title view and sets up the
 * buttons. On save, the resource id and which listeners existed are stored, and
 * onViewStateRestored uses them to reapply the title and the button visibility. show adds the
 * fragment with a commit that tolerates state loss, and falls back to the standard show if
 * reflection fails.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lornenex.pro.dvr.vantrue.databinding.DialogAppAlertBinding

class AppAlertDialog : DialogFragment() {

    /**
     * -1 means no resource was given; onViewCreated and onViewStateRestored skip setText in that
     * case.
     */
    private var contentRes = -1
    private var contentStr: String? = null

    private var cancelListener: CancelListener? = null
    private var confirmListener: ConfirmListener? = null
    private lateinit var binding: DialogAppAlertBinding

    fun setOnCancelListener(onCancelListener: CancelListener) {
        this.cancelListener = onCancelListener
    }

    fun setOnConfirmListener(onPositiveListener: ConfirmListener) {
        this.confirmListener = onPositiveListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contentRes = it.getInt(KEY_CONTENT_RES, contentRes)
            contentStr = it.getString(KEY_CONTENT_STR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAppAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the resource id is saved here; contentStr is not, but it stays in the arguments
        // that onCreate reads again.
        outState.putInt("content", contentRes)
        // Listeners cannot go into a Bundle, so only their presence is kept, for updateButtons to
        // show the buttons after recreation.
        outState.putBoolean("button_cancel", cancelListener != null)
        outState.putBoolean("button_ok", confirmListener != null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false) // 设置外部不可取消
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 1. 计算宽度(屏幕短边的80%)
        val displayMetrics = resources.displayMetrics
        val shortSide = minOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // Example: a short side of 1080 gives width 864 and height 864 × 0.517 = 446 after
        // truncation.
        val width = (shortSide * 0.8).toInt()

        // 2. 根据宽度计算高度(宽度的0.517倍)
        val height = (width * 0.517).toInt()

        // 3. 应用尺寸
        dialog?.window?.let {
            it.setLayout(width, height)
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (this.contentRes != -1) {
            binding.tvAlertTitle.setText(this.contentRes)
        }
        // Checked after the resource, so the literal string wins if both arguments are present.
        if (contentStr != null) {
            binding.tvAlertTitle.text = contentStr
        }
        updateButtons()
    }

    /**
     * A button shows when its listener is set or its flag is true; with a flag but no listener, a
     * click only dismisses, since the listener call is null-safe.
     */
    fun updateButtons(showCancel: Boolean = false, showConfirm: Boolean = false) {
        if (cancelListener != null || showCancel) {
            binding.dialogBtnCancel.visibility = View.VISIBLE
            binding.dialogBtnCancel.setOnClickListener { view -> onCancelClicked(view) }
        } else {
            binding.dialogBtnCancel.visibility = View.GONE
        }
        if (confirmListener != null || showConfirm) {
            binding.dialogBtnOk.visibility = View.VISIBLE
            binding.dialogBtnOk.setOnClickListener { view -> onConfirmClicked(view) }
        } else {
            binding.dialogBtnOk.visibility = View.GONE
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null state means a first creation, where onViewCreated has already set the title and
        // the buttons.
        if (savedInstanceState == null) {
            return
        }

        this.contentRes = savedInstanceState.getInt("content", contentRes)
        if (this.contentRes != -1) {
            binding.tvAlertTitle.setText(this.contentRes)
        }

        // The saved flags keep the buttons whose listeners existed before recreation visible even
        // when those listener fields are now null.
        updateButtons(
            savedInstanceState.getBoolean("button_cancel", false),
            savedInstanceState.getBoolean("button_ok", false)
        )

    }

    private fun onCancelClicked(view: View) {
        cancelListener?.onAlertCancel()
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        confirmListener?.onConfirm()
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // 通过反射设置 DialogFragment 的显示状态，并允许状态丢失地提交事务
            var field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.setAccessible(true)
            field.set(this, false)
            field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.setAccessible(true)
            field.set(this, true)

            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {

            // Any failure in the reflection or the transaction falls back to super.show with the
            // same manager and tag.
            Log.e("LoadingDialog", "AppAlertDialog show: ${e.message}")
            super.show(manager, tag)
        }
    }

    companion object {
        const val KEY_CONTENT_RES = "content_res"
        const val KEY_CONTENT_STR = "content_str"

        private val FACTORY = Factory()

        @JvmStatic
        fun newInstanceWithRes(contentRes: Int): AppAlertDialog {
            return FACTORY.createWithResId(contentRes)
        }

        @JvmStatic
        fun newInstanceWithText(contentStr: String): AppAlertDialog {
            return FACTORY.createWithText(contentStr)
        }
    }

    private class Factory {
        fun createWithResId(contentRes: Int): AppAlertDialog {
            val args = Bundle()
            args.putInt(KEY_CONTENT_RES, contentRes)
            val fragment = AppAlertDialog()
            fragment.arguments = args
            return fragment
        }

        fun createWithText(contentStr: String): AppAlertDialog {
            val args = Bundle()
            args.putString(KEY_CONTENT_STR, contentStr)
            val fragment = AppAlertDialog()
            fragment.arguments = args
            return fragment
        }
    }

    interface CancelListener {
        fun onAlertCancel()
    }

    interface ConfirmListener {
        fun onConfirm()
    }

}
