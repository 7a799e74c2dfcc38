/*
 * Reduces the file list given at construction to one HTTP-style status, emitted once: 200 if an
 * entry has a positive length, 404 otherwise.
 */
package com.lornenex.app.lib.novatek.control.impl.cmd

import com.lornenex.app.lib.device.module.DeviceFileInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import java.net.HttpURLConnection

internal class RedFileInfoX2Presence(private val fileList: List<DeviceFileInfo>) :
    (MutableList<DeviceFileInfo>) -> ObservableSource<out Int> {
    override operator fun invoke(list: MutableList<DeviceFileInfo>): ObservableSource<out Int> {
        var state = HttpURLConnection.HTTP_NOT_FOUND
        // The loop stops at the first entry whose length is above zero; entries left at -1 by a
        // failed lookup, or at 0, keep the result at 404, as does an empty fileList.
        for (i in fileList) {
            if (i.name.contains(i.name, true)) {
                if (i.length > 0) {
                    state = HttpURLConnection.HTTP_OK
                    break
                }
            }
        }
        return Observable.just(state)
    }
}
