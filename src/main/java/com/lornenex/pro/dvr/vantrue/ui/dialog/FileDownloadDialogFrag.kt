/*
 * Shows the progress of a download that a bound service carries out. onViewCreated binds the
 * service, onServiceConnected registers the binder callback and then starts the queue, and each
 * callback method posts its update to the main thread, where the count text and progress bar
 * change. Completion, error and the cancel button all go through finish, which lets only the first
 * of them run a listener action and dismiss. onDestroy unregisters the callback and unbinds only
 * if the bind succeeded.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lornenex.app.lib.device.aidl.IDownloadCallback
import com.lornenex.app.lib.device.aidl.IDownloadService
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.service.DownloadFileService
import com.lornenex.pro.dvr.vantrue.databinding.DialogDownloadProgressBinding

/**
 * Progress of the files the album marked for download. It binds DownloadFileService, which runs
 * in its own process, starts the queue and shows the file count and the current file's progress.
 * Exactly one of the listener's actions runs when the dialog closes.
 */
class FileDownloadDialogFrag : DialogFragment() {

    /**
     * Set in onCreateView. The callback is registered only after binding the service in
     * onViewCreated, so every posted update finds it set.
     */
    private lateinit var binding: DialogDownloadProgressBinding
    /**
     * Filled through setDownloadListener. finish reads its fields when the posted runnable runs,
     * so actions set before the first terminal event take effect.
     */
    private val downloadListener = DownloadListener()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var downloadService: IDownloadService? = null
    /**
     * True only when bindService reported success, so onDestroy never unbinds a connection that
     * was not made.
     */
    private var bound = false
    /**
     * Latches on the first terminal event, so a late error after a cancel or completion neither
     * runs a second action nor dismisses twice.
     */
    private var finished = false

    /**
     * Runs the block with the listener as receiver, e.g. setDownloadListener { onDownloadSuccess {
     * ... } }. Each call replaces only the actions it names, and an action left unset makes finish
     * just dismiss.
     */
    fun setDownloadListener(init: DownloadListener.() -> Unit) {
        downloadListener.init()
    }

    /**
     * Service callbacks come on binder threads, so each is moved to the main thread.
     */
    private val downloadCallback = object : IDownloadCallback.Stub() {
        override fun onDownloadedCount(count: Int, total: Int) {
            // E.g. 3 of 10 files done shows "3/10".
            mainHandler.post { binding.downloadProgressText.text = "$count/$total" }
        }

        override fun onDownloadProgress(info: DeviceFileInfo?) {
            // A null info is dropped. The bar's value is read against the maximum from
            // onMaxProgress.
            mainHandler.post { info?.let { binding.downloadProgressBar.progress = it.downloadedProgress.toInt() } }
        }

        override fun onMaxProgress(max: Int) {
            mainHandler.post { binding.downloadProgressBar.max = max }
        }

        override fun onDownloadComplete() {
            mainHandler.post { finish(downloadListener.success) }
        }

        override fun onDownloadError(msg: String?, info: DeviceFileInfo?) {
            // msg and info are not shown; every error takes the same fail path.
            mainHandler.post { finish(downloadListener.fail) }
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            downloadService = IDownloadService.Stub.asInterface(service)
            // Registered before startDownload so that no early progress or completion event is
            // missed.
            downloadService?.registerCallback(downloadCallback)
            downloadService?.startDownload()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the reference is dropped, so onDestroy does not call into a service that is
            // gone; the dialog itself is left as it is.
            downloadService = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets the layout's own shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside touches cannot close it; only the cancel button or a terminal event
        // does.
        isCancelable = false
        binding = DialogDownloadProgressBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is 80% of the screen's short side, height 0.617 of the width, as the other
        // progress dialogs.
        val metrics = resources.displayMetrics
        // Uses the short side so the size is the same in both orientations, e.g. 1080x2340 gives
        // width 864 and height 533.
        val width = (minOf(metrics.widthPixels, metrics.heightPixels) * 0.8).toInt()
        dialog?.window?.let {
            it.setLayout(width, (width * 0.617).toInt())
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogBtnCancel.setOnClickListener {
            // The service is told to stop before finish records the cancel, so an error reported
            // for the stopped download finds finished already set.
            downloadService?.stopDownload()
            finish(downloadListener.cancel)
        }
        // BIND_AUTO_CREATE creates the service if it is not running. The result is kept for the
        // unbind in onDestroy.
        bound = requireContext().bindService(
            Intent(requireContext(), DownloadFileService::class.java),
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun finish(action: (() -> Unit)?) {
        if (finished) return
        finished = true
        action?.invoke()
        // The dismiss is skipped once the fragment is detached. dismissAllowingStateLoss lets a
        // posted event close the dialog after its state has been saved.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is dropped before unbinding, so the service does not keep calling into a
        // destroyed fragment.
        downloadService?.unregisterCallback(downloadCallback)
        if (bound) {
            requireContext().unbindService(connection)
            bound = false
        }
        downloadService = null
    }

    /**
     * Holds the three end actions; internal so only finish and the setters below reach them.
     */
    class DownloadListener {
        internal var success: (() -> Unit)? = null
        internal var fail: (() -> Unit)? = null
        internal var cancel: (() -> Unit)? = null

        fun onDownloadSuccess(action: () -> Unit) {
            success = action
        }

        fun onDownloadFail(action: () -> Unit) {
            fail = action
        }

        fun onDownloadCancel(action: () -> Unit) {
            cancel = action
        }
    }
}
