/*
 * Shows the app's about and settings list and reacts to taps on its rows, working as the view half
 * of AboutPresenter. The presenter loads the rows, and this fragment renders them. Each tap is
 * routed by the row's viewType, either to a presenter call or to another activity. Presenter
 * callbacks then change single rows or global settings such as night mode, status bar style and
 * the video player backend. A LiveData from the device about-manager triggers a one-second
 * debounced reload. APK updates go through ApkDownloadDialogFrag, then an unknown-sources
 * permission check, then the presenter's install.
 */
package com.lornenex.pro.dvr.vantrue.ui.about

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.ApkVersionLatestException
import com.gyf.immersionbar.ImmersionBar
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.bean.AboutInfoBean
import com.lornenex.pro.dvr.vantrue.crash.OTAVersionCheckException
import com.lornenex.pro.dvr.vantrue.databinding.FragAboutBinding
import com.lornenex.pro.dvr.vantrue.ui.activation.ActivationAct
import com.lornenex.pro.dvr.vantrue.ui.dialog.ApkDownloadDialogFrag
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.lornenex.pro.dvr.vantrue.ui.ota.OTAVersionDetailsAct
import com.lornenex.pro.dvr.vantrue.ui.privacy.PrivacyAct
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.utils.BaseUtils


import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.lornenex.pro.dvr.vantrue.utils.TestUtils
import org.acra.ACRA
import com.lordenor.lib.utils.ToastUtils
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.about.AboutView
import com.lornenex.pro.dvr.vantrue.mvp.about.AboutPresenter
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutFrag : BaseMVPFragment<AboutView, AboutPresenter>(), AboutView, OnItemClickListener,
    ApkDownloadDialogFrag.CancelListener, ApkDownloadDialogFrag.DownloadListener,
    ApkDownloadDialogFrag.ErrorListener {
    /**
     * Returns from the system unknown-app-sources screen. On RESULT_OK it calls
     * checkInstallPermission again rather than installing, so the install only starts if the
     * permission now reads as granted.
     */
    private val unknownSourcesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                checkInstallPermission()
            }
        }
    /**
     * Opened by showOtaDetails. A RESULT_OK from the OTA details screen reloads the whole list so
     * the version row reflects the new state.
     */
    private val otaDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // 刷新关于列表数据
                presenter.loadAboutInfo()
            }
        }
    private lateinit var mAboutInfoListAdapter: AboutInfoListAdapter
    private lateinit var aboutBinding: FragAboutBinding
    /**
     * Holds -1 until showError stores the position that loadingCallback passes for a network
     * failure; actionLauncher reads it.
     */
    private var pendingPosition: Int = -1
    /**
     * Replays the stored click whatever the result code is. Position 0 goes to clickNormalItem,
     * and every other value, including the initial -1, goes to clickSubItem.
     */
    val actionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (pendingPosition == 0) {
                presenter.clickNormalItem(pendingPosition)
            } else {
                presenter.clickSubItem(pendingPosition)
            }
        }

    /**
     * Shared by the title's tap and long-press handlers, so taps and long presses add to the same
     * count; initView and onDestroy reset it.
     */
    private var clickCount = 0

    /**
     * Lazy so one Observer instance exists; removeObserver in onDestroy only detaches the same
     * instance that onViewCreated registered.
     */
    private val liveDataObserver by lazy {
        Observer<Int> { refreshList() }
    }

    private var refreshJob: Job? = null

    // Cancels any pending refresh, waits a second, then reloads the list on the main thread.
    private fun refreshList() {
        // Cancelling the previous job debounces bursts. For example, emissions at 0 s, 0.3 s and
        // 0.6 s give a single loadAboutInfo at about 1.6 s.
        refreshJob?.cancel()
        // This scope is not tied to the fragment lifecycle, so onDestroy cancels the job by hand.
        refreshJob = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                presenter.loadAboutInfo()
            }
        }
    }

    override fun createPresenter(): AboutPresenter = AboutPresenter(requireContext())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        aboutBinding = FragAboutBinding.inflate(inflater, container, false)
        return aboutBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshJob?.cancel()
        refreshJob = null
        clickCount = 0
        // The observer is removed here only when there is no current activity or the current one
        // is HomeAct; the observe call with viewLifecycleOwner also removes it when the view is
        // destroyed.
        val activity = DeviceFactory.getInstance().currentActivity()
        if (activity == null || activity.javaClass.name == HomeAct::class.java.name) {
            val from = DeviceFactory.getInstance(_mActivity)
            from.getAboutManager().getAboutLiveData().removeObserver(liveDataObserver)
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // First data load. The rows arrive through showAboutList, and the loading state ends
        // through onDataLoaded or showError.
        presenter.loadAboutInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is lateinit. initView and every presenter callback dereference it, so it
        // must be created before they run.
        mAboutInfoListAdapter = AboutInfoListAdapter()
        val from = DeviceFactory.getInstance(_mActivity)
        from.getAboutManager().getAboutLiveData().observe(viewLifecycleOwner, liveDataObserver)
    }

    override fun initView(savedInstanceState: Bundle?) {
        clickCount = 0
        mAboutInfoListAdapter.setOnItemClickListener(this)
        // Five counted taps on the toolbar title toggle debug mode and reset the counter. Because
        // the count is shared, a long press that did not trigger also counts toward the five.
        aboutBinding.toolbar.toolbarTitle?.setOnClickListener {
            clickCount++
            if (clickCount >= 5) {
                clickCount = 0
                presenter.toggleDebugMode()
            }
        }
        // Vibrates for 50 ms when the device has a vibrator. When the count reaches 2, it resets
        // the count, shows a toast and starts TestUtils, and returning true consumes the press.
        // Below 2 it returns false, leaving the long press unconsumed.
        aboutBinding.toolbar.toolbarTitle?.setOnLongClickListener {
            val vibrator =
                BaseUtils.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                vibrator.cancel()
                vibrator.vibrate(50)
            }
            clickCount++
            if (clickCount >= 2) {
                clickCount = 0
                ToastUtils.show("开启自动测试")
                TestUtils.start()
                true
            } else {
                false
            }
        }

        aboutBinding.recyclerAboutList.apply {
            adapter = mAboutInfoListAdapter
            // Lets RecyclerView skip re-measuring itself when item contents change; it is safe
            // only while the list's size does not depend on its contents.
            setHasFixedSize(true)
            // Spacing comes from the adapter's view type: types 3, 4, 5, 6 and 9 get a dp_13 top
            // gap, type 7 gets dp_13 above and below, and all other types get no offset.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    val viewType = parent.adapter!!.getItemViewType(position)
                    when (viewType) {
                        5, 6, 4, 3 -> {
                            outRect.set(
                                0,
                                requireActivity().resources.getDimensionPixelOffset(R.dimen.dp_13),
                                0,
                                0
                            )
                        }
                        9 -> {
                            outRect.set(
                                0,
                                requireActivity().resources.getDimensionPixelOffset(R.dimen.dp_13),
                                0,
                                0
                            )
                        }
                        7 -> {
                            outRect.set(
                                0,
                                requireActivity().resources.getDimensionPixelOffset(R.dimen.dp_13),
                                0,
                                requireActivity().resources.getDimensionPixelOffset(R.dimen.dp_13)
                            )
                        }
                    }
                }
            })

        }
    }

    /**
     * Stores the flag in the row and switches PlayerFactory's play manager: true selects
     * IjkPlayerManager and false selects Exo2PlayerManager.
     */
    override fun setFeatureEnabled(enabled: Boolean, position: Int) {
        val aboutInfoBean = mAboutInfoListAdapter.getDataList()[position] as AboutInfoBean
        aboutInfoBean.itemValue = enabled
        mAboutInfoListAdapter.updateItem(position, aboutInfoBean)

        if (enabled) {
            PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        } else {
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        }
    }

    /**
     * Shows a success or failure alert inside loadingCallback; confirming only dismisses it.
     */
    override fun showClearCacheResult(success: Boolean) {
        loadingCallback {
            val alertDialog = if (success) {
                AppAlertDialog.newInstanceWithRes(R.string.app_clear_cache_success)
            } else {
                AppAlertDialog.newInstanceWithRes(R.string.app_clear_cache_failed)
            }
            alertDialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
                override fun onConfirm() {

                }
            })
            alertDialog.show(childFragmentManager, AppAlertDialog::class.java.name)
        }
    }

    /**
     * The Int from loadingCallback is used as a list index. For an index of 0 or more whose row
     * has a null value, the row is set to "new version" before the OTA screen opens. The extra
     * asks that screen to return a result that triggers a reload.
     */
    override fun showOtaDetails() {
        loadingCallback { it ->
            if (it >= 0) {
                val aboutInfoBean = mAboutInfoListAdapter.getDataList()[it] as AboutInfoBean
                if (aboutInfoBean.itemValue == null) {
                    aboutInfoBean.itemValue = "new version"
                    mAboutInfoListAdapter.updateItem(aboutInfoBean)
                }
            }
            val intent = Intent(requireActivity(), OTAVersionDetailsAct::class.java)
            intent.putExtra("refresh_about_list", true)
            otaDetailsLauncher.launch(intent)
        }
    }

    override fun showAboutList(data: List<AboutInfoBean>) {
        // Replaces the adapter's whole data list; the index-based callbacks below assume positions
        // match this list.
        mAboutInfoListAdapter.setDataList(data)
    }

    override fun onDataLoaded() {
        loadingCallback {
            LoadingUtils.hide(this)
        }
    }

    override fun onDataRefreshed() {
        loadingCallback {
            LoadingUtils.hide(this)
        }
    }

    /**
     * Runs loadingCallback with an empty block, so nothing besides loadingCallback itself happens.
     */
    override fun clearLoadingState() {
        loadingCallback { }
    }

    /**
     * Writes the switch state into the row at the given position and redraws only that row.
     */
    override fun updateSwitchState(isChecked: Boolean, position: Int) {
        val aboutInfoBean = mAboutInfoListAdapter.getDataList()[position] as AboutInfoBean
        aboutInfoBean.itemValue = isChecked
        mAboutInfoListAdapter.updateItem(position, aboutInfoBean)
    }

    /**
     * When the index is 0 or more and the row still has a value, it clears the value, redraws the
     * row and sets dark status-bar icons. The loading indicator is hidden for any index of 0 or
     * more, but not for a negative one.
     */
    override fun onClearCache() {
        loadingCallback {
            if (it >= 0) {
                val aboutInfoBean = mAboutInfoListAdapter.getDataList()[it] as AboutInfoBean
                if (aboutInfoBean.itemValue != null) {
                    aboutInfoBean.itemValue = null
                    mAboutInfoListAdapter.updateItem(aboutInfoBean)
                    ImmersionBar.with(_mActivity as HomeAct).statusBarDarkFont(true).init()
                }
                LoadingUtils.hide(this)
            }
        }
    }

    /**
     * The row keeps the flag. true forces MODE_NIGHT_NO and false forces MODE_NIGHT_YES, and
     * AppCompat applies the default night mode to started activities.
     */
    override fun setNightMode(isSystem: Boolean, position: Int) {
        val aboutInfoBean = mAboutInfoListAdapter.getDataList()[position] as AboutInfoBean
        aboutInfoBean.itemValue = isSystem
        mAboutInfoListAdapter.updateItem(position, aboutInfoBean)
        if (isSystem) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    /**
     * The flag maps inversely onto ImmersionBar: isDark true gives light status-bar icons, false
     * gives dark ones. The cast needs the host to be HomeAct.
     */
    override fun setStatusBarStyle(isDark: Boolean) {
        if (isDark) {
            ImmersionBar.with(_mActivity as HomeAct).statusBarDarkFont(false).init()
        } else {
            ImmersionBar.with(_mActivity as HomeAct).statusBarDarkFont(true).init()
        }
    }

    override fun openPlayStore(url: String) {
        loadingCallback {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
                // Limits the view intent to the Play Store app; without it nothing opens.
                setPackage("com.android.vending")
            }
            try {
                // If no activity matches the package-limited intent, the exception is swallowed
                // and nothing opens.
                startActivity(intent)
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    /**
     * The fragment registers itself for download, cancel and error events; only onDownloadComplete
     * acts, by starting the permission check.
     */
    override fun showApkDownload(url: String) {
        loadingCallback {
            val downloadFrag = ApkDownloadDialogFrag.newInstance(url)
            downloadFrag.setDownloadListener(this@AboutFrag)
            downloadFrag.setCancelListener(this@AboutFrag)
            downloadFrag.setErrorListener(this@AboutFrag)
            downloadFrag.show(childFragmentManager, ApkDownloadDialogFrag::class.java.name)
        }
    }

    override fun onDownloadCancelled() {

    }

    override fun onError() {

    }

    override fun onDownloadComplete() {
        checkInstallPermission()
    }

    /**
     * On API 26 and above, installing APKs needs the per-app unknown-sources grant. Without it,
     * the settings screen is opened, and its result loops back here through
     * unknownSourcesLauncher. Below 26 the install starts straight away.
     */
    private fun checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= 26) {
            val canInstall = requireContext().packageManager.canRequestPackageInstalls()
            if (canInstall) {
                startInstallApk()
            } else {
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${requireContext().packageName}")
                )
                unknownSourcesLauncher.launch(intent)
            }
        } else {
            startInstallApk()
        }
    }

    private fun startInstallApk() {
        presenter.installApk()
    }

    /**
     * Handling depends on the exception type. A latest-version or OTA-check error only hides
     * loading. A socket, timeout or unknown-host error stores the callback's position for
     * actionLauncher and shows the error state. Every other case is reported silently through ACRA
     * and then passed to the base class.
     */
    override fun showError(errorCode: Int, message: String?, e: Throwable?) {
        if (e is ApkVersionLatestException) {
            loadingCallback {
                LoadingUtils.hide(this)
            }
        } else if (e is OTAVersionCheckException) {
            loadingCallback {
                LoadingUtils.hide(this)
            }
        } else if (e is SocketException || e is SocketTimeoutException || e is UnknownHostException) {
            loadingCallback {
                pendingPosition = it
                LoadingUtils.showError(this)
            }
        } else {
            ACRA.errorReporter.handleSilentException(e)
            super.showError(errorCode, message, e)
        }
    }

    /**
     * Dispatches on the row bean's viewType. Types 2, 3 and 5 are two-option toggles whose current
     * value is itemValue as Boolean.
     */
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, itemView: View, position: Int) {
        val aboutInfoBean = mAboutInfoListAdapter.getDataList()[position] as AboutInfoBean
        when (aboutInfoBean.viewType) {
            // A plain type 0 row goes to clickNormalItem; one carrying otherParameters goes to
            // clickItemWithParams.
            0 -> {
                if (aboutInfoBean.otherParameters == null) {
                    presenter.clickNormalItem(position)
                } else {
                    presenter.clickItemWithParams(position)
                }
            }
            1 -> presenter.clickSubItem(position)
            // Tapping the option that is already selected does nothing. For example, with
            // itemValue true, tv_light returns early while tv_dark calls setLightTheme(false,
            // position). A tap on any other view id also flips the value.
            2 -> {
                val isChecked = aboutInfoBean.itemValue as Boolean
                if (itemView.id == R.id.tv_light && isChecked) return
                if (itemView.id == R.id.tv_dark && !isChecked) return
                presenter.setLightTheme(!isChecked, position)

            }
            // Same rule as the theme row: with itemValue true, tv_soft is ignored and tv_hard
            // calls setHardwareDecode(false, position).
            3 -> {
                val isChecked = aboutInfoBean.itemValue as Boolean
                if (itemView.id == R.id.tv_soft && isChecked) return
                if (itemView.id == R.id.tv_hard && !isChecked) return
                presenter.setHardwareDecode(!isChecked, position)
            }
            4 -> {
                presenter.clearCache()
            }
            // Same rule: with itemValue true, tv_guide_on is ignored and tv_guide_off calls
            // setGuideEnabled(false, position).
            5 -> {
                val isChecked = aboutInfoBean.itemValue as Boolean
                if (itemView.id == R.id.tv_guide_on && isChecked) return
                if (itemView.id == R.id.tv_guide_off && !isChecked) return
                presenter.setGuideEnabled(!isChecked, position)
            }
            // Both privacy rows open PrivacyAct and differ only in the "type" extra, 0 here and 1
            // for type 7.
            6 -> {
                startActivity(Intent(_mActivity, PrivacyAct::class.java).apply {
                    putExtra("type", 0)
                })
            }
            7 -> {
                startActivity(Intent(_mActivity, PrivacyAct::class.java).apply {
                    putExtra("type", 1)
                })
            }
            // The row's displayed value, as a string, selects the action. One value opens a mail
            // chooser, whose exceptions are swallowed. Each other listed value opens a fixed web
            // page. Any value that matches none of them does nothing.
            8 -> {
                if (aboutInfoBean.itemValue?.toString() == "support@company.example") {
                    try {
                        val emailUri = Uri.parse("mailto:support@company.example")
                        val emailIntent = Intent(Intent.ACTION_SENDTO, emailUri)
                        startActivity(Intent.createChooser(emailIntent, ""))
                    } catch (_: Exception) {
                    }
                } else if (aboutInfoBean.itemValue?.toString() == "facebook.com/company.page") {
                    openUrl("https://www.facebook.com/company.page/")
                } else if (aboutInfoBean.itemValue?.toString() == "@CompanyOfficial") {
                    openUrl("https://twitter.com/CompanyOfficial/")
                } else if (aboutInfoBean.itemValue?.toString() == "instagram.com@company official") {
                    openUrl("https://www.instagram.com/company_official/")
                } else if (aboutInfoBean.itemValue?.toString() == "@reddit.com/Companydashcam") {
                    openUrl("https://www.reddit.com/r/Companydashcam/")
                } else if (aboutInfoBean.itemValue?.toString() == "companyjp") {
                    openUrl("https://lin.ee/Company0")
                }
            }
            9 -> {
                startActivity(Intent(_mActivity, ActivationAct::class.java))
            }
        }
    }

    /**
     * Opens the URI with a plain ACTION_VIEW intent, without setting a package or catching
     * exceptions, so any app registered for the link may handle it.
     */
    private fun openUrl(s: String) {
        val uri = Uri.parse(s)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    companion object {
        const val ABOUT_FRAG_TAG = "AboutFrag"
    }
}
