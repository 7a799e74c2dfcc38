/*
 * Splash-screen MVP base whose loading and error callbacks do nothing, so it shows no dialog,
 * toast or navigation of its own.
 */
package com.lornenex.pro.dvr.vantrue.base

import com.lordenor.lib.mvp.MvpActivity
import com.lordenor.lib.mvp.MvpPresenter
import com.lordenor.lib.mvp.MvpView

abstract class BaseSplashMVPActivity<V: MvpView, P : MvpPresenter<V>> : MvpActivity<V, P>() {
    override fun showLoading(tag: Int, show: Boolean, resId: Int) {

    }

    override fun hideLoading(resId: Int, success: Boolean) {

    }

    override fun showError(tag: Int, errorInfo: String?, e: Throwable?) {

    }
}
