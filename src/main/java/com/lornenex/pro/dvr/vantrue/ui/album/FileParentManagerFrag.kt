/*
 * Hosts the album screen: a tab strip over a ViewPager2 of folder pages, whose folders a presenter
 * loads only after the storage or media permissions for the running API level are granted. A
 * four-value selection mode (selectMode) drives two things: the toolbar's select button and image,
 * and the selection state of the list fragment shown on the current page. That list fragment is
 * found through the pager's fragment tags. The bottom control bars are inflated from ViewStubs on
 * first use. Their delete, sync and download buttons act on the current list, with delete and sync
 * going through a confirm dialog first. Flags and the page index are saved in the instance bundle.
 * The folder list is saved as JSON in SpCacheManager so that a recreated fragment can show it
 * without reloading.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapsdkplatform.comapi.Initializer
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.control.SpCacheManager
import com.lornenex.app.lib.device.exception.DeviceWifiException
import com.lornenex.app.lib.device.exception.EmptyListException
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FileParentManagerBinding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutAlbumLocalControl1Binding
import com.lornenex.pro.dvr.vantrue.databinding.LayoutAlbumRemoteControlBinding
import com.lornenex.pro.dvr.vantrue.ui.album.adapter.FileParentListAdapter
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.lordenor.lib.utils.BaseUtils
import com.lordenor.lib.cache.PreferenceStore
import java.net.SocketException
import java.net.SocketTimeoutException
import com.lornenex.pro.dvr.vantrue.mvp.file.FileContainerListPresenter
import com.lornenex.pro.dvr.vantrue.mvp.file.FileParentPresenter
import com.lornenex.pro.dvr.vantrue.mvp.file.FileParentView
import com.lordenor.lib.utils.LogManager
import com.lordenor.lib.utils.ToastUtils

class FileParentManagerFrag : BaseMVPFragment<FileParentView, FileParentPresenter>(), FileParentView,
    View.OnClickListener, AppAlertDialog.CancelListener, AppAlertDialog.ConfirmListener {

    /**
     * Holds NONE, NORMAL, SELECT_ALL or CANCEL_ALL, where NONE means not selecting. Every change
     * is followed by updateToolbar and usually updateChildSelection, because both of them read
     * this value.
     */
    private var selectMode = NONE
    /**
     * Set by the child list through setSelectedCount. While it is 0, onClick shows a hint and runs
     * no action.
     */
    private var selectedCount = 0
    private var selectedSize = 0L

    /**
     * Read from the activity intent in onCreate and overwritten from saved state in onViewCreated.
     * It chooses the back-button behaviour, the cache key suffix and the unregister call in
     * onDestroy, and it is passed to loadFolders.
     */
    var isRemote = false
    var mileageTag = false
    var resetData = false
    /**
     * Id of the last control button pressed with items selected. onConfirm reads it to know which
     * action the dialog approved.
     */
    var clickedId = 0
    /**
     * Flipped by the permission dialog's cancel button in local mode. onSupportVisible consumes it
     * by clearing it and requesting the permissions again.
     */
    private var pendingPermission = false
    private var permissionDialog: AlertDialog? = null

    //状态栏视图
    lateinit var statusBar: View
    /**
     * Filled from the SpCacheManager JSON when the fragment is recreated. onLazyInitView shows it
     * directly instead of asking the presenter to load.
     */
    var folderList: ArrayList<FolderInfo>? = null
    /**
     * Last seen value of the preference flag. onSupportVisible compares it with the stored value
     * and rebuilds the pager when they differ.
     */
    var is4gDevice = false

    lateinit var mFileParentBinding: FileParentManagerBinding
    var remoteControlBinding: LayoutAlbumRemoteControlBinding? = null
    var localControlBinding: LayoutAlbumLocalControl1Binding? = null

    var adapter: FileParentListAdapter? = null
    /**
     * Created on first use, so the preference store is opened only when KEY_DEVICE_4G is first
     * read.
     */
    private val spHelper by lazy {
        PreferenceStore(BaseUtils.getContext(), KEY_DEVICE)
    }

    //恢复时要选中的页
    private var pendingPosition = -1

    // 权限申请器
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both permissions must come back true. A key missing from the result map yields null,
            // which is not equal to true, so it counts as a denial and shows the dialog.
            if ((permissions[Manifest.permission.READ_MEDIA_VIDEO] == true)
                && (permissions[Manifest.permission.READ_MEDIA_IMAGES] == true)
            ) {
                // The flag is re-read just before loading so that the presenter receives the
                // current stored value, not the one read in onCreate.
                is4gDevice = spHelper.get(KEY_DEVICE_4G, false) as Boolean
                presenter.loadFolders(isRemote, mileageTag, resetData, is4gDevice)
            } else {// 权限被拒绝
                showPermissionDialog()
            }

        } else {
            if ((permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true)
                && (permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true)
            ) {
                is4gDevice = spHelper.get(KEY_DEVICE_4G, false) as Boolean
                presenter.loadFolders(isRemote, mileageTag, resetData, is4gDevice)
            } else {// 权限被拒绝
                showPermissionDialog()
            }
        }
    }

    // 设置页返回处理
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // 重新请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Runs whatever result the settings screen returns. It requests again, and the
            // permission callback then either loads the folders or shows the dialog once more.
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            )
        } else {
            // 兼容旧版本
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * 设置对应tab的标题
     */
    private fun setTabTitle(folderList: List<FolderInfo>, tab: TabLayout.Tab, index: Int) {
        // The index is the pager position, so folderList must be in the same order as the
        // adapter's folders.
        tab.text = requireActivity().resources.getString(folderList[index].textRes)
    }

    override fun createPresenter(): FileParentPresenter = FileParentPresenter(requireActivity())

    /**
     * Cancelling only closes the dialog. clickedId keeps its value until the next button press.
     */
    override fun onAlertCancel() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Cycles NONE→NORMAL→SELECT_ALL→CANCEL_ALL→SELECT_ALL, so NONE is reached again only through
     * resetState or updateControls(false). Nothing happens when there is no current list fragment
     * or when it reports a single item, because null defaults to true.
     */
    private fun onSelectToggleClick(view: View) {
        val fragment = findCurrentListFragment()
        val isSingleItem = fragment?.isSingleItem ?: true
        if (isSingleItem) return
        selectMode = when (selectMode) {
            NONE -> NORMAL
            NORMAL -> SELECT_ALL
            SELECT_ALL -> CANCEL_ALL
            else -> SELECT_ALL
        }
        updateToolbar()
        updateChildSelection()
    }

    /**
     * Same cycle as the text button. Pressing the image from SELECT_ALL gives CANCEL_ALL, and
     * pressing it again gives SELECT_ALL.
     */
    private fun onSelectAllClick(view: View) {
        val fragment = findCurrentListFragment()
        val isSingleItem = fragment?.isSingleItem ?: true
        if (isSingleItem) return
        selectMode = when (selectMode) {
            NONE -> NORMAL
            NORMAL -> SELECT_ALL
            SELECT_ALL -> CANCEL_ALL
            else -> SELECT_ALL
        }
        updateToolbar()
        updateChildSelection()
    }

    private fun onBackClick(view: View) {
        onBackPressedSupport()
    }

    /**
     * Called to mirror the child's own selection state: true gives SELECT_ALL, false gives
     * CANCEL_ALL. Only the toolbar is refreshed; the child's selection is not pushed back.
     */
    fun setSelectAll(isSelectAll: Boolean) {
        selectMode = if (isSelectAll) SELECT_ALL else CANCEL_ALL
        updateToolbar()
    }

    override fun showFolderList(folderList: List<FolderInfo>) {
        // With a single folder, the selected and unselected tab colours are set to the same value,
        // so the lone tab looks no different when selected.
        if (folderList.size == 1) {
            val tabTextColor =
                ContextCompat.getColor(requireContext(), R.color.toolbar_title)
            mFileParentBinding.tabLayoutFolder.setTabTextColors(tabTextColor, tabTextColor)
        }
        adapter?.replaceFolders(folderList)
        TabLayoutMediator(mFileParentBinding.tabLayoutFolder, mFileParentBinding.viewPagerAlbum) { tab, index ->
            setTabTitle(folderList, tab, index)
        }.attach()
        // Tab clicks and swiping are both turned off, so the page changes only through code such
        // as the pendingPosition restore below.
        setTabsEnabled(false)
        mFileParentBinding.viewPagerAlbum.isUserInputEnabled = false

        if (pendingPosition >= 0) {
            mFileParentBinding.viewPagerAlbum.currentItem = pendingPosition
        }
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    /**
     * Returns to NONE with zero counts. updateChildSelection then calls
     * setSelectModeInternal(false) on the current list.
     */
    private fun resetState() {
        selectMode = NONE
        selectedCount = 0
        selectedSize = 0L

        updateToolbar()
        updateChildSelection()
    }


    /**
     * Only the NONE and NORMAL branches change visibility: NONE shows the text button, and NORMAL
     * swaps it for the image. SELECT_ALL and CANCEL_ALL change only the image, so it stays visible
     * only if NORMAL was passed through first.
     */
    private fun updateToolbar() = when (selectMode) {
        NONE -> {
            mFileParentBinding.imgAlbumEdit.visibility = View.GONE
            mFileParentBinding.btnAlbumEdit.visibility = View.VISIBLE
            mFileParentBinding.btnAlbumEdit.setText(R.string.album_select)
        }

        NORMAL -> {
            mFileParentBinding.imgAlbumEdit.setImageResource(R.drawable.ic_toolbar_album_select_normal)
            mFileParentBinding.btnAlbumEdit.visibility = View.GONE
            mFileParentBinding.imgAlbumEdit.visibility = View.VISIBLE
        }

        SELECT_ALL -> mFileParentBinding.imgAlbumEdit.setImageResource(R.drawable.ic_toolbar_album_select_all)
        CANCEL_ALL -> mFileParentBinding.imgAlbumEdit.setImageResource(R.drawable.ic_toolbar_album_select_normal)
        else -> Unit
    }


    /**
     * Leaving selection (false) clears the counts and the mode before the toolbar refresh. The
     * current folder's id picks the bar: id 2 uses the remote bar with download and delete, and
     * anything else, including a null adapter, uses the local bar with sync and delete.
     */
    fun updateControls(isSelecting: Boolean) {
        if (!isSelecting) {
            selectedCount = 0
            selectedSize = 0L
            selectMode = NONE
        }

        updateToolbar()

        val currentPosition = mFileParentBinding.viewPagerAlbum.currentItem
        val folderInfo = adapter?.folders?.get(currentPosition)

        if (folderInfo?.id == 2L) {
            // A ViewStub can be inflated only once, so the binding is kept and later calls only
            // toggle the stub's visibility, which then applies to the inflated view.
            if (remoteControlBinding == null) {
                remoteControlBinding = LayoutAlbumRemoteControlBinding.bind(
                    mFileParentBinding.vsRemoteControl.inflate()
                )
                remoteControlBinding?.btnFileDownload?.setOnClickListener(this)
                remoteControlBinding?.btnFileDel?.setOnClickListener(this)
            }
            mFileParentBinding.vsRemoteControl.visibility = if (isSelecting) View.VISIBLE else View.GONE

            // 设置原生取消按钮
            if (isSelecting) {
                mFileParentBinding.btnBack.setImageResource(R.drawable.ic_toolbar_album_cancel)
            } else {
                mFileParentBinding.btnBack.setImageResource(R.drawable.ic_default_back)
            }
        } else {
            if (isSelecting) {
                setBackIcon(R.drawable.ic_toolbar_album_cancel)
                setBackVisibility(View.VISIBLE)
            } else {
                // Outside selection, remote mode shows the default back icon, while local mode
                // hides the back button, matching the setup in onViewCreated.
                if (isRemote) {
                    mFileParentBinding.btnBack.setImageResource(R.drawable.ic_default_back)
                } else {
                    setBackIcon(0)
                    setBackVisibility(View.INVISIBLE)
                }
            }
            if (localControlBinding == null) {
                localControlBinding = LayoutAlbumLocalControl1Binding.bind(
                    mFileParentBinding.vsLocalControl1.inflate()
                )
                localControlBinding?.btnFileSync?.setOnClickListener(this)
                localControlBinding?.btnFileDel?.setOnClickListener(this)
            }
            mFileParentBinding.vsLocalControl1.visibility = if (isSelecting) View.VISIBLE else View.GONE
        }

    }

    /**
     * Long click is always disabled and the tooltip cleared, whatever enabled is. The tooltip
     * property exists only from API 26, hence the version check.
     */
    fun setTabsEnabled(enabled: Boolean) {
        for (i in 0 until mFileParentBinding.tabLayoutFolder.tabCount) {
            mFileParentBinding.tabLayoutFolder.getTabAt(i)?.view?.apply {
                isClickable = enabled
                isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tooltipText = null
                }
            }
        }
    }

    /**
     * The select button starts disabled in onViewCreated and is disabled again on every tab
     * selection, so it only becomes usable once something calls this with true.
     */
    fun setSelectEnabled(enabled: Boolean) {
        mFileParentBinding.btnAlbumEdit.isEnabled = enabled
    }

    fun isSelectEnabled(): Boolean = mFileParentBinding.btnAlbumEdit.isEnabled

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id. For
     * example, item id 3 gives tag "f3", and a null adapter gives "f0". Only a
     * FileSecondManagerFrag page yields a list fragment; any other page, or none, gives null, so
     * every caller uses safe calls.
     */
    private fun findCurrentListFragment(): FileContainerListFrag? {
        val containerId = adapter?.getItemId(mFileParentBinding.viewPagerAlbum.currentItem) ?: 0L
        val containerTag = "f$containerId"
        val containerFragment = childFragmentManager.findFragmentByTag(containerTag)

        return when (containerFragment) {
            is FileSecondManagerFrag -> containerFragment.getCurrentChildFragment()
            else -> null
        }
    }

    fun getCurrentPresenter(): FileContainerListPresenter? {
        val fragment = findCurrentListFragment()
        return fragment?.presenter
    }

    /**
     * This fragment serves as both the cancel and the confirm listener. The result is then routed
     * through clickedId in onConfirm.
     */
    private fun showConfirmDialog(resId: Int) {
        val dialog = AppAlertDialog.newInstanceWithRes(resId)
        dialog.setOnCancelListener(this)
        dialog.setOnConfirmListener(this)
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    /**
     * Only delete and sync reach here. Download runs at once from onClick without a dialog.
     */
    override fun onConfirm() {
        when (clickedId) {
            R.id.btn_file_del -> findCurrentListFragment()?.deleteSelectedFiles()
            R.id.btn_file_sync -> findCurrentListFragment()?.syncFiles()
        }
    }

    private fun setBackIcon(resId: Int) {
        mFileParentBinding.btnBack.setImageResource(resId)
    }

    private fun setBackVisibility(visibility: Int) {
        mFileParentBinding.btnBack.visibility = visibility
    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermissions() {
        // API 33 and up ask for the two media permissions, and older levels ask for storage read
        // and write. The same arrays are built again in both launchers and in onSupportVisible.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // Holds the first permission not yet granted. Null means all of them are granted.
        val denied = permissions.firstOrNull {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }

        if (denied == null) {
            // 权限已授予，执行初始化
            is4gDevice = spHelper.get(KEY_DEVICE_4G, false) as Boolean
            presenter.loadFolders(isRemote, mileageTag, resetData, is4gDevice)
        } else if (shouldShowRequestPermissionRationale(denied)) {
            showPermissionDialog()
        } else {
            permissionLauncher.launch(permissions)
        }
    }

    // 权限设置对话框
    private fun showPermissionDialog() {
        // The dialog cannot be dismissed by touching outside it. Cancel finishes the activity in
        // remote mode, or in local mode inside HomeAct marks pendingPermission and switches to the
        // connect item. Open goes to the app's system details page, and settingsLauncher asks
        // again on return.
        permissionDialog = AlertDialog.Builder(_mActivity)
            .setCancelable(false)
            .setMessage(R.string.txt_permission_denine)
            .setNegativeButton(R.string.txt_permission_cancel) { di, _ ->
                di.dismiss()
                if (isRemote) {
                    _mActivity.finish()
                } else {
                    if (_mActivity is HomeAct) {
                        pendingPermission = !pendingPermission
                        (_mActivity as HomeAct).selectItem(R.id.action_connect)
                    }
                }
            }
            .setPositiveButton(R.string.txt_permission_open) { di, _ ->
                di.dismiss()
                // 跳转系统设置
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${_mActivity.packageName}")
                }
                settingsLauncher.launch(intent)
            }
            .create()

        permissionDialog?.show()
    }

    // 初始化地图SDK
    private fun initSdk() {
        // The privacy agreement is set before initialize. Both steps are guarded, so creating the
        // fragment again does not repeat them.
        val agreePrivacyMode: Boolean = Initializer.isAgreePrivacyMode()
        if (!agreePrivacyMode) {
            SDKInitializer.setAgreePrivacy(BaseUtils.getContext(), true)
        }

        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 检测BMapApiEngine是否已经被初始化，在SDK初始化之后可准确返回true
        val initialized: Boolean = Initializer.isInitialized()
        if (!initialized) {
            SDKInitializer.initialize(BaseUtils.getContext())
        }
    }

    /**
     * Always returns true, so back is consumed here. In selection mode it only leaves selection;
     * otherwise the activity handles it.
     */
    override fun onBackPressedSupport(): Boolean {
        if (selectMode != NONE) {
            resetState()
        } else {
            _mActivity.onBackPressedSupport()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRemote = _mActivity.intent.getBooleanExtra("is_remote", false)
        mileageTag = _mActivity.intent.getBooleanExtra("mileage_tag", false)
        resetData = _mActivity.intent.getBooleanExtra("reset_data", false)
        initSdk()
        is4gDevice = spHelper.get(KEY_DEVICE_4G, false) as Boolean
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mFileParentBinding = FileParentManagerBinding.inflate(inflater, container, false)
        // The layout must contain status_bar, or the non-null assertion throws.
        statusBar = mFileParentBinding.root.findViewById<View>(R.id.status_bar)!!
        return mFileParentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRemote) {
            DeviceFactory.getInstance().unregister(8, this)
        }
    }

    /**
     * With saved state or a cached list, the cached folders are shown directly. A null list fails
     * the cast and an empty one throws EmptyListException; any such failure falls back to the
     * permission path, which loads fresh folders.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (savedInstanceState != null || folderList != null) {
            try {
                val folders = folderList as MutableList<FolderInfo>
                if (folders.isEmpty()) {
                    throw EmptyListException("data size 0")
                }
                showFolderList(folders)
            } catch (e: Exception) {
                requestStoragePermissions()
            }
        } else {
            requestStoragePermissions()
        }
    }

    /**
     * The folders are saved under KEY_TAB_INFO plus the Boolean's text, for example "tab_infotrue"
     * in remote mode, so remote and local lists are kept apart. The list is written only when the
     * adapter has items.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_remote", isRemote)
        outState.putInt(FileParentManagerFrag.KEY_POSITION, mFileParentBinding.viewPagerAlbum.currentItem)
        outState.putBoolean("mileage_tag", mileageTag)
        outState.putBoolean("reset_data", resetData)
        if (adapter != null && adapter?.itemCount != 0) {
            SpCacheManager.getInstance()
                .put(KEY_TAB_INFO + isRemote, Gson().toJson(adapter?.folders))
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Clears Glide's memory cache whenever this fragment is hidden.
        Glide.get(BaseUtils.getContext()).clearMemory()
    }

    /**
     * A pending request from the dialog is repeated first. Otherwise, a change in the stored 4G
     * flag clears the tabs and installs a fresh adapter. Folders load only when nothing is denied
     * (allowed == null), and is4gDevice is updated only then, so a later visit retries the reload.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (pendingPermission) {
            pendingPermission = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                )
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        } else {
            val newIs4gDevice = spHelper.get(KEY_DEVICE_4G, false) as Boolean
            if (is4gDevice != newIs4gDevice) {
                mFileParentBinding.tabLayoutFolder.removeAllTabs()
                adapter = FileParentListAdapter(this)
                mFileParentBinding.viewPagerAlbum.adapter = adapter

                val allowed =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }.firstOrNull {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }

                if (allowed == null) {
                    is4gDevice = spHelper.get(KEY_DEVICE_4G, false) as Boolean
                    presenter.loadFolders(isRemote, mileageTag, resetData, is4gDevice)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the flags and the page from the bundle, then reads the cached folders using the
        // same key formula as onSaveInstanceState.
        if (savedInstanceState != null) {
            isRemote = savedInstanceState.getBoolean("is_remote")
            pendingPosition = savedInstanceState.getInt(FileParentManagerFrag.KEY_POSITION)
            mileageTag = savedInstanceState.getBoolean("mileage_tag")
            resetData = savedInstanceState.getBoolean("reset_data")
            SpCacheManager.getInstance()
                .get(KEY_TAB_INFO + isRemote, null)?.let {
                    folderList = Gson().fromJson(it as String, object : TypeToken<ArrayList<FolderInfo>>() {}.type)
                }
        }
        if (isRemote) {
            setBackIcon(R.drawable.ic_default_back)
            setBackVisibility(View.VISIBLE)
        } else {
            setBackIcon(0)
            setBackVisibility(View.INVISIBLE)
        }

        // 禁用选择按钮
        setSelectEnabled(false)

        mFileParentBinding.btnAlbumEdit.setOnClickListener(::onSelectToggleClick)
        mFileParentBinding.imgAlbumEdit.setOnClickListener(::onSelectAllClick)
        mFileParentBinding.btnBack.setOnClickListener(::onBackClick)

        // Each tab selection refreshes the current list's folder and disables the select button
        // until the list enables it again.
        mFileParentBinding.tabLayoutFolder.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 刷新当前目录
                findCurrentListFragment()?.refreshCurrentFolder()
                setSelectEnabled(false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The adapter starts empty. showFolderList later fills it through replaceFolders.
        adapter = FileParentListAdapter(this)
        mFileParentBinding.viewPagerAlbum.adapter = adapter

    }

    override fun onRefresh() {
        val listFragment = findCurrentListFragment()
        listFragment?.requestFolderList()
    }

    /**
     * Socket errors, timeouts and DeviceWifiException all return to home. SocketTimeoutException
     * is not a subclass of SocketException, so it needs its own branch. Other errors go to the
     * base class.
     */
    override fun showError(code: Int, msg: String?, e: Throwable?) {
        e?.printStackTrace()
        when (e) {
            is SocketException -> {
                backHome(fromInfo = "showError", throwable = e)
            }

            is SocketTimeoutException -> {
                backHome(fromInfo = "showError", throwable = e)
            }

            is DeviceWifiException -> {
                backHome(fromInfo = "showError", throwable = e)
            }

            else -> {
                super.showError(code, msg, e)
            }
        }
    }

    /**
     * NORMAL and NONE switch the child's selection mode on or off, while SELECT_ALL and CANCEL_ALL
     * select or clear all its items. Exceptions are logged and not rethrown.
     */
    private fun updateChildSelection() {
        try {
            when (selectMode) {
                NORMAL, NONE -> {
                    val fragment = findCurrentListFragment()
                    fragment?.setSelectModeInternal(selectMode == NORMAL)
                }

                SELECT_ALL, CANCEL_ALL -> {
                    val fragment = findCurrentListFragment()
                    fragment?.setAllSelected(selectMode == SELECT_ALL)
                }
            }
        } catch (e: Exception) {
            LogManager.getInstance(BaseUtils.getContext()).log("E", this, e = e)
            e.printStackTrace()
        }
    }

    /**
     * Nothing happens without a selection, apart from a hint. Delete and sync wait for the confirm
     * dialog, while download starts at once through the current presenter.
     */
    override fun onClick(v: View) {
        if (selectedCount == 0) {
            ToastUtils.show(R.string.alert_select_nothing_hint)
            return
        }
        clickedId = v.id
        when (v.id) {
            R.id.btn_file_del -> showConfirmDialog(R.string.alert_file_del_hint)
            R.id.btn_file_download -> getCurrentPresenter()?.download()
            R.id.btn_file_sync -> showConfirmDialog(R.string.file_sync_hint)
        }
    }

    /**
     * KEY_DEVICE names the preference store and KEY_DEVICE_4G is the flag read from it. The last
     * four constants are the selectMode values.
     */
    companion object {
        const val KEY_DEVICE_4G: String = "sp_device_4g"
        private const val KEY_DEVICE = "sp_device"
        const val KEY_TAB_INFO = "tab_info"
        const val KEY_POSITION = "position"

        private const val NONE = 0
        private const val NORMAL = 1
        private const val SELECT_ALL = 2
        private const val CANCEL_ALL = 3
    }

}
