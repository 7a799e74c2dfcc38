/*
 * Gives fragment screens a shared base that shows a loading dialog, turns connection errors and
 * device disconnects into a return to the home screen, follows device data while the screen is
 * shown, and jumps to live preview when recording starts. The loading flow has a fixed order:
 * showLoading with show=true registers a fresh IO scope and channel, then loadingCallback or
 * loadingCallbackForResult starts a coroutine waiting on that channel. hideLoading moves the
 * dialog to success or failure, and onSuccess, onCancel or onFailed dismiss it and send the
 * outcome through the channel. The waiting coroutine then runs the caller's lambda on the main
 * thread with the pendingResult saved at registration. Device data is observed through one lazily
 * built observer that is attached in onResume and onSupportVisible and detached in onPause,
 * onSupportInvisible and backHome.
 */
package com.lornenex.pro.dvr.vantrue.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.CmdException
import com.lornenex.app.lib.device.exception.DeviceWifiException
import com.lornenex.app.lib.device.factory.DeviceControlConfig
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekDeviceAction
import com.lornenex.pro.dvr.vantrue.ui.album.FileParentManagerFrag
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.SunMuWiFiLivePreviewAct
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.WiFiLivePreviewAct
import com.lornenex.pro.dvr.vantrue.ui.preview.playback.ImageListPreviewFrag
import com.lornenex.pro.dvr.vantrue.ui.setting.san.SanSetSystemInfoFrag
import com.lornenex.pro.dvr.vantrue.ui.setting.san.SanSettingWiFiPasswordFrag
import com.lordenor.lib.bean.WiFiStateException
import com.lordenor.lib.mvp.MvpFragment
import com.lordenor.lib.mvp.MvpPresenter
import com.lordenor.lib.mvp.MvpView
import com.lordenor.lib.utils.BaseUtils
import com.lordenor.lib.widget.AppToolbar
import com.lornenex.pro.dvr.vantrue.ui.dialog.ErrorDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gyf.immersionbar.ImmersionBar
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import com.lordenor.lib.utils.LogManager
import com.lordenor.lib.utils.ToastUtils

/**
 * 基础MVP Fragment，提供加载状态管理、错误处理和设备连接处理
 * 
 * 主要功能：
 * - 加载对话框管理（显示/隐藏/成功/失败状态）
 * - 错误处理和设备连接异常处理
 * - 设备数据监听和回调处理
 * - 录制状态监听和界面跳转
 * - 协程异步操作管理
 * 
 * 使用协程实现异步加载回调
 */
abstract class BaseMVPFragment<V : MvpView, P : MvpPresenter<V>> : MvpFragment<V, P>(), LoadingView, DeviceDataCallback {

    companion object {
        const val TAG = "BaseMVPFragment"
    }
    
    /** 当前加载类型 */
    private var loadingType: Int = 0
    
    /** 加载对话框实例 */
    var loadingDialog: LoadingDialog? = null
    
    /** 工具栏视图 */
    var toolbar: AppToolbar? = null

    /** 加载状态更新任务Job */
    var loadingJob: Job? = null
    
    /** 应用包名 */
    var appPackageName: String? = null
    
    /** 加载结果通道（用于异步回调） */
    private var resultChannel: Channel<Boolean>? = null
    
    /** 是否已注册加载回调 */
    private var registered: Boolean = false
    
    /** 协程作用域（用于异步操作） */
    private var scope: CoroutineScope? = null
    
    /** 加载完成Job */
    private var completeJob: Job? = null
    
    /** 回调Job */
    private var callbackJob: Job? = null
    
    /** 当前UI模式（深色/浅色） */
    private var uiMode: Int = Configuration.UI_MODE_NIGHT_NO
    
    /** 加载对话框图标资源ID */
    private var loadingRes: Int = -1
    
    /** 加载对话框标题资源ID */
    private var loadingTitleRes: Int = -1
    
    /** 加载对话框消息资源ID */
    private var loadingMsgRes: Int = -1
    
    /** 待处理的加载结果标识 */
    private var pendingResult: Int = -1
    
    /** 设备数据监听器（延迟初始化） */
    private val dataObserver: DashcamObserverFactory.DashcamObserver by lazy { DashcamObserverFactory.createObserver(this, this) }
    
    /** 空Intent（用于跳转） */
    private val emptyIntent: Intent by lazy { Intent() }
    
    /**
     * 初始化视图（子类实现）
     */
    abstract fun initView(savedInstanceState: Bundle?)
    
    /**
     * The toolbar is optional: if the layout has no R.id.toolbar view it stays null and the back
     * listener is skipped. Navigation clicks go through the activity's onBackPressedSupport, and
     * the status bar is themed here once, then only again from onSupportVisible when night mode
     * changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 查找工具栏视图
        toolbar = view.findViewById<AppToolbar>(R.id.toolbar)
        toolbar?.setNavigationOnClickListener {
            _mActivity.onBackPressedSupport()
        }
        // 更新状态栏主题
        updateStatusBarTheme()
    }
    
    /**
     * 更新状态栏主题（深色/浅色）
     */
    private fun updateStatusBarTheme() {
        // Only the night bits are kept, so onSupportVisible can compare them later. Dark
        // status-bar text is used only for UI_MODE_NIGHT_NO; night yes or undefined gives light
        // text.
        uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        setStatusBarDark(uiMode == Configuration.UI_MODE_NIGHT_NO)
    }

    /**
     * 设置状态栏字体颜色
     * @param darkFont 是否使用深色字体
     */
    private fun setStatusBarDark(darkFont: Boolean) {
        // The bar is made transparent and R.id.status_bar is passed to ImmersionBar as the view it
        // sizes to the status bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarView(R.id.status_bar).statusBarDarkFont(darkFont).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached here so backHome can build the home action from it; if it stays null, backHome
        // shows its toast but starts nothing.
        appPackageName = _mActivity?.packageName
    }

    /**
     * 注册加载回调，创建协程作用域和结果通道
     * @param pendingResult 待处理的结果标识，默认为-1
     */
    private fun registerLoadingCallback(pendingResult: Int = -1) {
        // A new registration replaces any earlier one: pendingResult is overwritten, and
        // cancelling the old channel makes a coroutine still waiting on it throw, which its catch
        // swallows, so that earlier callback never runs.
        this.pendingResult = pendingResult
        // registered gates sendLoadingComplete and the loadingCallback checks. The channel below
        // has no capacity, so it is a rendezvous channel and a send waits until a receiver takes
        // the value.
        registered = true
        // 创建IO线程协程作用域
        scope = CoroutineScope(Dispatchers.IO)
        // 取消之前的结果通道
        resultChannel?.cancel()
        // 创建新的结果通道
        resultChannel = Channel<Boolean>()
    }

    /**
     * 加载完成时接收到结果后的回调
     * 在主线程中执行，完成后清除注册状态
     * 
     * @param callback 回调函数，接收加载结果标识
     */
    fun loadingCallback(callback: (pendingResult: Int) -> Unit) {
        // Precondition: showLoading must have been called with show=true first; otherwise this
        // throws at once instead of waiting for a value that will never come.
        if (!registered) {
            throw RuntimeException("to presenter builder setRegisterRxCallback(true)")
        }
        if (scope == null) {
            throw RuntimeException("registerLoadingCallback not use")
        }
        // 启动协程，等待结果后在主线程中执行回调
        callbackJob = scope?.launch(Dispatchers.IO) {
            // Only one value is received, so each registration fires its callback at most once.
            // Any exception, including cancellation from onDestroy or from a later registration
            // cancelling the channel, ends the coroutine without calling back.
            try {
                // 等待加载完成信号
                resultChannel?.receive()
                // 清除注册状态
                clearRegistration()
                withContext(Dispatchers.Main) {
                    // Read and reset on the main thread just before the callback: after
                    // showLoading(31, true, 5) the lambda gets 5, and the field is -1 again for
                    // the next registration.
                    val result = pendingResult
                    // 重置待处理结果
                    pendingResult = -1
                    // With scope cleared, loadingCallback throws until showLoading registers
                    // again; the coroutine running here is not cancelled by this.
                    scope = null
                    // 执行回调
                    callback.invoke(result)
                }
            } catch (ignored: Exception) {
                // 忽略异常
            }
        }
    }

    /**
     * 加载完成时接收到结果后的回调（带结果参数）
     * 在主线程中执行，完成后清除注册状态
     * 
     * @param callback 回调函数，接收加载结果标识和成功状态
     */
    fun loadingCallbackForResult(callback: (pendingResult: Int, success: Boolean) -> Unit) {
        // Same flow as loadingCallback, but the sent boolean is passed on: true from onSuccess,
        // false from onCancel or onFailed.
        if (!registered) {
            throw RuntimeException("to presenter builder setRegisterRxCallback(true)")
        }
        if (scope == null) {
            throw RuntimeException("registerLoadingCallback not use")
        }
        // 启动协程，等待结果后在主线程中执行回调
        callbackJob = scope?.launch(Dispatchers.IO) {
            // If resultChannel is null, nothing is awaited and the callback runs at once with
            // false.
            try {
                // 等待加载完成信号
                val result = resultChannel?.receive() ?: false
                // 清除注册状态
                clearRegistration()
                withContext(Dispatchers.Main) {
                    val pending = pendingResult
                    // 重置待处理结果
                    pendingResult = -1
                    scope = null
                    // 执行回调（带结果参数）
                    callback.invoke(pending, result)
                }
            } catch (ignored: Exception) {
                // 忽略异常
            }
        }
    }

    /**
     * 清除注册状态
     */
    private fun clearRegistration() {
        // Cleared before switching to the main thread, so a sendLoadingComplete arriving after the
        // value was taken returns early instead of launching a send with no receiver.
        registered = false
    }

    /**
     * 标记加载完成
     * @param success 加载结果（成功/失败）
     */
    fun sendLoadingComplete(success: Boolean) {
        // 如果未注册，直接返回
        if (!registered) {
            // With no registration there is no receiver, so the dialog callbacks can call this
            // even when no loading callback was asked for.
            return
        }
        // 启动协程，发送完成信号
        completeJob = scope?.launch(Dispatchers.IO) {
            // The send runs in its own job because a rendezvous send suspends until the waiting
            // coroutine receives, and the caller must not be held up.
            try {
                // 将结果发送到通道
                resultChannel?.send(success)
            } catch (e: Exception) {
                // 打印错误日志
                e.printStackTrace()
            }
        }
    }

    /**
     * 接收设备数据
     * 默认实现为空，子类根据需要重写
     */
    override fun onCommandResult(result: DashcamResultInfo) {

    }

    /**
     * SD卡状态变化回调
     * 默认实现为空，子类根据需要重写
     */
    override fun onSdCardStateChanged(state: String) {

    }

    /**
     * 显示加载对话框
     * @param tagType 加载类型标签
     * @param show 是否注册加载回调
     * @param loadingRes 待处理的结果标识
     */
    override fun showLoading(tagType: Int, show: Boolean, loadingRes: Int) {
        // 如果需要，注册加载回调
        if (show) {
            // loadingRes here is not a resource ID: it becomes the pendingResult handed back to
            // the loading callback.
            registerLoadingCallback(loadingRes)
        }
        // 如果是加载类型31，显示加载对话框
        if (tagType == 31) {
            // Only tagType 31 opens the dialog; with other types a registered callback still waits
            // until onSuccess, onCancel or onFailed is called.
            loadingType = tagType
            showLoadingDialog()
        }
    }

    /**
     * 显示加载对话框
     * 如果对话框已显示，直接返回
     */
    private fun showLoadingDialog() {
        // 如果对话框已显示，直接返回
        if (loadingDialog?.dialog?.isShowing == true) return
        // 创建加载对话框实例
        loadingDialog = LoadingDialog.newInstance(loadingRes, loadingTitleRes, loadingMsgRes)
        // 设置回调
        loadingDialog!!.setCallback(this@BaseMVPFragment)
        // 显示对话框
        loadingDialog?.show(childFragmentManager, LoadingDialog::class.java.name)
    }


    /**
     * 设置加载对话框的资源ID
     * 
     * @param loadingRes 加载图标资源ID
     * @param loadingTitleRes 加载标题资源ID，默认-1
     * @param loadingMsgRes 加载消息资源ID，默认-1
     */
    fun setLoadingRes(loadingRes: Int, loadingTitleRes: Int = -1, loadingMsgRes: Int = -1) {
        // Values set here are read by the next showLoadingDialog and reset to -1 when the dialog
        // is dismissed, so they must be set again before each dialog that needs them.
        this.loadingRes = loadingRes
        this.loadingTitleRes = loadingTitleRes
        this.loadingMsgRes = loadingMsgRes
    }

    // ==================== 错误处理 ====================
    
    /**
     * 处理错误事件
     * 
     * 处理逻辑：
     * 1. 打印异常信息
     * 2. 处理消息含"unexpected end of"的IOException（显示弹窗后返回主页）
     * 3. 处理Socket异常和设备连接异常（返回主页）
     * 4. 处理HttpException（显示权限错误或错误信息）
     * 5. 处理NullPointerException（记录日志）
     * 6. 其他非CmdException异常记录日志并显示错误信息
     * 
     * @param errorCode 错误码
     * @param message 错误消息
     * @param throwable 异常对象
     */
    override fun showError(errorCode: Int, message: String?, throwable: Throwable?) {
        // The stack trace is printed for every error, including CmdException, which gets no other
        // handling.
        throwable?.printStackTrace()
        // This check runs before the type checks, so an IOException whose message contains
        // "unexpected end of" gets the error dialog even when it is also a SocketException.
        if (throwable is IOException && throwable.message?.contains("unexpected end of") == true) {
            ErrorDialogHelper.show(_mActivity) {
                backHome(fromInfo = "IOException")
            }
            return
        }
        // when takes the first matching branch, so NullPointerException and HttpException never
        // reach the !is CmdException branch. An HttpException other than 501 shows message only
        // when errorCode is 79, and otherwise nothing.
        when (throwable) {
            is SocketException,
            is SocketTimeoutException,
            is DeviceWifiException,
            is WiFiStateException -> {
                // Connection failures are treated like a device disconnect: the device is released
                // and the app returns home with the default lost-connection text.
                backHome(fromInfo = "showError1", throwable = throwable)
            }
            is HttpException -> {
                // A 501 shows a fixed text and ignores message, even when errorCode is 79.
                if (throwable.code() == 501) {
                    // 当前请求没有权限操作
                    ToastUtils.show("No permissions")
                } else if (errorCode == 79 && message != null) {
                    ToastUtils.show(message)
                }
            }
            is NullPointerException -> {
                LogManager.getInstance(BaseUtils.getContext()).saveException("E", this, e = throwable)
            }
            // A null throwable lands here, since null is not a CmdException: it is logged with tag
            // "B", and message is shown only when errorCode is 79.
            !is CmdException -> {
                LogManager.getInstance(BaseUtils.getContext()).saveException("B", this, e = throwable)
                if (errorCode == 79 && message != null) {
                    ToastUtils.show(message)
                }
            }
        }
    }

    /**
     * 默认实现为空，子类根据需要重写
     */
    override fun onPrimaryClick() {
    }

    /**
     * 默认实现为空，子类根据需要重写
     */
    override fun changeScreen(isDark: Boolean) {
    }

    /**
     * 设备断开回调，返回主页
     */
    override fun onDeviceDisconnected() {
        // Takes the same path as connection errors in showError, with the default message.
        backHome(fromInfo = "onReceive")
    }

    /**
     * 设备断开后返回主页
     * 
     * @param msg 提示消息，为空时使用默认消息
     * @param fromInfo 来源信息
     * @param throwable 异常对象
     */
    open fun backHome(msg: String = "", fromInfo: String, throwable: Throwable? = null) {
        // The device is released and observing stops before the HomeAct check, so this cleanup
        // also runs when already on the home screen, where no toast or navigation follows.
        DeviceFactory.getInstance().release()
        unregisterDataObserver()

        if (HomeAct::class.java.name == _mActivity::class.java.name) {
            return
        }
        // 使用指定消息或默认消息
        var message = msg
        if (message.isEmpty()) {
            // An empty msg, the default, means the lost-connection string; any non-empty text is
            // shown as given.
            message = resources.getString(R.string.alert_dvr_lose_connection)
        }
        // 记录错误日志
        LogManager.getInstance(BaseUtils.getContext()).saveLog("E", this, fromInfo, throwable)
        // 显示提示消息
        ToastUtils.show(message)
        // 跳转到主页
        val intent = Intent()
        val packageName = appPackageName
        if (packageName != null) {
            // Home is reached through an implicit action made of the package name plus
            // ".HomeManagerAct". CLEAR_TOP with SINGLE_TOP brings an existing home instance
            // forward and clears the activities above it, and this activity is finished as well.
            intent.action = "${packageName}.HomeManagerAct"
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            this.startActivity(intent)
            _mActivity.finish()
        }
    }

    /**
     * 设置加载对话框的最终状态
     * 
     * @param remoteCommand 远程命令标识
     * @param success 是否成功
     */
    override fun hideLoading(remoteCommand: Int, success: Boolean) {
        // Only the dialog's state changes here; dismissal and the channel signal come when
        // onSuccess or onFailed is called later. With no dialog open nothing happens, so a
        // registered callback keeps waiting.
        if (success) {
            // 设置对话框为成功状态
            loadingDialog?.succeedLoading()
        } else {
            loadingDialog?.failLoading()
        }
    }

    /**
     * 加载对话框成功回调
     * 隐藏对话框并标记加载完成
     */
    override fun onSuccess() {
        // The dialog is dismissed before the signal, so the main-thread callback runs with the
        // dialog gone and the resource IDs reset.
        dismissLoadingDialog()
        // 标记加载完成（成功）
        sendLoadingComplete(true)
    }

    /**
     * 加载对话框取消回调
     * 隐藏对话框并标记加载完成
     */
    override fun onCancel() {
        dismissLoadingDialog()
        // 标记加载完成（失败）
        sendLoadingComplete(false)
    }

    /**
     * 加载对话框失败回调
     * 隐藏对话框并标记加载完成
     */
    override fun onFailed() {
        dismissLoadingDialog()
        // 标记加载完成（失败）
        sendLoadingComplete(false)
        // Called after the false result's send has been launched and the dialog dismissed.
        handlePendingError()
    }

    /**
     * Runs once a failed loading dialog has closed: a screen that held an error back while the
     * dialog showed reports it here. Nothing by default.
     */
    open fun handlePendingError() {
    }

    /**
     * 隐藏加载对话框
     * 关闭对话框并重置相关状态
     */
    private fun dismissLoadingDialog() {
        // dismiss is called only while the dialog is attached; the reference and the resource IDs
        // are cleared either way.
        if (loadingDialog?.isAdded == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
        loadingRes = -1
        loadingTitleRes = -1
        loadingMsgRes = -1
    }

    /**
     * 注册设备数据监听器
     * 监听命令执行结果
     */
    private fun registerDataObserver() {
        // The lazy observer is built once with this fragment as both arguments, so the same
        // instance is used each time it is attached here.
        dataObserver.observe(DeviceFactory.getInstance().getDeviceControl().getDataLiveData(), this)
    }

    // ==================== 生命周期方法 ====================
    
    /**
     * Fragment懒加载初始化
     * 调用initView
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Subclass view setup runs from the lazy-init hook rather than from onViewCreated.
        initView(savedInstanceState)
    }

    /**
     * Fragment可见时的回调
     * 更新UI模式、设置状态栏主题、注册监听器
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // 更新UI模式
        val newUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Re-themed only on change, e.g. when night mode was switched while this fragment was
        // hidden; the first visibility after onViewCreated finds the same value and skips it.
        if (newUiMode != uiMode) {
            uiMode = newUiMode
            // 设置状态栏主题
            setStatusBarDark(newUiMode == Configuration.UI_MODE_NIGHT_NO)
        }
        // 注册数据监听器
        registerDataObserver()
    }

    /**
     * Fragment不可见时的回调
     * 取消注册监听器
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // 取消注册数据监听器
        unregisterDataObserver()
    }

    /**
     * 取消注册设备数据监听器
     */
    private fun unregisterDataObserver() {
        // Removal needs the very instance that was observed, which the lazy dataObserver provides.
        DeviceFactory.getInstance().getDeviceControl().getDataLiveData().removeObserver(dataObserver)
    }

    /**
     * Fragment恢复时的回调
     * 注册数据监听器
     */
    override fun onResume() {
        super.onResume()

        // Observing is tied to both resume and visibility: either start hook attaches it and
        // either stop hook detaches it.
        registerDataObserver()
    }

    /**
     * Fragment暂停时的回调
     * 取消注册数据监听器
     */
    override fun onPause() {
        super.onPause()
        unregisterDataObserver()
    }

    /**
     * Fragment销毁时的回调
     * 清除资源、取消协程、重置状态
     */
    override fun onDestroy() {
        // Cancelling callbackJob and scope stops a loading callback still waiting; its catch
        // absorbs the cancellation, so the lambda never runs after destroy.
        super.onDestroy()

        // 清除加载资源
        loadingRes = -1
        loadingTitleRes = -1
        loadingMsgRes = -1

        // 取消加载Job
        loadingJob?.cancel()

        // 重置待处理结果
        pendingResult = -1

        // 取消所有协程Job
        completeJob?.cancel()
        callbackJob?.cancel()
        scope?.cancel()

        // 清空Job引用
        completeJob = null
        callbackJob = null
        scope = null
    }

    /**
     * 录制状态变化回调
     * 如果开始录制且在特定页面，跳转到实时预览页面
     * 
     * @param isRecording 是否正在录制
     * @param notification 通知标识
     */
    override fun onRecordingStateChanged(isRecording: Boolean, notification: Boolean) {
        // 如果正在录制且在特定页面，跳转到实时预览
        if (isRecording && (this is ImageListPreviewFrag || this is FileParentManagerFrag || this is SanSetSystemInfoFrag || this is SanSettingWiFiPasswordFrag)) {
            // 根据平台类型选择对应的预览页面
            val liveIntent = if (DeviceControlConfig.getControlClassName() == NovatekDeviceAction::class.java.name) {
                // Only the four screens listed above jump, and only when recording starts. The
                // Novatek control class picks WiFiLivePreviewAct; any other configured control
                // class gets SunMuWiFiLivePreviewAct.
                Intent(requireActivity(), WiFiLivePreviewAct::class.java)
            } else {
                Intent(requireActivity(), SunMuWiFiLivePreviewAct::class.java)
            }
            liveIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(liveIntent)
            // The current activity is finished after the preview starts, and CLEAR_TOP with
            // SINGLE_TOP reuses a preview instance already in the task.
            _mActivity.finish()
        }
    }
}
