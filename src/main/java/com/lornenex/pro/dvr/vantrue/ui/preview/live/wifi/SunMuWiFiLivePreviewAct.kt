/*
 * Shows the live preview for WiFi devices by setting the content layout and loading a
 * SunMuLivePreviewFrag into fl_content, but only when one is not already attached, so a recreated
 * activity does not add a duplicate.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi

import android.os.Bundle
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSupportAct

/**
 * Preview activity for WiFi devices.
 */
class SunMuWiFiLivePreviewAct : BaseSupportAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_content)
        if (findFragment(SunMuLivePreviewFrag::class.java) == null) {
            loadRootFragment(R.id.fl_content, SunMuLivePreviewFrag())
        }
    }
}
