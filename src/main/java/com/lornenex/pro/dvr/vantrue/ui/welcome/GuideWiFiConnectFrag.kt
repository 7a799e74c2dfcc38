/*
 * Guide page that plays the Wi-Fi connection animation and then leaves the guide. The GIF is drawn
 * only when the size list in the host activity's intent has an entry for page 2. Its Glide
 * requests are paused and resumed with the fragment's lifecycle and with its visibility inside the
 * pager. The next button closes the guide if it was opened from the add-device flow. Otherwise it
 * opens the home screen and forwards any OTA message list from the intent.
 */
package com.lornenex.pro.dvr.vantrue.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.pro.dvr.vantrue.databinding.FragGuideWifiConnectBinding
import com.lornenex.pro.dvr.vantrue.mvp.splash.model.GifSize
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import me.yokeyword.fragmentation.SupportFragment
import com.bumptech.glide.Glide
import com.lornenex.pro.dvr.vantrue.utils.TestUtils

class GuideWiFiConnectFrag : SupportFragment() {

    private lateinit var welcomeBinding: FragGuideWifiConnectBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        welcomeBinding = FragGuideWifiConnectBinding.inflate(inflater, container, false)
        return welcomeBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Glide.with(this).onDestroy()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        val intent = requireActivity().intent
        val gifSizeList =
            intent.getParcelableArrayListExtra<GifSize>(SplashAct.EXTRA_GIF_SIZE)
        // Picks the size entry whose targetPage is 2. If the extra is missing or has no such
        // entry, no GIF is loaded and the image view stays as laid out.
        val gifSize = gifSizeList?.find { it.targetPage == 2 }
        if (gifSize != null) {
            // The GIF is scaled to the given width and height, bypasses the memory cache and keeps
            // only the source data in the disk cache.
            val options =
                RequestOptions()
                    .fitCenter()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(this)
                .asGif()
                .load("file:///android_asset/guide/gif_connect_wifi.gif")
                .override(gifSize.width, gifSize.height)
                .apply(options)
                .into(welcomeBinding.ivOpenWifi)
        }
        // In test mode the page clicks its own next button as soon as it is first shown, which
        // runs the listener set in onViewCreated.
        if (TestUtils.isTestMode()) welcomeBinding.btnNext.performClick()
    }

    override fun onPause() {
        super.onPause()
        Glide.with(this).pauseRequests()
    }

    override fun onStart() {
        super.onStart()
        Glide.with(this).onStart()
    }

    override fun onStop() {
        super.onStop()
        Glide.with(this).onStop()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Pausing here as well as in onPause stops the animation when the pager swipes away from
        // this page while the fragment itself keeps running.
        Glide.with(this).pauseRequests()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        Glide.with(this).onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        welcomeBinding.btnNext.setOnClickListener {
            // The flag is cleared before finishing, so a later guide run does not take this branch
            // again.
            if (DeviceConstants.isStartGuideByAddDevice) {
                DeviceConstants.isStartGuideByAddDevice = false
                _mActivity.finish()
            } else {
                val homeIntent = Intent(requireActivity(), HomeAct::class.java)
                val intent = requireActivity().intent
                val msgList =
                    intent.getParcelableArrayListExtra<OTAMessageBean>(SplashAct.EXTRA_MSG_LIST)
                if (msgList != null) {
                    homeIntent.putParcelableArrayListExtra(
                        SplashAct.EXTRA_MSG_LIST, msgList
                    )
                }
                startActivity(homeIntent)
                _mActivity.finish()
            }
        }
    }
}
