/*
 * Ignores the given CommonInfo and emits one Unit, so a reactive chain continues whatever the info
 * holds.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal object CheckAppStateComplete : (CommonInfo) -> ObservableSource<out Unit> {
    override fun invoke(info: CommonInfo): ObservableSource<out Unit> {
        return Observable.just(Unit)
    }
}
