/*
 * Shows one device folder's files as a three-column grid and passes user actions to
 * FileContainerListPresenter. The presenter answers through the FileContainerListView callbacks:
 * lists through onFileListLoaded, single items through setData-style updates, failures through
 * showError, and refresh progress through showLoading/hideLoading with request code 47. Scroll
 * positions are kept per folder id, both in memory and in SpCacheManager. They are re-applied
 * after a list load, and that step then asks the presenter for thumbnails of only the visible
 * rows. Selection mode, system delete confirmations and results from the player screens all feed
 * back into the adapter and into the parent FileSecondManagerFrag and FileParentManagerFrag
 * controls.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.control.DeviceStateReceiver
import com.lornenex.app.lib.device.control.SpCacheManager
import com.lornenex.app.lib.device.exception.EmptyListException
import com.lornenex.app.lib.device.exception.FileOperationException
import com.lornenex.app.lib.device.exception.FilePageException
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FileDelException
import com.lornenex.app.lib.device.module.FileDownloadException
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.FolderLoadStateInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.mvp.file.FileContainerListPresenter
import com.lornenex.pro.dvr.vantrue.mvp.file.FileContainerListView
import com.lornenex.pro.dvr.vantrue.databinding.FileContainerListBinding
import com.lornenex.pro.dvr.vantrue.ui.album.adapter.FileContainerListAdapter
import com.lornenex.pro.dvr.vantrue.ui.album.adapter.FileDelCallback
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.FileDownloadDialogFrag
import com.lornenex.pro.dvr.vantrue.ui.mileage.MileageExportPreviewAct
import com.lornenex.pro.dvr.vantrue.ui.preview.playback.VantruePhotoPlayerAct
import com.lornenex.pro.dvr.vantrue.ui.preview.playback.VantrueVideoPlayAct
import com.lornenex.pro.dvr.vantrue.widget.MediaGridLayoutDivider
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lordenor.lib.recyclerview.adapter.listener.OnItemChildClickListener
import retrofit2.HttpException
import com.lordenor.lib.utils.ToastUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.EmptyStackException
import java.util.concurrent.CancellationException

/**
 * Acts as the presenter's view and as the adapter's child-click listener. It must sit inside a
 * FileSecondManagerFrag, which itself sits inside a FileParentManagerFrag, because getTopFragment
 * casts both levels.
 */
class FileContainerListFrag : BaseMVPFragment<FileContainerListView, FileContainerListPresenter>(), FileContainerListView,
    OnItemChildClickListener {
        companion object {

        const val TAG = "FileContainerListFrag"
        /**
         * Argument key for the parent folder. The same string plus folderKey is also the
         * SpCacheManager key for its JSON copy.
         */
        const val PARENT_FOLDER_KEY = "parent_folder_key"
        /**
         * Argument key for the folder shown by this page. It is likewise reused as an
         * SpCacheManager key prefix in onSaveInstanceState.
         */
        const val CURRENT_FOLDER_INFO_TAB = "current_folder_info_tab"
        const val CONTAINER_TAB_POSITION = "container_tab_position"
        const val MIN_REFRESH_INTERVAL = 500
        /**
         * videoLauncher ignores every other result code from the video player.
         */
        const val RESULT_FILE_CHANGED = 16
        /**
         * Extra in which the video player returns the DeviceFileInfo items it removed.
         */
        const val EXTRA_DATA_DELETED = "extra_data_deleted"
        /**
         * SpCacheManager key prefixes, joined with folderKey, for the first visible adapter index
         * and that item's top pixel offset.
         */
        const val VISIBLE_POSITION = "visible_position"
        const val VISIBLE_POSITION_TOP = "visible_position_top"

        const val EXTRA_DATA_DOWNLOADED: String = "extra_data_downloaded"
        /**
         * When this extra is true, videoLauncher reloads through pull-to-refresh instead of
         * removing individual items.
         */
        const val EXTRA_VIDEO_EDIT: String = "extra_video_edit"

        /**
         * Serializes both folders and the tab index into arguments. onCreate casts the folders
         * back as non-null, so the fragment has to be built here.
         */
        @JvmStatic
        fun newInstance(
            parentFolder: FolderInfo,
            currentFolder: FolderInfo,
            position: Int
        ): FileContainerListFrag {
            val fragment = FileContainerListFrag()
            val args = Bundle()
            args.putSerializable(PARENT_FOLDER_KEY, parentFolder)
            args.putSerializable(CURRENT_FOLDER_INFO_TAB, currentFolder)
            args.putInt(CONTAINER_TAB_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FileContainerListBinding
    /**
     * Null before onViewCreated and after onDestroy. Calls made with ?. then do nothing, but
     * findFileAt and the span lookup use !! and require it.
     */
    internal var adapter: FileContainerListAdapter? = null
    private var parentFolder: FolderInfo? = null
    private var currentFolder: FolderInfo? = null
    /**
     * Set by showError for delete and security failures. It is consumed, then cleared, in
     * onLoadingDialogDismiss.
     */
    private var pendingError: Throwable? = null
    /**
     * Read from the host activity's "is_remote" extra and forwarded unchanged to the player
     * screens.
     */
    private var isRemote: Boolean = false
    /**
     * Time the pull-to-refresh started. hideLoading uses it to keep the refresh header open for at
     * least 500 ms.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Folder ids whose loadFolderState was already requested since the last pause. This keeps
     * onResume and onSupportVisible from both requesting it for the same visit.
     */
    private val reportedFolders: MutableMap<Long, Boolean> = LinkedHashMap()
    /**
     * Cancelled when the user starts dragging and when the page becomes hidden.
     */
    private var loadThumbnailJob: Job? = null
    private var moveJob: Job? = null
    private var containerTabPosition = 0
    /**
     * Set when the page is hidden or a thumbnail loop is cancelled. onFolderLoadState then reloads
     * thumbnails.
     */
    private var needsRestore = false
    /**
     * parentId followed directly by id; for example, parentId 3 and id 12 give "312". It is the
     * suffix of every SpCacheManager key written here.
     */
    private var folderKey: String? = null
    /**
     * Folder id mapped to the saved first visible index, with its top offset in the next map. A
     * value of -1 means there is nothing to restore.
     */
    private val savedVisiblePositions = mutableMapOf<Long, Int>()
    private val savedTopPositions = mutableMapOf<Long, Int>()
    /**
     * Started by handleActivityResult and cancelled in onPause and onDestroy.
     */
    private var refreshJob: Job? = null
    /** True while the grid holds the folder's list and no load of it runs. */
    private var listLoaded = false
    /**
     * A single listener instance, added to the grid in onViewCreated.
     */
    private val scrollListenerLazy: Lazy<ScrollListener> = lazy {
        ScrollListener()
    }

    /**
     * Handles the return from VantrueVideoPlayAct. An edit triggers a pull-to-refresh. Otherwise
     * the returned deleted files are removed from the adapter, and the same intent is passed to
     * the host activity as result 2614.
     */
    private val videoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ar ->
        val data = ar.data
        if (ar.resultCode == RESULT_FILE_CHANGED && data != null) {
            if (data.getBooleanExtra(EXTRA_VIDEO_EDIT, false)) {
                binding.refreshLayout.autoRefresh()
            } else {
                val files = IntentCompat.getParcelableArrayListExtra(
                    data, EXTRA_DATA_DELETED,
                    DeviceFileInfo::class.java
                )
                // oldSize is null when the extra is missing, so thumbnails reload only when at
                // least one file came back.
                val oldSize = files?.size
                files?.let { adapter?.removeList(it, FileDelCallback { adapterCallback() }) }
                // The intent forwarded to the host below therefore no longer carries the deleted
                // list.
                data.removeExtra(EXTRA_DATA_DELETED)
                // The block switches straight to Main because setResult and loadThumbnails touch
                // the activity and the view.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        if (files != null) {
                            requireActivity().setResult(2614, data)
                        }
                        if (oldSize != null && oldSize > 0) {
                            loadThumbnails()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after the adapter finishes removing items, so the newly visible range gets its
     * thumbnails.
     */
    private val adapterCallbackLazy: Lazy<() -> Unit> = lazy {
        { loadThumbnails() }
    }

    /**
     * Results from both the photo player and the mileage preview go to handleActivityResult.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }
    /**
     * Leaves selection mode once a delete has been applied to the adapter. It is passed to the
     * presenter and to FileDelCallback.
     */
    private val checkCallbackLazy: Lazy<() -> Unit> = lazy {
        { setSelectModeInternal(false) }
    }

    /**
     * Carries the intent sender of a RecoverableSecurityException. postValue may be called from
     * any thread, and the observer set in onCreate launches deleteLauncher on the main thread.
     */
    private val intentSenderLiveData = MutableLiveData<IntentSender>()
    /**
     * -1 is Activity.RESULT_OK. After the user grants access the presenter retries the delete; a
     * refusal does nothing.
     */
    private fun onDeleteResult(ar: ActivityResult) {
        if (ar.resultCode == -1) {
            setLoadingRes(R.string.delete_selected_file, R.string.file_delete_success, -1)
            presenter.retryDelete()
        }
    }

    /**
     * Answers the MediaStore.createDeleteRequest dialog. Approval confirms the pending delete in
     * the presenter, and any other result cancels it.
     */
    private fun onDeleteIntentResult(ar: ActivityResult) {
        if (ar.resultCode == -1) {
            setLoadingRes(R.string.delete_selected_file, R.string.file_delete_success, -1)
            presenter.confirmDelete()
        } else {
            presenter.cancelDelete()
        }
    }

    private val deleteLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { ar ->
        onDeleteResult(ar)
    }

    private val deleteIntentLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { ar ->
        onDeleteIntentResult(ar)
    }

    /**
     * Reloads the current folder whenever the receiver's listener fires. It is registered in
     * onStart and unregistered in onDestroy and before a player opens.
     */
    private val deviceControlLazy: Lazy<DeviceStateReceiver> = lazy {
        DeviceStateReceiver(listener = { refreshCurrentFolder() })
    }

    /**
     * Reads the arguments, then requests the first list load before the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerTabPosition = arguments?.getInt(CONTAINER_TAB_POSITION, 0) ?: 0
        isRemote = _mActivity.intent.getBooleanExtra("is_remote", false)
        // These casts are non-null, so missing folder arguments throw here.
        currentFolder = arguments?.getSerializable(CURRENT_FOLDER_INFO_TAB) as FolderInfo
        parentFolder = arguments?.getSerializable(PARENT_FOLDER_KEY) as FolderInfo
        folderKey = "${currentFolder?.parentId}${currentFolder?.id}"
        // 点击确认删除,针对Android11以上的设备
        intentSenderLiveData.observe(this) { sender ->
            sender?.let {
                val request = IntentSenderRequest.Builder(sender).build()
                deleteLauncher.launch(request)
            }
        }
        currentFolder?.let { presenter.loadFileList(parentFolder!!, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Both folders are stored as JSON under keys suffixed with folderKey. The scroll position is
     * saved only once the adapter exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        SpCacheManager.getInstance().put(PARENT_FOLDER_KEY + folderKey, Gson().toJson(parentFolder))
        SpCacheManager.getInstance().put(CURRENT_FOLDER_INFO_TAB + folderKey, Gson().toJson(currentFolder))
        adapter ?: return
        saveVisiblePosition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FileContainerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the report cache and the adapter's list, drops the adapter, cancels refreshJob and
     * unregisters the device receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        //移除缓存
        reportedFolders.clear()
        adapter?.getDataList()?.clear()
        adapter = null
        refreshJob?.cancel()
        pendingError = null
        DeviceStateReceiver.unregister(requireContext(), deviceControl)
    }

    /**
     * Scroll restoration waits until this page's folder is the manager's current one.
     * moveToSavedPosition checks that match again itself.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // 等待当前页成为选中的文件夹
            while (currentFolder != getSecondManager()?.currentFolder) {
            }
            withContext(Dispatchers.Main) {
                moveToSavedPosition()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A persisted index seeds the in-memory maps so a recreated fragment scrolls back. The
        // default -1 means nothing was saved, and savePosition ignores the values unless this
        // folder is current.
        val intV = SpCacheManager.getInstance().get(VISIBLE_POSITION + folderKey, -1) as Int
        val intTopV = SpCacheManager.getInstance().get(VISIBLE_POSITION_TOP + folderKey, -1) as Int
        if (intV >= 0) {
            savePosition(intV, intTopV)
        }
        // The adapter receives a thumbnail-reload callback plus per-item load and cancel calls
        // that are forwarded to the presenter.
        currentFolder?.let {
            adapter = FileContainerListAdapter(
                this,
                { loadThumbnails() },
                { model -> presenter.loadThumbnail(model) },
                { path -> presenter.cancelThumbnail(path) }
            ).apply {
                // RecyclerView restores its saved scroll state only once the adapter has items.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                setOnItemChildClickListener(this@FileContainerListFrag)
            }
            val layoutManager = GridLayoutManager(_mActivity, 3, GridLayoutManager.VERTICAL, false).apply {
                // viewType 1 or 3 fills a whole row of 3 spans, and every other type takes one
                // cell. For example, a type-1 item followed by five type-2 items lays out as one
                // full row, then a row of three and a row of two.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val fileType = adapter!!.getItem(position).viewType
                        return if (fileType == 1 || adapter!!.getItem(position).viewType == 3) {
                            3
                        } else {
                            1
                        }
                    }
                }
            }
            binding.recyclerAlbumList.apply {
                adapter = this@FileContainerListFrag.adapter
                setLayoutManager(layoutManager)
                addItemDecoration(MediaGridLayoutDivider(_mActivity))
                addOnScrollListener(scrollListenerLazy.value)
            }
        }
        // Clearing the saved positions means the reload that follows does not jump back to an old
        // scroll offset.
        binding.refreshLayout.setOnRefreshListener {
            lastRefreshTime = System.currentTimeMillis()
            clearPositions()
            requestFolderList()
        }
    }

    /**
     * Requests the folder state once per visit, and only when this page is both the manager's
     * current folder and visible.
     */
    override fun onResume() {
        super.onResume()
        val reported = reportedFolders[currentFolder!!.id] ?: false
        if (currentFolder == getSecondManager()?.currentFolder && isSupportVisible && !reported) {
            reportedFolders[currentFolder!!.id] = true
            presenter.loadFolderState(currentFolder!!)
        }
    }

    override fun onPause() {
        super.onPause()
        refreshJob?.cancel()
        presenter.stopLoad(currentFolder)
        reportedFolders.clear()
    }

    /**
     * Makes the same request as onResume without the visibility flag. reportedFolders lets only
     * the first of the two run.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val reported = reportedFolders[currentFolder!!.id] ?: false

        if (currentFolder == getSecondManager()?.currentFolder && !reported) {
            reportedFolders[currentFolder!!.id] = true
            presenter.loadFolderState(currentFolder!!)
        }
    }

    /**
     * Leaving the page exits selection mode, stops presenter and thumbnail loading, marks
     * thumbnails for reload and saves the scroll position.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (isSelectMode()) {
            setSelectModeInternal(false)
        }
        presenter.stopLoad(currentFolder)
        loadThumbnailJob?.cancel()
        needsRestore = true
        saveVisiblePosition()
    }

    private val deviceControl: DeviceStateReceiver
        get() = deviceControlLazy.value

    override fun onStart() {
        super.onStart()
        // Also re-registers the receiver after a player, opened from onItemChildClick, had
        // unregistered it.
        DeviceStateReceiver.register(requireContext(), deviceControl)
    }

    private val adapterCallback: () -> Unit
        get() = adapterCallbackLazy.value
    private val checkCallback: () -> Unit
        get() = checkCallbackLazy.value

    override fun showDownloadDialog() {
        val downloadDialog = FileDownloadDialogFrag()
        // Every outcome leaves select mode, as a sync does, and reloads the folder. Only success
        // also marks this activity's result.
        downloadDialog.setDownloadListener {
            onDownloadSuccess {
                requireActivity().setResult(2614)
                onSelectModeChange(false)
                refreshCurrentFolder()
            }
            onDownloadFail {
                onSelectModeChange(false)
                refreshCurrentFolder()
            }
            onDownloadCancel {
                onSelectModeChange(false)
                refreshCurrentFolder()
            }
        }
        downloadDialog.show(childFragmentManager, FileDownloadDialogFrag::class.java.name)
    }

    /**
     * The adapter applies the copy asynchronously. Only after that does moveToSavedPosition run,
     * which also starts loading thumbnails.
     */
    override fun onFileListLoaded(list: List<DeviceFileInfo>) {
        adapter?.setListAsync(list.toMutableList()) {
            moveToSavedPosition()
        }
    }

    override fun onThumbnailLoaded(fileInfo: DeviceFileInfo) {
        adapter?.setData(fileInfo)
    }

    /**
     * While a load runs, the parent's Select control is disabled and listLoaded is false.
     */
    override fun setTopLoading(loading: Boolean) {
        listLoaded = !loading
        getTopFragment().setSelectEnabled(!loading)
    }

    /**
     * Marks the host's result with 2614 and updates the downloaded item in place.
     */
    override fun onFileDownloaded(data: DeviceFileInfo) {
        requireActivity().setResult(2614)
        adapter?.setData(data)
    }

    /**
     * The presenter reads the selection from the adapter; this is null when there is no adapter.
     */
    override fun getSelectFileList(): List<DeviceFileInfo>? {
        return adapter?.getSelectedItems()
    }

    /**
     * Both onSuccess and onFailed end in onLoadingDialogDismiss, which acts on any error showError
     * stored.
     */
    override fun onSuccess() {
        super.onSuccess()
        onLoadingDialogDismiss()
    }

    override fun onFailed() {
        super.onFailed()
        onLoadingDialogDismiss()
    }

    /**
     * Turns a stored delete or security error into a system confirmation. pendingError is cleared
     * afterwards in every case, including when return@let exits early.
     */
    private fun onLoadingDialogDismiss() {
        pendingError?.let { error ->
            when (error) {
                is FileDelException -> {
                    val fileDeleteException = error
                    // Below Android R, or without a dataList, a FileDelException leads to no
                    // further action.
                    if (fileDeleteException.dataList != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Shows the system's delete confirmation for dataList. Its answer goes to
                        // onDeleteIntentResult.
                        val editPendingIntent = MediaStore.createDeleteRequest(
                            requireActivity().contentResolver,
                            fileDeleteException.dataList!!
                        )
                        deleteIntentLauncher.launch(
                            IntentSenderRequest.Builder(editPendingIntent.intentSender).build()
                        )
                    }
                }

                is SecurityException -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Only a RecoverableSecurityException carries a user action. Any other
                    // SecurityException is dropped here.
                    val recoverableSecurityException =
                        error as? RecoverableSecurityException ?: return@let
                    intentSenderLiveData.postValue(recoverableSecurityException.userAction.actionIntent.intentSender)
                }
            }
        }
        pendingError = null
    }

    /**
     * The callback exits selection mode once the item is removed.
     */
    override fun onFileDeleted(data: DeviceFileInfo) {
        adapter?.deleteItem(data, FileDelCallback { checkCallback() })
    }

    /**
     * actionState 1 requests a full folder refresh. Otherwise a page shown with its list loaded
     * offers Select again (switching tabs disabled it), and if the page was hidden or a thumbnail
     * load was cancelled, the visible thumbnails reload.
     */
    override fun onFolderLoadState(info: FolderLoadStateInfo?) {
        if (info?.actionState == 1) {
            requestFolderList()
        } else {
            if (listLoaded) getTopFragment().setSelectEnabled(true)
            if (needsRestore) loadThumbnails()
        }
    }

    override fun onSelectModeChange(active: Boolean) {
        setSelectModeInternal(active)
    }

    /**
     * Taps are ignored while the refresh header is opening or finishing. The item lookup uses !!,
     * so it requires an adapter.
     */
    override fun onItemChildClick(baseQuickAdapter: BaseRecyclerAdapter<*, *>, view: View, i: Int) {
        if (binding.refreshLayout.state.isOpening || binding.refreshLayout.state.isFinishing) {
            return
        }
        val fileInfo = adapter?.getItem(i)!!
        when (view.id) {
            // The check icon toggles selection without checking the parent's Select state, unlike
            // the other two targets.
            R.id.iv_select_state -> {
                toggleItemSelection(fileInfo)
            }

            R.id.btn_album_selector -> {
                if (!getTopFragment().isSelectEnabled()) {
                    return
                }
                toggleItemSelection(fileInfo)
            }

            // In selection mode a thumbnail tap toggles the item. Otherwise it opens the video
            // player for mediaType 2, the mileage preview when the parent folder's mediaType is 4,
            // and the photo player for anything else.
            R.id.iv_album_thumbnail -> {
                //是否已经进入多选状态，并选中
                if (fileInfo.enableSelector) {
                    if (!getTopFragment().isSelectEnabled()) {
                        return
                    }
                    toggleItemSelection(fileInfo)
                } else {
                    // Unregistering first means device broadcasts do not reload this list while a
                    // player is in front; onStart registers the receiver again.
                    DeviceStateReceiver.unregister(requireContext(), deviceControl)
                    if (fileInfo.mediaType == 2) {
                        val intent = Intent(requireActivity(), VantrueVideoPlayAct::class.java)
                        intent.putExtra("media_info", fileInfo)
                        intent.putExtra("is_remote", isRemote)
                        videoLauncher.launch(intent)
                    } else {
                        if (parentFolder?.mediaType == 4) {
                            //跳转到里程导出预览界面
                            val intent = Intent(requireActivity(), MileageExportPreviewAct::class.java)
                            intent.putExtra("media_info", fileInfo)
                            photoLauncher.launch(intent)
                        } else {
                            //跳转到图片预览界面
                            val intent = Intent(requireActivity(), VantruePhotoPlayerAct::class.java)
                            intent.putExtra("media_info", fileInfo)
                            intent.putExtra("is_remote", isRemote)
                            photoLauncher.launch(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the loading texts for progress, success and failure, then asks the presenter to sync.
     */
    fun syncFiles() {
        val totalMsg = R.string.file_sync
        val successMsg = R.string.file_sync_success
        val failedMsg = R.string.file_sync_failed
        setLoadingRes(totalMsg, successMsg, failedMsg)
        presenter.syncFiles()
    }

    /**
     * Passes -1 where syncFiles passes a failure text. checkCallback lets the presenter leave
     * selection mode after deleting.
     */
    fun deleteSelectedFiles() {
        val totalMsg = R.string.delete_selected_file
        val successMsg = R.string.file_delete_success
        setLoadingRes(totalMsg, successMsg, -1)
        presenter.deleteSelectedFiles(currentFolder, checkCallback)
    }

    /**
     * False when there is no adapter.
     */
    val isSingleItem: Boolean
        get() = adapter?.getDataList()?.size == 1

    /**
     * Asks the presenter to refresh rather than load. The !! casts require both folders.
     */
    fun requestFolderList() {
        presenter.refreshFileList(parentFolder!!, currentFolder!!)
    }

    /**
     * Request code 47 closes the refresh header no sooner than 500 ms after the pull started. For
     * example, a finish after 200 ms is posted with a 300 ms delay, while a finish after 700 ms
     * closes at once; either way tabs are re-enabled and thumbnails load. Other codes go to the
     * base class.
     */
    override fun hideLoading( what: Int, showErrorToast: Boolean) {
        when (what) {
            47 -> {
                val interval = System.currentTimeMillis() - lastRefreshTime
                if (interval >= 500) {
                    binding.refreshLayout.finishRefresh()
                    setSecondManagerLoading(true)
                    loadThumbnails()
                } else {
                    try {
                        binding.recyclerAlbumList.postDelayed(
                            {
                                binding.refreshLayout.finishRefresh()
                                setSecondManagerLoading(true)
                                loadThumbnails()
                            }, (500 - interval)
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            else -> {
                super.hideLoading(what, showErrorToast)
            }
        }
    }

    /**
     * For request code 47 the base loading UI is not shown; the manager's tabs are disabled
     * instead.
     */
    override fun showLoading(requestCode: Int, showToast: Boolean, message: Int) {
        when (requestCode) {
            47 -> {
                setSecondManagerLoading(false)
            }

            else -> {
                super.showLoading(requestCode, showToast, message)
            }
        }
    }

    /**
     * Uses loadFileList with the nullable folders, unlike requestFolderList.
     */
    fun refreshCurrentFolder() {
        presenter.loadFileList(parentFolder, currentFolder)
    }

    /**
     * One file goes through deleteItem and several through removeList. Both paths leave selection
     * mode through checkCallback.
     */
    override fun onFilesDeleted(dataList: List<DeviceFileInfo>) {
        if (dataList.size == 1) {
            onFileDeleted(dataList[0])
        } else {
            adapter?.removeList(dataList.toMutableList(), FileDelCallback { checkCallback() })
        }
    }

    /**
     * Writes -1 only for the folder the manager currently shows; moveToSavedPosition treats -1 as
     * nothing to restore.
     */
    private fun clearPositions() {
        if (currentFolder == getSecondManager()?.currentFolder) {
            getSecondManager()?.currentFolder?.let {
            savedVisiblePositions[it.id] = -1
            savedTopPositions[it.id] = -1
            }
        }
    }

    /**
     * Tabs are re-enabled before the error is sorted by type. Network errors go back home, an
     * empty list disables Select, delete and security errors are stored for
     * onLoadingDialogDismiss, and HTTP or paging errors close the refresh header as failed.
     */
    override fun showError(errorCode: Int, errorMsg: String?,  throwable: Throwable?) {
        setSecondManagerLoading(true)
        when (throwable) {
            is SocketTimeoutException,
            is ConnectException,
            is SocketException -> {
                throwable.printStackTrace()
                backHome(fromInfo = "showError", throwable = throwable)
            }
            is FileOperationException -> {
                ToastUtils.showText(_mActivity.resources.getString(R.string.memory_full))
            }
            is EmptyListException -> {
                getTopFragment().setSelectEnabled(false)
            }
            is EmptyStackException -> {
                ToastUtils.show(R.string.alert_select_nothing_hint)
            }
            is FileDelException,
            is SecurityException -> {
                pendingError = throwable
            }
            is FileDownloadException -> {
                // State 1 offers to download anyway. States 2 to 4 show a message or a dialog, and
                // any other state shows nothing.
                when (throwable.state) {
                    1 -> showLargeDownloadAlert()
                    2 -> ToastUtils.show(R.string.file_has_been_downloaded)
                    3 -> showOutOfSpaceDialog()
                    4 -> ToastUtils.show(R.string.file_not_found)
                }
            }
            is HttpException, is FilePageException -> {
                throwable.printStackTrace()
                binding.refreshLayout.finishRefresh(false)
            }
            else -> {
                throwable?.printStackTrace()
                super.showError(errorCode, errorMsg, throwable)
            }
        }
    }

    /**
     * Confirming reopens the download dialog; cancelling only closes the alert.
     */
    private fun showLargeDownloadAlert() {
        val alertDialog = AppAlertDialog.newInstanceWithRes(R.string.alert_file_download_files_too_large_hint)
        alertDialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {
            }
        })
        alertDialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                showDownloadDialog()
            }
        })
        alertDialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    private fun showOutOfSpaceDialog() {
        val alertDialog = AppAlertDialog.newInstanceWithRes(R.string.phone_out_of_disk_space)
        alertDialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
            }
        })
        alertDialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    /**
     * False when there is no adapter.
     */
    private fun isSelectMode(): Boolean {
        return adapter?.hasSelectableItems() ?: false
    }

    override fun onFileUpdated(data: DeviceFileInfo) {
        adapter?.setData(data)
    }

    /**
     * The flag goes straight to setTabsEnabled, so true enables the manager's tabs. Callers pass
     * false when a refresh starts and true when it ends.
     */
    private fun setSecondManagerLoading(loading: Boolean) {
        getSecondManager()?.setTabsEnabled(loading)
    }

    /**
     * In selection mode pull-to-refresh and the tabs are disabled, the parent's controls switch
     * over and the adapter resets its selection.
     */
    fun setSelectModeInternal(active: Boolean) {
        binding.refreshLayout.setEnableRefresh(!active)
        getTopFragment().updateControls(active)
        getSecondManager()?.setTabsEnabled(!active)
        adapter?.resetSelection(active)
    }

    /**
     * After each toggle, the parent's select-all state and selected count are recomputed from the
     * adapter.
     */
    private fun toggleItemSelection(file: DeviceFileInfo) {
        adapter?.toggleSelect(file)
        val enable = adapter?.isAllSelected()
        getTopFragment().setSelectAll(enable ?: false)
        val size = adapter?.getSelectedCount()
        getTopFragment().setSelectedCount(size ?: 0)
    }

    /**
     * Same follow-up as toggleItemSelection, after the adapter has applied selectAll.
     */
    fun setAllSelected(selected: Boolean) {
        adapter?.selectAll(selected)
        val enable = adapter?.isAllSelected()
        getTopFragment().setSelectAll(enable ?: false)
        val size = adapter?.getSelectedCount()
        getTopFragment().setSelectedCount(size ?: 0)
    }

    private fun getSecondManager(): FileSecondManagerFrag? {
        return parentFragment as FileSecondManagerFrag?
    }

    /**
     * The grandparent cast is non-null, so this throws when the fragment is not nested two levels
     * deep.
     */
    override fun getTopFragment(): FileParentManagerFrag {
        return (parentFragment as FileSecondManagerFrag?)?.parentFragment as FileParentManagerFrag
    }

    /**
     * 保存可见位置
     */
    private fun saveVisiblePosition() {
            // Records the first visible index and its top offset, both persisted and in memory.
            // For example, item 9 with top -40 later becomes scrollToPositionWithOffset(9, -40).
            // An empty grid yields -1, which savePosition skips and onViewCreated treats as
            // unsaved.
            when (val manager = binding.recyclerAlbumList.layoutManager) {
                is GridLayoutManager -> {
                    val firstVisiblePos = manager.findFirstVisibleItemPosition()
                    val firstVisiblePosView = manager.findViewByPosition(firstVisiblePos)
                    val fillTop = firstVisiblePosView?.top ?: 0

                    SpCacheManager.getInstance().put(VISIBLE_POSITION_TOP + folderKey, fillTop)
                    SpCacheManager.getInstance().put(VISIBLE_POSITION + folderKey, firstVisiblePos)
                    savePosition(firstVisiblePos, fillTop)
                }
            }
    }

    /**
     * Load thumbnails
     */
    fun loadThumbnails() {
        adapter ?: return
        when (val manager = binding.recyclerAlbumList.layoutManager) {
            is GridLayoutManager -> {
                loadThumbnailJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                        // 等待刷新头部的动画结束
                        while (binding.refreshLayout.state.isOpening || binding.refreshLayout.state.isFinishing) {}
                        while (true) {
                            try {
                                val startIndex = manager.findFirstVisibleItemPosition()
                                val bottomIndex = manager.findLastVisibleItemPosition()
                                // The index is -1 until the layout has placed an item, so the loop
                                // waits and tries again.
                                if (startIndex >= 0) {
                                    val startFile = findFileAt(startIndex, bottomIndex)
                                    val bottomFile = findFileAt(bottomIndex, bottomIndex)
                                    withContext(Dispatchers.Main) {
                                        presenter.loadVisibleThumbnails(startIndex, bottomIndex, startFile, bottomFile)
                                    }
                                    return@launch
                                }
                                delay(300)
                            } catch (e: Exception) {
                                if (e is CancellationException) {
                                    break
                                }
                                // Any other exception waits 300 ms and retries. Cancellation
                                // during either the work or the wait ends the loop.
                                try { delay(300) } catch (c: CancellationException) { break }
                            }
                        }
                        // Reached only after a cancellation, because success returns directly. It
                        // marks thumbnails for reload when the page is shown again.
                        needsRestore = true
                }
            }
        }
    }

    /**
     * Clamps both indexes to the last item, then scans forward from pos for the first item of
     * viewType 2 or 4, stopping at bottom. For example, with items 0 and 1 of type 1 and item 2 of
     * type 2, the range 0 to 5 returns item 2. An empty list makes the index -1 and the lookup
     * throws; loadThumbnails catches that and retries.
     */
    private fun findFileAt(startIndex0: Int, bottomIndex0: Int): DeviceFileInfo {
        var pos = startIndex0
        val size = adapter!!.getDataList().size
        if (size <= pos) {
            pos = size - 1
        }
        val bottomIndex = if (size <= bottomIndex0) {
            size - 1
        } else {
            bottomIndex0
        }

        var file: DeviceFileInfo = adapter!!.getDataList()[pos]
        // When start and bottom coincide before the last item, the range is widened by one. For
        // example, with 10 items and a type-1 item at 5, the call (5, 5) recurses as (5, 6) and
        // returns item 6.
        if (pos == bottomIndex) {
            file = if (bottomIndex == size - 1) {
                adapter!!.getDataList()[bottomIndex]
            } else {
                findFileAt(pos, bottomIndex0 + 1)
            }
        } else if (pos <= bottomIndex) {
            while (true) {
                file = adapter!!.getDataList()[pos]
                if (file.viewType == 2 ||
                    file.viewType == 4 ||
                    pos == bottomIndex
                ) {
                    return file
                }
                pos++
            }
        }
        return file
    }

    /**
     * 保存文件夹所在位置
     *
     * @param i 第一个可见位置
     * @param top 顶部
     */
    private fun savePosition(i: Int, top: Int) {
        // A -1 index is never stored, and positions are recorded only for the folder
        // that the parent manager currently shows.
        if (i != -1) {
            if (currentFolder == getSecondManager()?.currentFolder) {
                getSecondManager()?.currentFolder?.let {
                    savedVisiblePositions[it.id] = i
                    savedTopPositions[it.id] = top
                }
            }
        }
    }

    /**
     * 移动到保存的位置
     */
    private fun moveToSavedPosition() {
        // Acts only for the manager's current folder. With nothing saved it just loads thumbnails.
        if (currentFolder == getSecondManager()?.currentFolder) {
            val i = getSecondManager()?.currentFolder?.let {
                savedVisiblePositions[it.id]
            } ?: -1

            if (i == -1) {
                loadThumbnails()
                return
            }
            val top = getSecondManager()?.currentFolder?.let {
                savedTopPositions[it.id]
            } ?: -1

            // The scroll waits for the refresh header to settle, then scrolls and loads thumbnails
            // on Main. The finally block clears the saved values, so each saved position is
            // applied at most once.
            moveJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                try {
                    // 等待刷新头部的动画结束
                    while (binding.refreshLayout.state.isOpening || binding.refreshLayout.state.isFinishing) {}
                    val manager = binding.recyclerAlbumList.layoutManager
                    if (manager is GridLayoutManager) {
                        withContext(Dispatchers.Main) {
                            manager.scrollToPositionWithOffset(i, top)
                            loadThumbnails()
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    clearPositions()
                }
            }
        }
    }

    /**
     * 刷新结果
     *
     * @param ar
     */
    private fun handleActivityResult(ar: ActivityResult) {
        // From a player, result 274 sets the host's result to 2614. A multi-change or a missing
        // file reloads the folder; otherwise data_action 1 (the default) updates the item and any
        // other action removes it.
        if (ar.resultCode == 274) {
            requireActivity().setResult(2614)
            val f = ar.data?.getParcelableExtra<DeviceFileInfo>("media_info")
            val multiChangePosition = ar.data?.getIntExtra("data_multi_change", 0) ?: 0
            val action = ar.data?.getIntExtra("data_action", 1) ?: 1
            refreshJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    if (multiChangePosition > 0 || f == null) {
                        refreshCurrentFolder()
                    } else if (action == 1) {
                        adapter?.setData(f)
                    } else {
                        adapter?.deleteItem(f, FileDelCallback { checkCallback() })
                    }
                }
            }
        } else if (ar.resultCode == -1) {
            refreshJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                try {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        refreshCurrentFolder()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun createPresenter(): FileContainerListPresenter {
        return FileContainerListPresenter(requireContext())
    }

    /**
     * Only outside selection mode: an idle grid loads thumbnails for its new visible range, and a
     * drag cancels the pending load.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (!isSelectMode()) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        loadThumbnails()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        loadThumbnailJob?.cancel()
                    }
                }
            }
        }
    }
}
