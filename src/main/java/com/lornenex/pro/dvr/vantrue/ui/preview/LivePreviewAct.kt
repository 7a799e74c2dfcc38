/*
 * Opens the live preview and picks its fragment from the cached device manager:
 * LivePreviewControlFrag when the cache holds NovatekManager's class name, otherwise
 * SunMuLivePreviewFrag.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview

import android.os.Bundle
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lornenex.pro.dvr.vantrue.base.BaseTimerActivity
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.SunMuLivePreviewFrag

class LivePreviewAct : BaseTimerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        if (DeviceManagerUtils.getDeviceManagerByCache() == NovatekManager::class.java.name) {
            // The findFragment checks keep a restored fragment from being added a second time
            // after the activity is recreated.
            if (findFragment(LivePreviewControlFrag::class.java) == null) {
                loadRootFragment(R.id.fl_content, LivePreviewControlFrag())
            }
        } else {
            if (findFragment(SunMuLivePreviewFrag::class.java) == null) {
                loadRootFragment(R.id.fl_content, SunMuLivePreviewFrag())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns false so this screen opts out of the base class timer.
     */
    override fun needsTimer(): Boolean {
        return false
    }
}
