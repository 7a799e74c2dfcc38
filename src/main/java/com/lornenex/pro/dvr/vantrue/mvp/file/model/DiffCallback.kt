/*
 * Tells DiffUtil how two lists of DeviceFileInfo differ so a RecyclerView updates only the rows
 * that changed. The identity check and the content check both use DeviceFileInfo equality, so any
 * item judged the same also counts as unchanged.
 */
package com.lornenex.pro.dvr.vantrue.mvp.file.model

import androidx.recyclerview.widget.DiffUtil
import com.lornenex.app.lib.device.module.DeviceFileInfo

class DiffCallback(val oldList: List<DeviceFileInfo>, val newList: List<DeviceFileInfo>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
