/*
 * Drives a RecyclerView list of DeviceFileInfo rows, where each row's viewType picks the layout: 1
 * is a group header, 2 a file, 4 a mileage file, and any other value an empty placeholder.
 * Selection is kept in two places that the methods update together: each row's isSelected flag and
 * the selectedItems list. Toggling a header or a file also updates the other rows that share its
 * groupName. New lists are diffed off the main thread and swapped in on Main. Removals go through
 * removeItem or removeList, and either one puts a viewType 3 placeholder back whenever the list
 * runs empty; deletions then report through FileDelCallback and loadThumbnailCallback after a 300
 * ms delay.
 */
package com.lornenex.pro.dvr.vantrue.ui.album.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.databinding.ItemAlbumContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemAlbumEmptyBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemAlbumGroupBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemMileageExportContentBinding
import com.lornenex.pro.dvr.vantrue.mvp.file.model.DiffCallback
import com.lornenex.pro.dvr.vantrue.ui.album.FileContainerListFrag
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import com.lordenor.lib.recyclerview.adapter.animation.AlphaAnimatorFactory
import com.lordenor.lib.recyclerview.adapter.animation.AnimatorFactory

@SuppressLint("NotifyDataSetChanged")
class FileContainerListAdapter(
    frag: FileContainerListFrag,
    private val loadThumbnailCallback: () -> Unit,
    private val imageLoadFailCallback: (String) -> Unit,
    private val loadSuccessCallback: (String) -> Unit
) : BaseRecyclerAdapter<DeviceFileInfo, BaseViewHolder<DeviceFileInfo>>() {

    init {
        addChildClickViewIds(
            R.id.btn_album_selector,
            R.id.iv_album_thumbnail,
            R.id.iv_select_state
        )
    }

    /**
     * High-water mark of the layout positions that have already played the fade-in. Only rows
     * below it skip the animation, and setListAsync resets it so a new list animates again.
     */
    private var lastAnimatedPosition = -1  // 初始化为-1
    /**
     * Selected file rows, kept beside the isSelected flags by selectAll, toggleSelect and
     * resetSelection.
     */
    private val selectedItems = mutableListOf<DeviceFileInfo>()
    /**
     * Serializes removeItem. The lock is reentrant, so the nested removeItem(0) call inside it
     * takes it again without blocking.
     */
    private val removeLock = ReentrantLock()

    /**
     * 是否为一个不需要动画的类型
     */
    private fun isNonAnimatedType(type: Int): Boolean {
        // 1：分组栏，3：空数据
        return type == 1 || type == 3
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<DeviceFileInfo>) {
        super.onViewAttachedToWindow(holder)
        // Header (1) and placeholder (3) rows never fade in.
        if (isNonAnimatedType(holder.itemViewType)) {
            // 比如：分组栏 不播放动画
            return
        }
        //文件列表显示时播放动画
        animateItemIn(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder<DeviceFileInfo>) {
        super.onViewRecycled(holder)
        // Only FileContentViewHolder gets its Glide request cleared, so a recycled view does not
        // receive a late thumbnail meant for its previous row.
        if (holder is FileContentViewHolder) {
            // 清除图片加载请求
            Glide.with(holder.itemView.context)
                .clear(holder.binding.ivAlbumThumbnail)
        }
    }


    private fun animateItemIn(holder: RecyclerView.ViewHolder) {
        // 新图像进入时，执行动画
        if (holder.layoutPosition > lastAnimatedPosition) {
            val animation: AnimatorFactory = AlphaAnimatorFactory()
            for (animator in animation.create(holder.itemView)) {
                animator.start()
            }
            lastAnimatedPosition = holder.layoutPosition
        }
    }


    /**
     * 获取被选中的文件列表
     */
    fun getSelectedItems(): MutableList<DeviceFileInfo> {
        // Returns the adapter's own list, not a copy, so changes made by callers change the
        // selection bookkeeping.
        return selectedItems
    }

    /**
     * 获取被选中的文件数量
     */
    fun getSelectedCount(): Int {
        return try {
            var selected = 0
            // The count comes from the isSelected flags of the file and mileage rows, not from
            // selectedItems. Any exception gives 0.
            for (info in getDataList()) {
                if (info.isSelected && (info.viewType == 2 || info.viewType == 4)) selected++
            }
            selected
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 集合中是否存在一个可被选中的对象
     */
    fun hasSelectableItems(): Boolean {
        try {
            // Returns on the first row whose selector is enabled; an empty list or an exception
            // gives false.
            getDataList().forEach { item ->
                if (item.enableSelector) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 全选/全取消
     */
    fun selectAll(selected: Boolean) {
        try {
            // Every row gets the new flag, headers and the placeholder included, so isAllSelected
            // can become true afterwards.
            getDataList().forEach { item ->
                item.isSelected = selected
                if (item.isSelected) {
                    // A file chosen before is already in the list and is not added twice.
                    if (item !in selectedItems) selectedItems.add(item)
                } else {
                    selectedItems.remove(item)
                }
            }
            notifyItemRangeChanged(0, getDataList().size, "no anime")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 更新选中数据
     */
    override fun setData(data: DeviceFileInfo) {
        // The lookup uses DeviceFileInfo equality, so a fresh object describing the same file
        // finds the old row.
        val dataIndex = getDataList().indexOf(data)
        if (dataIndex == -1) {
            Log.e("TAG", "setData: 未找到下标${data}")
            return
        }
        val oldData = getDataList()[dataIndex]
        // The incoming object carries no UI state, so it takes over the selector visibility and
        // selection of the row it replaces.
        data.enableSelector = oldData.enableSelector
        data.isSelected = oldData.isSelected
        updateItem(dataIndex, data)
    }

    /**
     * 重置数据：不选中任何数据
     *
     * @param showSelector :是否显示选择器？
     */
    fun resetSelection(showSelector: Boolean) {
        try {
            // The selectedItems list is emptied only when the selector is being shown. With false,
            // the rows lose their flags but the list keeps its entries.
            if (showSelector) {
                selectedItems.clear()
            }
            getDataList().forEach { item ->
                item.isSelected = false
                item.enableSelector = showSelector
            }
            notifyItemRangeChanged(0, getDataList().size, "no anime")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置分组的选中状态
     *
     * @param fileInfo 分组中的任意对象
     */
    fun toggleSelect(fileInfo: DeviceFileInfo) {
        try {
            // 当前选中的状态
            fileInfo.isSelected = !fileInfo.isSelected
            // A header toggle spreads its new state to every row with the same groupName, header
            // included. Only non-header rows enter or leave selectedItems.
            if (fileInfo.viewType == 1) {
                var firstIndex = -1
                var size = 0
                // 同组别的进行状态同步
                getDataList().forEachIndexed { index, item ->
                    if (fileInfo.groupName == item.groupName) {
                        if (firstIndex == -1) {
                            firstIndex = index
                        }
                        item.isSelected = fileInfo.isSelected
                        size++
                        if (item.viewType != 1) if (item.isSelected) {
                            if (item !in selectedItems) selectedItems.add(item)
                        } else selectedItems.remove(item)
                    }
                }
                // The range starts at the group's first row and counts its rows, so it covers the
                // whole group while those rows sit together in the list.
                notifyItemRangeChanged(firstIndex, size, "no anim")
            } else {
                val index = getDataList().indexOf(fileInfo)
                if (index >= 0) {
                    // Writes the passed object back into its slot in case it is a different but
                    // equal instance. Afterwards the header is recomputed from its group.
                    getDataList()[index] = fileInfo
                    if (fileInfo.isSelected) selectedItems.add(fileInfo) else selectedItems.remove(fileInfo)
                    notifyItemChanged(index, "no anim")
                    updateGroupSelector(getDataList()[index])
                } else {
                    // If the row is not found, the flag has still been flipped on the passed
                    // object, but the list and selectedItems are left as they were.
                    Log.e("AlbumListAdapter", "setGroupSelector: 未找到下标[${fileInfo}]")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 异步刷新数据
     */
    fun setListAsync(list: MutableList<DeviceFileInfo>, dataListCallback: () -> Unit) {
        // A snapshot is taken so the IO diff compares against a stable copy while the live list
        // may still change on Main.
        val oldList = getDataList().toList()
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // The diff runs on the IO thread against the old list. The list is replaced on Main
            // where the diff is dispatched, so the grid never lays out rows it was not told of.
            val diffResult = DiffUtil.calculateDiff(DiffCallback(oldList, list))
            withContext(Dispatchers.Main) {
                // Another list landed while this diff ran: the diff no longer fits, so all rows are new.
                val stale = getDataList() != oldList
                getDataList().clear()
                getDataList().addAll(list)
                // The fade-in starts over for the new rows.
                lastAnimatedPosition = -1
                if (stale) notifyDataSetChanged() else diffResult.dispatchUpdatesTo(this@FileContainerListAdapter)
                // The callback only fires when rows were delivered.
                if (getDataList().isNotEmpty()) {
                    dataListCallback.invoke()
                }
            }
        }
    }

    /**
     * 是否全部选中
     */
    fun isAllSelected(): Boolean {
        return try {
            // Headers count as rows here, and an empty list gives true.
            getDataList().all { it.isSelected }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 实时更新分组的选择器状态
     */
    private fun updateGroupSelector(fileInfo: DeviceFileInfo) {
        try {
            var selected = 0
            var size = 0
            // Counts only file (2) and mileage (4) rows of the group, together with how many of
            // them are selected.
            getDataList().forEach {
                // 2：文件，4：里程文件
                if (it.viewType == 2 || it.viewType == 4) {
                    if (fileInfo.groupName == it.groupName) {
                        size++
                        if (it.isSelected) selected++
                    }
                }
            }
            var index = -1
            for ((indexItem, item) in getDataList().withIndex()) {
                if (item.viewType == 1 && fileInfo.groupName == item.groupName) {
                    // The header is selected only when every file row is. For example, with 3
                    // files and 2 selected the header is cleared, and selecting the third makes 3
                    // == 3 and sets it.
                    item.isSelected = size == selected
                    index = indexItem
                    break
                }
            }
            if (index >= 0) notifyItemChanged(index, "no anim")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DeviceFileInfo> {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Types 1, 2 and 4 get click listeners. Everything else, including 3 and the 0 that
        // getItemViewType returns for position -1, becomes an empty holder without listeners.
        return when (viewType) {
            // 文件
            2 -> {
                val viewHolder =
                    FileContentViewHolder(
                        ItemAlbumContentBinding.inflate(inflater, parent, false),
                        imageLoadFailCallback,
                        loadSuccessCallback
                    )
                bindViewClickListener(viewHolder, viewType)
                viewHolder
            }
            // 分组栏
            1 -> {
                val viewHolder = FileGroupViewHolder(
                    ItemAlbumGroupBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
                bindViewClickListener(viewHolder, viewType)
                viewHolder
            }
            // 里程文件
            4 -> {
                val viewHolder =
                    FileMileageContentViewHolder(
                        ItemMileageExportContentBinding.inflate(inflater, parent, false),
                        imageLoadFailCallback,
                        loadSuccessCallback
                    )
                bindViewClickListener(viewHolder, viewType)
                viewHolder
            }
            else -> {
                FileEmptyViewHolder(
                    ItemAlbumEmptyBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DeviceFileInfo>, position: Int) {
        val item = getDataList()[position]
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<DeviceFileInfo>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Both branches do a full bind; the payload strings passed by the notify calls are not
        // read here.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = getDataList()[position]
            holder.bind(item)
        }
    }


    override fun removeData(data: DeviceFileInfo) {
        val index = getDataList().indexOf(data)
        // When the exact object is missing, one row is still removed: the only remaining row, or
        // else the first row with the same groupName.
        if (index == -1) {
            if (getDataList().size == 1) {
                removeItem(0)
            } else {
                // 未找到该对象时，按分组名称查找
                try {
                    for (value in getDataList().withIndex()) {
                        if (value.value.groupName == data.groupName) {
                            //移除
                            removeItem(value.index)
                            break
                        }
                    }
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                }
            }
        } else {
            removeItem(index)
        }
    }

    fun deleteItem(data: DeviceFileInfo, fileDelCallback: FileDelCallback) {
        removeData(data)
        // Removal is immediate, and the callbacks run on Main 300 ms later.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                delay(300)
            }catch (e:Exception){}
            withContext(Dispatchers.Main) {
                fileDelCallback.onDeleted(true)
                loadThumbnailCallback.invoke()
            }
        }
    }

    /**
     * Returns null for an empty request; otherwise it returns the Job so the caller can cancel the
     * delayed callbacks.
     */
    fun removeList(delList: MutableList<DeviceFileInfo>, mFileDelCallback: FileDelCallback): Job? {
        if (delList.isEmpty()) return null
        // The list is changed on Main, where each change is notified.
        return CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            // When the sizes match, the whole list is cleared without checking which items were
            // asked for.
            if (delList.size == getDataList().size) {
                //全部删除
                getDataList().clear()
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            } else {
                var index = -1
                for (item in delList) {
                    // Afterwards index holds the lookup of the last item in delList, which is the
                    // one used for the single-item notification below.
                    index = getDataList().indexOf(item)
                    if (index >= 0) getDataList().removeAt(index) else Log.e(
                        "AlbumListAdapter",
                        "removeList: not found index"
                    )
                }
                //删除多条数据时刷新全部
                if (delList.size > 1) {
                    // For a single removal at index 3 of 5 rows, the list drops to 4, so the
                    // notifications are removed(3) and rangeChanged(3, 1).
                    if (getDataList().isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            notifyDataSetChanged()
                        }
                    }
                } else if (index >= 0) {
                    withContext(Dispatchers.Main) {
                        notifyItemRemoved(index)
                        notifyItemRangeChanged(index, getDataList().size - index)
                    }
                }
            }
            // An emptied list gets the placeholder row, so the grid shows the empty layout instead
            // of nothing.
            if (getDataList().isEmpty()) {
                val fileItem = DeviceFileInfo()
                // 3：空数据占位
                fileItem.viewType = 3
                getDataList().add(fileItem)
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            }
            // This clears the caller's list, not a copy of it.
            delList.clear()
            //延迟回调
            delay(300)
            withContext(Dispatchers.Main) {
                mFileDelCallback.onDeleted(true)
                loadThumbnailCallback.invoke()
            }
        }
    }

    /**
     * 内部移除数据
     */
    @SuppressLint("Range")
    override fun removeItem(position: Int) {
        if (position == -1) return
        removeLock.withLock<Unit> {
            try {
                getDataList().removeAt(position)
                notifyItemRemoved(position)
                // The rows after the removed one are rebound. For example, removing position 2 of
                // 6 leaves 5 rows and rebinds 2 through 4.
                notifyItemRangeChanged(position, getDataList().size - position)
                if (getDataList().isEmpty()) {
                    val fileItem = DeviceFileInfo()
                    // 3：空数据占位
                    fileItem.viewType = 3
                    getDataList().add(fileItem)
                    notifyItemInserted(0)
                } else if (getDataList().size == 1) {
                    removeItem(0)
                }
            } catch (ignore: Exception) {
                Log.e("TAG", "removeItem: $position", ignore)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position -1 comes from holders no longer in the list; it maps to 0, which
        // onCreateViewHolder turns into an empty holder.
        if (position == -1) return 0
        return getDataList()[position].viewType
    }
}
