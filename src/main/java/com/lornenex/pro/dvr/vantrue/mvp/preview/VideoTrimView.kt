package com.lornenex.pro.dvr.vantrue.mvp.preview

import com.lordenor.lib.mvp.MvpView
import com.lornenex.app.lib.media.crop.ExecuteProgress

/**
 * The trim screen (ui/preview/playback/VideoTrimAct), as VideoTrimPresenter drives it.
 */
interface VideoTrimView : MvpView {

    fun onProgress(progressInfo: ExecuteProgress)

    fun onTrimFinish()
}
