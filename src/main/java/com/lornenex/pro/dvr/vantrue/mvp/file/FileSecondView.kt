package com.lornenex.pro.dvr.vantrue.mvp.file

import com.lordenor.lib.mvp.MvpView
import com.lornenex.pro.dvr.vantrue.ui.album.FileParentManagerFrag

/**
 * The pages of one parent folder, one per child folder.
 */
interface FileSecondView : MvpView {
    fun getTopFragment(): FileParentManagerFrag?
}
