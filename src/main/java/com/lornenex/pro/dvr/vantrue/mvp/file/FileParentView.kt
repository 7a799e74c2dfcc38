package com.lornenex.pro.dvr.vantrue.mvp.file

import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.device.module.FolderInfo

/**
 * The album's top page: one tab per parent folder.
 */
interface FileParentView : MvpView {
    fun showFolderList(folderList: List<FolderInfo>)

    fun onRefresh()
}
