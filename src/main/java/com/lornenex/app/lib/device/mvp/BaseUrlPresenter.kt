/*
 * Gives presenters a fixed base URL by passing DeviceConstants.BASE_URL and the context to
 * BaseMvpPresenter.
 */
package com.lornenex.app.lib.device.mvp

import android.content.Context
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lordenor.lib.mvp.BaseMvpPresenter
import com.lordenor.lib.mvp.MvpView

/**
 * Open for subclassing; this constructor offers no way to pass a different base URL.
 */
open class BaseUrlPresenter<V : MvpView>(
    context: Context
) : BaseMvpPresenter<V>(context, DeviceConstants.BASE_URL)
