package com.lordenor.lib.mvp

import android.content.Context
import com.lordenor.lib.net.AbNetDelegate
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * mvp模式中presenter的基类
 * mBuilder carries the base URL and the presenter's CompositeDisposable to the request layer; its
 * build(view) ties a request to the view. The view is held weakly between attachView and
 * detachView; destroy also disposes of the requests still running.
 */
open class BaseMvpPresenter<V : MvpView>(val mContext: Context, baseUrl: String?) : MvpPresenter<V> {

    private val mCompositeDisposable = CompositeDisposable()

    val mBuilder: AbNetDelegate.Builder =
        AbNetDelegate.Builder(baseUrl, mContext).setCompositeDisposable(mCompositeDisposable)

    private var viewRef: WeakReference<V>? = null

    override fun attachView(view: V) {
        viewRef = WeakReference(view)
    }

    override fun detachView() {
        viewRef?.clear()
        viewRef = null
    }

    override fun destroy() {
        detachView()
        mCompositeDisposable.clear()
    }

    override fun registerOnResume() {
    }

    override fun checkToken() {
    }

    fun getView(): V? = viewRef?.get()

    /**
     * Runs action with the view, or nothing when no view is attached.
     */
    fun ifViewAttached(action: (V) -> Unit) {
        getView()?.let(action)
    }
}
