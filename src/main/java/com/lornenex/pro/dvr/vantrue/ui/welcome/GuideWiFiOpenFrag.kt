/*
 * First Wi-Fi guide page. It shows the open-Wi-Fi animation when the host intent supplies a size
 * for page 1. Its next button only asks the host GuideAct to move the pager one page on. Glide
 * requests follow the fragment lifecycle and pager visibility the same way as on the connect page.
 */
package com.lornenex.pro.dvr.vantrue.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lornenex.pro.dvr.vantrue.databinding.FragGuideWifiOpenBinding
import com.lornenex.pro.dvr.vantrue.mvp.splash.model.GifSize
import me.yokeyword.fragmentation.SupportFragment
import com.bumptech.glide.Glide
import com.lornenex.pro.dvr.vantrue.utils.TestUtils

class GuideWiFiOpenFrag : SupportFragment() {

    private lateinit var welcomeBinding: FragGuideWifiOpenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        welcomeBinding = FragGuideWifiOpenBinding.inflate(inflater, container, false)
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
        // The entry with targetPage 1 belongs to this animation. With no extra or no match, the
        // GIF is simply not loaded.
        val gifSize = gifSizeList?.find { it.targetPage == 1 }
        if (gifSize != null) {
            val options =
                RequestOptions()
                    .fitCenter()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(this)
                .asGif()
                .load("file:///android_asset/guide/gif_open_wifi.gif")
                .override(gifSize.width, gifSize.height)
                .apply(options)
                .into(welcomeBinding.ivOpenWifi)
        }
        // Test mode skips this page at once by clicking next, which triggers the listener set in
        // onViewCreated.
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
        Glide.with(this).pauseRequests()
    }

    /**
     * Resumes the requests that onSupportInvisible paused when the pager brings this page back.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        Glide.with(this).onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        welcomeBinding.btnNext.setOnClickListener {
            // The cast throws ClassCastException if any activity other than GuideAct hosts this
            // fragment.
            val objectGuideAct = _mActivity as GuideAct
            objectGuideAct.showNextPage()
        }
    }
}
