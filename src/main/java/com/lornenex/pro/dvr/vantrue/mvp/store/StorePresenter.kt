/*
 * The store tab's presenter; it adds nothing to BaseUrlPresenter.
 */
package com.lornenex.pro.dvr.vantrue.mvp.store

import android.content.Context
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter

class StorePresenter(context: Context) : BaseUrlPresenter<StoreView>(context)
