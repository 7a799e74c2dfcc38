package com.lornenex.pro.dvr.vantrue.mvp.about

import com.lordenor.lib.mvp.MvpView

/** The app-update progress dialog; the presenter reports to it through its handler. */
interface ApkDownloadView : MvpView
