/*
 * Shows a small dialog with a spinning progress icon. When the caller reports success, failure or
 * cancellation, it swaps in a result text and icon, then fires the matching LoadingCallback
 * method. The string resource IDs arrive through the arguments Bundle built by newInstance and are
 * read back in onCreate. onViewCreated starts an endless rotation, and onStart records when the
 * dialog became visible. succeedLoading, failLoading and cancelLoading set state and go through
 * cancelAnimation, which keeps the spinner up for at least 600 ms after onStart before cancelling
 * it; the animation's end then leads to closeDialogCallback, which updates the view, waits, and
 * reports the final state.
 */
package com.lornenex.pro.dvr.vantrue.ui.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.lornenex.pro.dvr.vantrue.databinding.DialogLoadingBinding
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.LoadingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.BarHide

/**
 * Listens to its own animation, so that cancelling the spinner leads into closeDialogCallback.
 */
class LoadingDialog : DialogFragment(), Animation.AnimationListener {

    private lateinit var loadingBinding: DialogLoadingBinding
    private var rotateAnimation: RotateAnimation? = null
    /**
     * A value of -1 means no string: no title while loading, and no text swap for the success or
     * failure result.
     */
    private var loadingRes = -1
    private var successRes = -1
    private var failedRes = -1
    private var callback: LoadingCallback? = null
    /**
     * Set in onStart and reset in onDestroy; -1 tells cancelAnimation that the dialog has not
     * started yet.
     */
    private var shownAtMillis = -1L
    /**
     * Lets a waiting cancelAnimation loop stop once the fragment is destroyed, since its coroutine
     * scope is not tied to the fragment.
     */
    private var destroyed = false
    /**
     * The outcome reported to the callback; it stays failure unless a setter or finish method
     * changes it first.
     */
    private var state = STATE_FAILED
    /**
     * Only used as the wait after the result is shown in the failure state; the success and
     * cancelled waits stay at 600 ms.
     */
    private var minDisplayTime = 600L

    companion object {
        const val TAG = "LoadingDialog"
        const val ARG_LOADING_RES = "loading_res"
        const val ARG_SUCCESS_RES = "success_res"
        const val ARG_FAILED_RES = "failed_res"

        // 对话框状态
        const val STATE_SUCCESS = 0
        const val STATE_FAILED = 1
        const val STATE_CANCELLED = 2

        @JvmStatic
        fun newInstance(
            @StringRes loadingRes: Int,
            @StringRes successRes: Int,
            @StringRes failedRes: Int,
        ): LoadingDialog {
            // Kept in the arguments Bundle, which the fragment framework restores on recreation;
            // onCreate reads the values back, and missing keys keep -1.
            val args = Bundle().apply {
                putInt(ARG_LOADING_RES, loadingRes)
                putInt(ARG_SUCCESS_RES, successRes)
                putInt(ARG_FAILED_RES, failedRes)
            }
            return LoadingDialog().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            loadingRes = args.getInt(ARG_LOADING_RES, loadingRes)
            successRes = args.getInt(ARG_SUCCESS_RES, successRes)
            failedRes = args.getInt(ARG_FAILED_RES, failedRes)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        loadingBinding =
            DialogLoadingBinding.inflate(inflater, container, false)
        return loadingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 是否有提示文字
        if (loadingRes == -1) {
            // Without a loading text the panel background is transparent, so only the spinner
            // shows.
            loadingBinding.run {
                tvLoadingTitle.visibility = View.GONE
                dialogParent.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            loadingBinding.run {
                tvLoadingTitle.setText(loadingRes)
                tvLoadingTitle.visibility = View.VISIBLE
                dialogParent.setBackgroundResource(R.drawable.dialog_background)
            }
        }
        // 动画
        val pivotXType = Animation.RELATIVE_TO_SELF
        val pivotYType = Animation.RELATIVE_TO_SELF
        val pivotXValue = 0.5f
        val pivotYValue = 0.5f
        // Turns fully around the view's own centre; with a linear interpolator and repeatCount -1
        // (infinite) it spins at constant speed, one turn per 1300 ms, until cancelled.
        rotateAnimation = RotateAnimation(
            0f, 360f, pivotXType,
            pivotXValue, pivotYType, pivotYValue
        )
        val lin = LinearInterpolator()
        // 设置插值器
        rotateAnimation?.interpolator = lin
        // 设置重复次数
        rotateAnimation?.repeatCount = -1
        // 设置动画持续时间
        rotateAnimation?.duration = 1300
        // 开始旋转
        loadingBinding.ivLoading.startAnimation(rotateAnimation)
        // Registered after starting; only onAnimationEnd does any work, and it fires later, when
        // cancelAnimation cancels the rotation.
        rotateAnimation?.setAnimationListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Sets the cancelled state before cancelLoading, which sets it again and runs the same
        // close path.
        state = STATE_CANCELLED
        cancelLoading()
    }

    fun setCallback(callback: LoadingCallback) {
        this.callback = callback
    }

    /**
     * 设置结束时状态
     */
    fun setState(state: Int) {
        this.state = state
    }

    /**
     * 设置最小显示时间
     */
    fun setMinDisplayTime(time: Long) {
        this.minDisplayTime = time
    }

    /**
     * 停止加载，并播放成功动画
     */
    fun succeedLoading() {
        state = STATE_SUCCESS
        cancelAnimation()
    }

    /**
     * 停止加载，并播放失败动画
     */
    fun failLoading() {
        state = STATE_FAILED
        cancelAnimation()
    }

    /**
     * 停止加载，并以取消状态结束
     */
    fun cancelLoading() {
        state = STATE_CANCELLED
        cancelAnimation()
    }

    private fun cancelAnimation() {
        // Runs off the main thread so the waits do not block the UI; only the final step switches
        // to Main to touch the animation.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // 防止onStart还没执行,抢占了onAnimationEnd的时间导致shownAtMillis不准
            while (shownAtMillis == -1L) {
                // Checks every 10 ms until onStart has set shownAtMillis, and returns without
                // closing if the dialog is destroyed first.
                if (destroyed) return@launch
                delay(10)
            }
            // Example: shown at 1000 ms and finished at 1250 ms gives an offset of 250, so it
            // waits 350 ms and cancels at 1600 ms; an offset of 600 or more skips the wait.
            val offset: Long = System.currentTimeMillis() - shownAtMillis
            // 如果没到达600毫秒，则运行到600毫秒再关闭动画
            if (offset < 600L && shownAtMillis != -1L) {
                delay(600 - offset)
            }
            withContext(Dispatchers.Main) {
                // If onViewCreated never built the animation, no end event will come, so the close
                // path is called directly.
                if (null == rotateAnimation) {
                    closeDialogCallback()
                } else {
                    // Cancelling ends the rotation, which reaches onAnimationEnd and then
                    // closeDialogCallback.
                    rotateAnimation?.cancel()
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        closeDialogCallback()
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    /**
     * 执行callback回调
     */
    private fun closeDialogCallback() {
        // The wait between showing the result and firing the callback: 600 ms for success and
        // cancelled, minDisplayTime for failure.
        var delayMillis = 600L
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // The text and icon change only when at least one result string was given; the
                // cancelled state never changes them.
                if (successRes != -1 || failedRes != -1) {
                    if (state == STATE_SUCCESS) {
                        if (successRes != -1) {
                            loadingBinding.tvLoadingTitle.setText(successRes)
                            loadingBinding.tvLoadingTitle.visibility = View.VISIBLE
                            loadingBinding.dialogParent.setBackgroundResource(R.drawable.dialog_background)
                        }
                        // The success icon is set whenever either result string exists, even if
                        // only the failure text was given.
                        loadingBinding.ivLoadingState.setBackgroundResource(R.drawable.ic_loading_ok)
                    } else if (state == STATE_FAILED) {
                        delayMillis = minDisplayTime
                        if (failedRes != -1) {
                            loadingBinding.tvLoadingTitle.setText(failedRes)
                            loadingBinding.tvLoadingTitle.visibility = View.VISIBLE
                            loadingBinding.dialogParent.setBackgroundResource(R.drawable.dialog_background)
                        }
                        loadingBinding.ivLoadingState.setBackgroundResource(R.drawable.ic_loading_fail)
                    }
                }
                if (this@LoadingDialog::loadingBinding.isInitialized) {
                    // Makes the result icon view visible in every state, including cancelled,
                    // where no icon was assigned here.
                    loadingBinding.ivLoadingState.visibility = View.VISIBLE
                }
            }
            // Example: a failure after setMinDisplayTime(1500) keeps the failure text up for 1500
            // ms before onFailed runs.
            delay(delayMillis)
            withContext(Dispatchers.Main) {
                // Skips the callback when the fragment is no longer attached, so a dialog removed
                // during the wait reports nothing.
                if (isAdded) {
                    // Clearing the IDs means a repeated close pass skips the text and icon swap.
                    loadingRes = -1
                    successRes = -1
                    failedRes = -1
                    when (state) {
                        STATE_SUCCESS -> callback?.onSuccess()
                        STATE_FAILED -> callback?.onFailed()
                        STATE_CANCELLED -> callback?.onCancel()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The start time for the 600 ms minimum that cancelAnimation enforces.
        shownAtMillis = System.currentTimeMillis()
        // 不允许用户取消
        dialog?.setCancelable(false)
        // 设置背景透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 计算 dialog 大小，以屏幕最短边的 80%为基准，长宽比为 0.617
        val minSide = minOf(
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels
        )
        // Example: a 1080 x 2340 screen gives minSide 1080, a width of 864 and a height of 533.
        val width = (minSide * 0.8).toInt()
        val height = (width * 0.617).toInt()
        dialog?.window?.let {
            // 设置宽高
            it.setLayout(width, height)
            // 设置重力居中
            it.setGravity(Gravity.CENTER)
        }
        // In landscape, the system bars are styled through ImmersionBar each time the dialog
        // starts.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_SHOW_BAR).init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends any cancelAnimation loop still waiting for shownAtMillis.
        destroyed = true
        shownAtMillis = -1L
    }
}
