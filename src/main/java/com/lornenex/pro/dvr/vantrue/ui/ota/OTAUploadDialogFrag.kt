/*
 * Shows a centered, non-cancelable progress dialog for an upload run by UploadPresenter.
 * onViewCreated starts the upload, passing a main-looper ProgressHandler and the isDashcam flag
 * read from the arguments. The handler moves the progress bar and a done/total counter.
 * Completion, cancellation and errors arrive through the UploadView callbacks, which dismiss the
 * dialog and tell the optional UploadListener. Errors are mapped by exception type to an
 * UploadErrorCode.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.bean.UploadErrorCode
import com.lornenex.pro.dvr.vantrue.crash.FileVerifyException
import com.lornenex.pro.dvr.vantrue.crash.ReStartDeviceException
import com.lornenex.pro.dvr.vantrue.databinding.DialogOtaUploadProgressBinding
import com.lordenor.lib.mvp.MvpDialogFragment
import com.lornenex.pro.dvr.vantrue.mvp.ota.UploadPresenter
import com.lornenex.pro.dvr.vantrue.mvp.ota.UploadView
import java.lang.ref.SoftReference

internal class OTAUploadDialogFrag : MvpDialogFragment<UploadView, UploadPresenter>(), UploadView {

    companion object {
        private const val TAG = "OTAUploadDialogFrag"

        @JvmStatic
        fun newInstance(isDashcam: Boolean): OTAUploadDialogFrag {
            val args = Bundle()
            // Stored under extra_dashcam and read back in onCreate.
            args.putBoolean("extra_dashcam", isDashcam)
            val fragment = OTAUploadDialogFrag()
            fragment.arguments = args

            return fragment
        }

        class ProgressHandler(frag: OTAUploadDialogFrag) : Handler(Looper.getMainLooper()) {
            private val fragRef: SoftReference<OTAUploadDialogFrag> by lazy { SoftReference(frag) }

            /**
             * Counts the code 6 messages this handler has received. Nothing resets it, so it spans
             * the handler's whole life.
             */
            private var uploadedCount = 0

            @SuppressLint("SetTextI18n")
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                val frag = fragRef.get() ?: return
                when (msg.what) {
                    // One file is done. The counter goes up, the bar resets, and arg1 supplies the
                    // total, so a third message with arg1 = 5 shows "3/5".
                    6 -> {
                        uploadedCount++
                        frag.dialogBinding.uploadProgressBar.progress = 0
                        frag.dialogBinding.tvUploadTaskNum.text = "$uploadedCount/${msg.arg1}"
                    }
                    99 -> {
                        // Only arg2 carries the progress value.
                        frag.dialogBinding.uploadProgressBar.progress = msg.arg2
                    }
                }
            }
        }
    }

    private val handler: ProgressHandler by lazy { ProgressHandler(this) }
    var listener: UploadListener? = null
    lateinit var dialogBinding: DialogOtaUploadProgressBinding
    /**
     * Stays true when there are no arguments or the key is missing.
     */
    var isDashcam: Boolean = true

    override fun createPresenter(): UploadPresenter {
        return UploadPresenter(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDashcam = arguments?.getBoolean("extra_dashcam", true) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        dialogBinding = DialogOtaUploadProgressBinding.inflate(inflater, null, false)
        dialogBinding.run {
            dialogBtnCancel.setOnClickListener {
                onUploadCancelClick()
            }
        }

        return dialogBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onStart() {
        super.onStart()

        // 设置 dialog 不可以触摸边界消失
        dialog?.run {
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // 设置对话框的宽度，使用屏幕较短边的 80%
        val displayMetrics = resources.displayMetrics
        val desiredWidth =
            (displayMetrics.widthPixels.coerceAtMost(displayMetrics.heightPixels) * 0.8).toInt()
        val desiredHeight = (desiredWidth * 0.617).toInt()

        // 设置窗口属性
        dialog?.window?.run {
            setLayout(desiredWidth, desiredHeight)
            setGravity(Gravity.CENTER) // 居中显示
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The upload starts only after the view exists, so dialogBinding is set before the handler
        // touches it.
        presenter.startUpload(handler, isDashcam)
    }

    override fun onUploadComplete() {
        dismiss()
        listener?.onUploadComplete()
    }

    override fun showLoading(loadingType: Int, cancelable: Boolean, msgRes: Int) {
    }

    override fun hideLoading(loadingType: Int, cancelable: Boolean) {
    }

    /**
     * Closes the dialog and maps the throwable to a code. ReStartDeviceException gives
     * ERROR_RESTART and FileVerifyException gives ERROR_FILE_VERIFY. Anything else, null included,
     * gives ERROR_UPLOAD.
     */
    override fun showError(code: Int, message: String?, throwable: Throwable?) {
        Log.e(TAG, "showError: ")
        throwable?.printStackTrace()
        dismiss()
        when (throwable) {
            is ReStartDeviceException -> {
                listener?.onUploadError(UploadErrorCode.ERROR_RESTART)
            }
            is FileVerifyException -> {
                listener?.onUploadError(UploadErrorCode.ERROR_FILE_VERIFY)
            }
            else -> {
                listener?.onUploadError(UploadErrorCode.ERROR_UPLOAD)
            }
        }
    }

    override fun onUploadCancelled() {
        dismiss()
        // Drops pending progress (code 99) messages so the bar is not moved after cancelling.
        // Queued code 6 messages are left in place.
        handler.removeMessages(99)
        listener?.onUploadCancelled()
        Log.d(TAG, "onCreateView: dismiss")
    }

    /**
     * Only asks the presenter to cancel. The dialog closes when the presenter calls
     * onUploadCancelled.
     */
    private fun onUploadCancelClick() {
        presenter.cancelUpload()
    }

    interface UploadListener {
        fun onUploadError(errorCode: UploadErrorCode)
        fun onUploadComplete()
        fun onUploadCancelled()
    }

}
