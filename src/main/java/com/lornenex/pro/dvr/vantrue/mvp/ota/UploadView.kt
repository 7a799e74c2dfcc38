/*
 * UploadPresenter calls these on the main thread when an upload ends.
 */
package com.lornenex.pro.dvr.vantrue.mvp.ota

import com.lordenor.lib.mvp.MvpView

interface UploadView : MvpView {
    fun onUploadComplete()
    fun onUploadCancelled()
}
