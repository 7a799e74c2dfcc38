/*
 * Startup screen that loads splash data through SplashPresenter and then moves on after roughly
 * one second. onCreate records the start time and asks the presenter for data. onSplashDataReady
 * measures the elapsed time, then either navigates at once or posts navigation on the main-thread
 * handler for the rest of the second. navigateNext opens the guide when the "guide_mode"
 * preference is true, which is the default, and the home screen otherwise. It passes on the OTA
 * message list and, for the guide, the GIF sizes.
 */
package com.lornenex.pro.dvr.vantrue.ui.welcome

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.pro.dvr.vantrue.base.BaseSplashMVPActivity
import com.lornenex.pro.dvr.vantrue.mvp.splash.model.GifSize
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.lordenor.lib.cache.PreferenceStore
import com.gyf.immersionbar.ImmersionBar
import com.lornenex.pro.dvr.vantrue.mvp.splash.SplashPresenter
import com.lornenex.pro.dvr.vantrue.mvp.splash.SplashView

class SplashAct : BaseSplashMVPActivity<SplashView, SplashPresenter>(), SplashView {
    private val aboutPrefs by lazy {
        PreferenceStore(this, "about_info")
    }
    private var startTimeMillis = 0L

    companion object {
        private const val TAG = "SplashAct"
        private const val DELAY_MS = 1000
        const val EXTRA_MSG_LIST = "_msg_list"
        const val EXTRA_GIF_SIZE = "_gif_size"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On Android 12 and later the androidx splash screen is installed. Older versions choose a
        // splash theme from the "appearance" preference. Both happen before super.onCreate so they
        // apply before any view is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        } else {
            val appearance = aboutPrefs.get("appearance", false) as Boolean
            if (appearance)
            setTheme(R.style.Theme_SplashLight)
            else
            setTheme(R.style.Theme_SplashCode)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(R.id.status_bar)
            .statusBarDarkFont(true)
            .init()
        startTimeMillis = System.currentTimeMillis()
        presenter.loadSplashData()
    }

    override fun onDestroy() {
        // Removing pending callbacks stops a delayed navigateNext from starting an activity after
        // this one is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        startTimeMillis = 0L
    }

    override fun createPresenter() = SplashPresenter(this)

    private val handler = Handler(Looper.getMainLooper())

    override fun onSplashDataReady(
        gifSizeInfoList: ArrayList<GifSize>,
        list: ArrayList<OTAMessageBean>?
    ) {
        val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
        Log.d(TAG, "启动耗时：$elapsedTimeMillis ")
        // For example, data ready after 300 ms gives a 700 ms delay, and data ready after 1200 ms
        // navigates at once. At exactly 1000 ms the else branch still posts the call, with a delay
        // of 0.
        val delayTime = DELAY_MS - elapsedTimeMillis
        if (elapsedTimeMillis > DELAY_MS) {
            navigateNext(gifSizeInfoList, list)
        } else {
            handler.postDelayed({
                navigateNext(gifSizeInfoList, list)
            }, delayTime)
        }
    }

    private fun navigateNext(
        gifSizeInfoList: ArrayList<GifSize>,
        list: ArrayList<OTAMessageBean>?
    ) {
        val startGuidePage =
            aboutPrefs.get("guide_mode", true) as Boolean
        if (startGuidePage) {
            val guideIntent = Intent(this, GuideAct::class.java)
            if (list != null)
            guideIntent.putParcelableArrayListExtra(EXTRA_MSG_LIST, list)
            guideIntent.putParcelableArrayListExtra(EXTRA_GIF_SIZE, gifSizeInfoList)
            // Both branches reset this flag, so a guide opened at startup never counts as coming
            // from the add-device flow.
            DeviceConstants.isStartGuideByAddDevice = false
            startActivity(guideIntent)
            finish()
        } else {
            val homeIntent = Intent(this, HomeAct::class.java)
            if (list != null) homeIntent.putParcelableArrayListExtra(EXTRA_MSG_LIST, list)
            DeviceConstants.isStartGuideByAddDevice = false
            startActivity(homeIntent)
            finish()
        }
    }
}
