/*
 * Retry handler in the shape RxJava's retryWhen expects: each upstream error is mapped through
 * SettingListRetryAction, and the same IntRef is passed every time, so any counting it does
 * carries across attempts.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import kotlin.jvm.internal.Ref

internal class SettingListRetry(
    private val retryCount: Ref.IntRef,
    private val impl: NovatekControlImpl,
) : (Observable<Throwable>) -> ObservableSource<*> {
    override operator fun invoke(errors: Observable<Throwable>): ObservableSource<*> {
        return errors.flatMap(SettingListRetryAction(retryCount, impl))
    }
}
