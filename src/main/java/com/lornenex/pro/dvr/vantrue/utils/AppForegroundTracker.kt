package com.lornenex.pro.dvr.vantrue.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Whether the app is in the background: no screen of it is started.
 */
object AppForegroundTracker {
    @JvmStatic
    fun isInBackground(): Boolean =
        !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
