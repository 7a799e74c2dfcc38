package com.lornenex.app.lib.device.control.api

import com.lornenex.app.lib.device.module.DashcamResultInfo
import io.reactivex.rxjava3.core.Observable

/**
 * What the dashcam reported while no screen was there to show it.
 */
interface NetApi {
    /** Each status message kept for the dashcam [ssId] since the last query, oldest first. */
    fun queryDashcamResult(ssId: String): Observable<DashcamResultInfo>
}
