package com.lornenex.pro.dvr.vantrue.mvp.store

import com.lordenor.lib.mvp.MvpView

/**
 * The store tab. It loads its region data itself, so it asks nothing of its presenter.
 */
interface StoreView : MvpView
