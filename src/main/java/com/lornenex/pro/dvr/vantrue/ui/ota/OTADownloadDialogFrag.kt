/*
 * Shows a centered, non-cancelable progress dialog for a download that DownloadPresenter drives.
 * Once the view exists, the presenter gets a main-looper ProgressHandler. The message's what code
 * picks the update: progress bar, task count, net speed or a final outcome. Final outcomes and the
 * cancel button dismiss the dialog and report to the optional DownloadListener, which is cleared
 * in onDestroy. The handler reaches the fragment through a SoftReference and ignores messages once
 * the reference has been cleared.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.databinding.DialogOtaDownloadProgressBinding
import com.lordenor.lib.mvp.MvpDialogFragment
import com.lornenex.pro.dvr.vantrue.mvp.ota.NetSpeedFormatter
import com.lornenex.pro.dvr.vantrue.mvp.ota.DownloadPresenter
import com.lornenex.pro.dvr.vantrue.mvp.ota.DownloadView
import java.lang.ref.SoftReference

internal class OTADownloadDialogFrag : MvpDialogFragment<DownloadView, DownloadPresenter>(), DownloadView {

    /**
     * Created on first use, which is the bindHandler call in onViewCreated, so the presenter and
     * the fragment share one handler.
     */
    private val handler: ProgressHandler by lazy { ProgressHandler(this) }
    /**
     * Set by the caller after newInstance. Every callback is null-safe, so with no listener the
     * outcomes are simply not reported.
     */
    var listener: DownloadListener? = null
    /**
     * Assigned in onCreateView. The handler reads it, so it must be set before the first message
     * is handled, and handing the handler over in onViewCreated ensures that.
     */
    lateinit var dialogBinding: DialogOtaDownloadProgressBinding

    companion object {
        @JvmStatic
        fun newInstance(): OTADownloadDialogFrag {
            // The Bundle is empty. This fragment reads no arguments.
            val args = Bundle()
            val fragment = OTADownloadDialogFrag()
            fragment.arguments = args

            return fragment
        }

        /**
         * Bound to the main looper, so its handleMessage can touch views whatever thread sends the
         * messages.
         */
        class ProgressHandler(frag: OTADownloadDialogFrag) : Handler(Looper.getMainLooper()) {
            private val fragRef: SoftReference<OTADownloadDialogFrag> by lazy { SoftReference(frag) }

            @SuppressLint("SetTextI18n")
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                // A cleared reference turns every message into a no-op.
                val frag = fragRef.get() ?: return
                when (msg.what) {
                    1 -> {
                        // Only arg2 carries the progress value. arg1 is not read.
                        frag.dialogBinding.downloadProgressBar.progress = msg.arg2
                    }
                    2 -> {
                        msg.data.run {
                            // A task has finished. With 3 of 3 done, the dialog closes and reports
                            // completion. With 2 of 3 done, the bar resets to 0 for the next task.
                            // Bundle.getInt returns 0 for a missing key, so a bundle with neither
                            // key counts as complete.
                            if (getInt("completed_task") == getInt("total_task")) {
                                frag.dismiss()
                                frag.listener?.onDownloadComplete()
                            } else {
                                frag.dialogBinding.downloadProgressBar.progress = 0
                            }
                        }
                    }
                    3 -> {
                        // Reports failure through the default isUserCancel = false.
                        frag.dismiss()
                        frag.listener?.onDownloadFail()
                    }
                    4 -> {
                        frag.dismiss()
                        frag.listener?.onDownloadDismissed()
                    }
                    5 -> {
                        msg.data.run {
                            val taskNum = getInt("total_task")
                            val completedNum = getInt("completed_task")
                            // For example, 1 completed of 3 shows "1/3".
                            frag.dialogBinding.tvDownloadTaskNum.text = "$completedNum/$taskNum"
                        }
                    }
                    7 -> {
                        // A string in obj is shown as is. Without obj, a formatted zero speed
                        // followed by "/S" is shown.
                        val speedStr = msg.obj?.toString() ?: run {
                            NetSpeedFormatter.format(0L) + "/S"
                        }
                        frag.dialogBinding.tvNetSpeed.text = speedStr
                    }
                }
            }
        }
    }

    override fun createPresenter(): DownloadPresenter {
        return DownloadPresenter(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment has already built its dialog by the time onCreateView runs, and the
        // dialog is made transparent so only the inflated layout shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        // There is no parent here. The window size is applied later, in onStart.
        dialogBinding = DialogOtaDownloadProgressBinding.inflate(inflater, null, false)
        dialogBinding.run {
            dialogBtnCancel.setOnClickListener {
                onDownloadButtonClick()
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
        // Uses 80% of the shorter screen side, with the height at 0.617 of that. For example,
        // 1080x2400 gives a width of 864 and a height of 533.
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
        // Handing the handler over only here ensures that dialogBinding exists before any message
        // is handled.
        presenter.bindHandler(handler)
    }

    /**
     * Called by the presenter. It is reported as a failure with isUserCancel = true, unlike the
     * button path, which reports onDownloadDismissed.
     */
    override fun onDownloadCancelled() {
        dismiss()
        listener?.onDownloadFail(true)
    }

    override fun showLoading(loadingType: Int, cancelable: Boolean, msgRes: Int) {
    }

    override fun hideLoading(loadingType: Int, cancelable: Boolean) {
    }

    override fun showError(code: Int, message: String?, throwable: Throwable?) {
    }

    /**
     * Stops the download first, then notifies and closes the dialog, so the listener learns of it
     * before the dialog goes away.
     */
    private fun onDownloadButtonClick() {
        presenter.cancelDownload()
        listener?.onDownloadDismissed()
        dismiss()
    }

    interface DownloadListener {
        fun onDownloadDismissed()
        fun onDownloadComplete()
        /**
         * isUserCancel defaults to false. Only onDownloadCancelled passes true.
         */
        fun onDownloadFail(isUserCancel: Boolean = false)
    }

}
