package com.lordenor.lib.net

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * An Observer that shows the delegate's loading state on its view while the request runs, keeps
 * the subscription in the delegate's CompositeDisposable and hands an error to the view.
 * Subclasses write onNext.
 */
abstract class ObserverCallback<T : Any>(private val delegate: AbNetDelegate) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        delegate.compositeDisposable?.add(d)
        if (delegate.loadType != 0) {
            delegate.view?.showLoading(delegate.loadType, false, 0, false)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        delegate.view?.hideLoading(delegate.loadType, true, e)
        if (delegate.loadErrType != 0) {
            delegate.view?.showError(delegate.loadErrType, e.message, e)
        }
    }

    override fun onComplete() {
        delegate.view?.hideLoading(delegate.loadType, true)
    }
}
