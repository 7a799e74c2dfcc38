/*
 * Keeps one FolderLoadStateInfo per folder id in a static map. Every instance shares that map for
 * the life of the process, and nothing survives a restart. The first request for an id creates its
 * entry with -1 and ACTION_STATE_UN_INIT. Every setter routes to setLoadState, which changes only
 * actionState.
 */
package com.lornenex.app.lib.device.control

import com.lornenex.app.lib.device.control.api.FolderLoadStateApi
import com.lornenex.app.lib.device.module.FolderLoadStateInfo
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.core.Observable

/**
 * Load state of each folder for the life of the process: every folder starts unloaded.
 */
class FolderLoadStateImpl(builder: AbNetDelegate.Builder) : FolderLoadStateApi {

    /**
     * Callers must hold the sStates lock, because the HashMap is not synchronized.
     */
    private fun state(id: Long): FolderLoadStateInfo =
        sStates.getOrPut(id) { FolderLoadStateInfo(id, -1, FolderLoadStateInfo.ACTION_STATE_UN_INIT) }

    override fun getLoadState(id: Long): Observable<FolderLoadStateInfo> =
        Observable.fromCallable { synchronized(sStates) { state(id) } }

    /**
     * The returned object is the map's own entry, so later changes to that folder show through it.
     */
    override fun setLoadState(id: Long, state: Int): Observable<FolderLoadStateInfo> =
        Observable.fromCallable { synchronized(sStates) { state(id).apply { actionState = state } } }

    override fun resetLoadState(id: Long, state: Int): Observable<FolderLoadStateInfo> = setLoadState(id, state)

    override fun updateActionState(id: Long, state: Int): Observable<FolderLoadStateInfo> = setLoadState(id, state)

    override fun setActionState(id: Long, state: Int): Observable<FolderLoadStateInfo> = setLoadState(id, state)

    companion object {
        private val sStates = HashMap<Long, FolderLoadStateInfo>()
    }
}
