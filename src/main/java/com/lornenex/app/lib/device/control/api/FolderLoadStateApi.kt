package com.lornenex.app.lib.device.control.api

import com.lornenex.app.lib.device.module.FolderLoadStateInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Whether each folder's file list was loaded (action state 0 = not yet, 2 = loaded).
 */
interface FolderLoadStateApi {
    fun getLoadState(id: Long): Observable<FolderLoadStateInfo>
    fun setLoadState(id: Long, state: Int): Observable<FolderLoadStateInfo>
    fun resetLoadState(id: Long, state: Int): Observable<FolderLoadStateInfo>
    fun updateActionState(id: Long, state: Int): Observable<FolderLoadStateInfo>
    fun setActionState(id: Long, state: Int): Observable<FolderLoadStateInfo>
}
