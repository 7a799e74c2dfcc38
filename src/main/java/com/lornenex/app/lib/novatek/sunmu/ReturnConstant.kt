/*
 * Lets a chain drop a CommonInfo result: whatever info arrives, it emits the stored Unit value
 * once and then completes.
 */
package com.lornenex.app.lib.novatek.sunmu

import com.lornenex.app.lib.device.module.CommonInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class ReturnConstant(val ret: Unit) : (CommonInfo) -> ObservableSource<out Unit> {
    override fun invoke(info: CommonInfo): ObservableSource<out Unit> {
        return Observable.just(ret)
    }

}
