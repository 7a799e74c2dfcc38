/*
 * Shows a dialog that the user cannot dismiss from outside, with a progress bar, while an APK is
 * downloaded from a URL passed in the fragment arguments. newInstance stores the URL, onCreate
 * reads it back and dismisses when it is absent, and onViewCreated hands it to the presenter
 * together with a main-looper handler. That handler turns message codes into progress-bar updates,
 * or into a listener callback followed by dismissal. The cancel button asks the presenter to
 * cancel and then dismisses. The caller sets the listeners, and onDestroy clears them.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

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
import androidx.annotation.Nullable
import com.lornenex.pro.dvr.vantrue.databinding.DialogDownloadProgressBinding
import com.lornenex.pro.dvr.vantrue.mvp.about.ApkDownloadPresenter
import com.lornenex.pro.dvr.vantrue.mvp.about.ApkDownloadView
import com.lordenor.lib.mvp.MvpDialogFragment
import java.lang.ref.WeakReference

/**
 * 下载apk进度条弹窗
 */
class ApkDownloadDialogFrag : MvpDialogFragment<ApkDownloadView, ApkDownloadPresenter>(),
    ApkDownloadView {
    private lateinit var binding: DialogDownloadProgressBinding
    private var downloadListener: DownloadListener? = null
    private var cancelListener: CancelListener? = null
    private var errorListener: ErrorListener? = null
    private var apkUrl: String? = null
    private var handler: Handler? = null

    fun getDownloadListener(): DownloadListener? = downloadListener

    fun getCancelListener(): CancelListener? = cancelListener

    fun getErrorListener(): ErrorListener? = errorListener

    fun setDownloadListener(listener: DownloadListener?) {
        downloadListener = listener
    }

    fun setCancelListener(listener: CancelListener?) {
        cancelListener = listener
    }

    fun setErrorListener(listener: ErrorListener?) {
        errorListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URL is written by Factory.createInstance under ARG_APK_URL, so a fragment built with
        // the bare constructor has no URL and closes at once.
        apkUrl = arguments?.getString(ARG_APK_URL)
        if (apkUrl == null) {
            dismiss()
        }
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Cancelability and the transparent background are set here and again in onStart, where
        // the window also gets its final size.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        // Inflated with no parent, so the root's layout params are dropped; the window size
        // applied in onStart decides the dialog's size.
        binding = DialogDownloadProgressBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, a handler message that still finds the fragment through its weak reference
        // updates or dismisses it but triggers no callback.
        downloadListener = null
        cancelListener = null
        errorListener = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false) // 设置外部不可取消
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 1. 计算宽度(屏幕短边的80%)
        val displayMetrics = resources.displayMetrics
        val shortSide = minOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // Example: a 1080×2340 screen gives short side 1080, width 864, and height 864 × 0.617 =
        // 533 after truncation.
        val width = (shortSide * 0.8).toInt()

        // 2. 根据宽度计算高度(宽度的0.617倍)
        val height = (width * 0.617).toInt()

        // 3. 应用尺寸
        dialog?.window?.let {
            it.setLayout(width, height)
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogBtnCancel.setOnClickListener {
            onCancelClicked(it)
        }
        // The download starts only once the binding exists, because the handler writes to
        // binding.downloadProgressBar when progress arrives.
        apkUrl?.let {
            presenter.startDownload(it, getOrCreateHandler())
        }
    }

    override fun createPresenter(): ApkDownloadPresenter {
        return ApkDownloadPresenter(requireContext())
    }

    override fun showLoading(resId: Int, cancelable: Boolean, progress: Int) {

    }

    override fun hideLoading(resId: Int, cancelable: Boolean) {

    }

    override fun showError(errorCode: Int, message: String?, throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    fun getOrCreateHandler(): Handler {
        // Locks on the class object, so all instances share one lock; each fragment creates its
        // handler once and reuses it on later calls.
        synchronized(ApkDownloadDialogFrag::class.java) {
            if (handler == null) {
                handler = HandlerHolder.FragmentHandler(this)
            }
            return handler!!
        }
    }

    private fun onCancelClicked(view: View) {
        // The cancel listener is not called here; it fires only when a code 4 message reaches the
        // handler.
        presenter.cancelDownload()
        dismiss()
    }

    object HandlerHolder {
        class FragmentHandler(fragment: ApkDownloadDialogFrag) : Handler(Looper.getMainLooper()) {
            /**
             * A weak reference keeps queued messages from holding the fragment; once it is
             * collected, handleMessage returns without acting.
             */
            private val fragmentRef: WeakReference<ApkDownloadDialogFrag> = WeakReference(fragment)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val fragment = fragmentRef.get() ?: return

                when (msg.what) {
                    // 下载进度
                    1 -> {
                        // Progress is read from arg2; arg1 is not used.
                        fragment.binding.downloadProgressBar.progress = msg.arg2
                    }
                    // 下载完成
                    2 -> {
                        fragment.downloadListener?.onDownloadComplete()
                        fragment.dismiss()
                    }
                    // 下载出错
                    3 -> {
                        fragment.errorListener?.onError()
                        fragment.dismiss()
                    }
                    // 下载取消
                    4 -> {
                        fragment.cancelListener?.onDownloadCancelled()
                        fragment.dismiss()
                    }

                }
            }
        }
    }

    interface DownloadListener {
        fun onDownloadComplete()
    }

    interface CancelListener {
        fun onDownloadCancelled()
    }

    interface ErrorListener {
        fun onError()
    }

    companion object {
        const val TAG: String = "MediaDownloadDialogFrag"
        const val ARG_APK_URL: String = "apk_url"
        private val factory: Factory = Factory()

        @JvmStatic
        fun newInstance(url: String): ApkDownloadDialogFrag {
            return factory.createInstance(url)
        }
    }

    internal class Factory {
        fun createInstance(url: String): ApkDownloadDialogFrag {
            val args = Bundle()
            args.putString(ARG_APK_URL, url)
            val fragment = ApkDownloadDialogFrag()
            fragment.arguments = args
            return fragment
        }
    }

}
