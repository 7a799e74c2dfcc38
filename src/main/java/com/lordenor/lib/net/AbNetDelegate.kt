package com.lordenor.lib.net

import android.content.Context
import android.util.Log
import com.lordenor.lib.mvp.MvpView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * What one request needs besides its URL: the base URL, a context, how the view shows loading and
 * errors, and where the subscription is kept. A Builder is shared by the classes that talk to one
 * device; build(view) ties its current settings to the view an ObserverCallback reports to.
 */
open class AbNetDelegate private constructor(builder: Builder, val view: MvpView?) {

    /** Base of the classes that work with a Builder's context (track data, map managers). */
    constructor(builder: Builder) : this(builder, null)

    @JvmField
    val mContext: Context = builder.mContext

    val baseUrl: String? = builder.baseUrl
    val loadType: Int = builder.loadType
    val loadErrType: Int = builder.loadErrType
    val compositeDisposable: CompositeDisposable? = builder.compositeDisposable
    val registerRxCallback: Boolean = builder.registerRxCallback

    fun <T : Any> createObservableOnSubscribe(source: ObservableOnSubscribe<T>): Observable<T> =
        Observable.create(source)

    /** The source as an Observable, subscribed again up to retry times after an error. */
    fun <T : Any> createObservableOnSubscribe(source: ObservableOnSubscribe<T>, retry: Long): Observable<T> =
        Observable.create(source).retry(retry)

    fun reportLog(message: StringBuilder?, err: Throwable) {
        Log.w(javaClass.simpleName, message?.toString() ?: "", err)
    }

    class Builder(val baseUrl: String?, context: Context) {

        /** Without a base URL every request names an absolute URL (downloads). */
        constructor(context: Context) : this(null, context)

        @JvmField
        val mContext: Context = context.applicationContext ?: context

        var loadType = 0
            private set
        var loadErrType = 0
            private set
        var compositeDisposable: CompositeDisposable? = null
            private set
        var registerRxCallback = false
            private set

        fun setLoadType(type: Int): Builder = apply { loadType = type }

        fun setLoadErrType(type: Int): Builder = apply { loadErrType = type }

        fun setCompositeDisposable(disposable: CompositeDisposable?): Builder =
            apply { compositeDisposable = disposable }

        fun setRegisterRxCallback(): Builder = apply { registerRxCallback = true }

        /** The service that sends this builder's requests. */
        fun getApi(): ApiService = RetrofitClient.getApi(baseUrl)

        fun build(): AbNetDelegate = AbNetDelegate(this, null)

        fun build(view: MvpView?): AbNetDelegate = AbNetDelegate(this, view)
    }
}
