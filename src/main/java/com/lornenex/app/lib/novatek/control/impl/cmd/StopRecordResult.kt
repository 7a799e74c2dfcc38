/*
 * Maps any stop-record command result to true, ignoring its content, so the caller sees success
 * whenever the upstream emits.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DashcamResultInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal object StopRecordResult : (DashcamResultInfo) -> ObservableSource<out Boolean> {
    override operator fun invoke(info: DashcamResultInfo): ObservableSource<out Boolean> {
        return Observable.just(true)
    }
}
