/*
 * Ignores the incoming JSON text and emits a single Unit, turning any response into a plain
 * completion signal.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal object SupportCmdListMapper : (String) -> ObservableSource<out Unit> {
    override operator fun invoke(json: String): ObservableSource<Unit> {
        return Observable.just(Unit)
    }
}
