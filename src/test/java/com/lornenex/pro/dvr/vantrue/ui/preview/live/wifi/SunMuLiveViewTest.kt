/*
 * These tests cover the SunMu live preview against a DashcamStandIn switched to the SAN family and
 * shared by the class. Before each test, open() makes the phone report the dashcam's SSID, selects
 * and initialises SunMuManager, and loads the supported command list. It then builds the activity
 * and waits for the preview fragment's view and for a playing stream with record enabled. Controls
 * are tapped through tap(), which sleeps over a second first. Each check polls both the dashcam
 * and the fragment's views.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi

import android.content.pm.ActivityInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import com.lordenor.lib.net.AbNetDelegate
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.novatek.sunmu.SunMuManager
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ScreenTests.waitFor
import com.solleza.vantrue.R
import com.solleza.vantrue.wifi.live.view.YQLiveVideoView
import dashcam.DashcamStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The San/SunMu live view against the stand-in dashcam of that family: it plays the URL the
 * dashcam gives, its record, snapshot, camera and audio buttons reach the dashcam and show its
 * answer, a refused command shows its error, and the dashcam's recording and card pushes show.
 */
@RunWith(RobolectricTestRunner::class)
class SunMuLiveViewTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<SunMuWiFiLivePreviewAct>
    private lateinit var live: View
    private lateinit var video: YQLiveVideoView

    /** Joins the dashcam as the app does on connect, then opens the live view. */
    @Before
    fun open() {
        // The shadow Wi-Fi reports the dashcam's SSID, as a phone joined to it would.
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(cam.ssid) })
        DeviceManagerUtils.setDeviceMangerByCache(SunMuManager::class.java)
        DeviceManagerUtils.initManager()
        // blockingLast makes the command list finish loading before the activity is built.
        DeviceManagerImpl(AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)).getSupportCmdList().blockingLast()
        screen = Robolectric.buildActivity(SunMuWiFiLivePreviewAct::class.java).setup()
        val fragments = screen.get().supportFragmentManager
        // The fragment is only there after setup returns, so the test polls until it has a view.
        waitFor("the live view") { fragments.fragments.any { it is SunMuLivePreviewFrag && it.view != null } }
        live = fragments.fragments.first { it is SunMuLivePreviewFrag }.requireView()
        video = live.requireViewById(R.id.live_video)
        // The wait also needs record to be enabled, because the record test taps it first.
        waitFor("the live stream") { video.isPlaying() && button(R.id.btn_record_state).isEnabled }
    }

    private fun button(id: Int): View = live.requireViewById(id)

    /** Taps a control; the screen takes one tap a second. */
    private fun tap(id: Int) {
        // 1100 ms is just over the one-second gap, so two taps in a row are both taken.
        Thread.sleep(1100)
        button(id).performClick()
    }

    @Test
    fun theStreamIsTheUrlTheDashcamGives() {
        assertEquals("http://127.0.0.1:${cam.httpPort}/live", video.dataSource)
        assertEquals("2160P+1080P", live.requireViewById<TextView>(R.id.tv_video_size).text.toString())
    }

    @Test
    fun recordButtonStartsAndStopsRecording() {
        tap(R.id.btn_record_state)
        // The button's selected state follows the dashcam's answer, so both must change.
        waitFor("recording") { cam.isRecording && button(R.id.btn_record_state).isSelected }
        tap(R.id.btn_record_state)
        waitFor("stopped") { !cam.isRecording && !button(R.id.btn_record_state).isSelected }
    }

    @Test
    fun snapshotTakesAPhotoAndFlashes() {
        val photos = cam.files().count { it.endsWith(".JPG") }

        tap(R.id.btn_snapshot)
        waitFor("the photo") { cam.files().count { it.endsWith(".JPG") } == photos + 1 }
        // The flash ends transparent.
        waitFor("the flash") { live.requireViewById<View>(R.id.fl_snapshot_success).alpha == 0f }
    }

    @Test
    fun cameraButtonSwitchesTheDashcamsCamera() {
        // Two cameras and a front+rear size let the camera switch.
        waitFor("the camera button") { button(R.id.btn_change_camera).isSelected }

        tap(R.id.btn_change_camera)
        // Only the command number is checked here, not its par value.
        waitFor("the camera switch") { cam.received().any { it.startsWith("3028&par=") } }
        waitFor("the stream again") { video.isPlaying() }
    }

    @Test
    fun audioButtonTurnsTheDashcamsAudioOnAndOff() {
        // The dashcam records sound: the button shows it, so the first tap turns it off.
        assertTrue(button(R.id.btn_audio_switch).isSelected)
        tap(R.id.btn_audio_switch)
        waitFor("audio off") { !button(R.id.btn_audio_switch).isSelected && cam.setting("2007") == "0" }
        tap(R.id.btn_audio_switch)
        waitFor("audio on") { button(R.id.btn_audio_switch).isSelected && cam.setting("2007") == "1" }
    }

    @Test
    fun fullscreenAndBackKeepPlaying() {
        tap(R.id.btn_live_full)
        // The tap only requests landscape; the qualifiers are changed and a configuration change
        // is sent by hand so that the views lay out again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.get().requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange()
        // Fullscreen means the video fills the fragment's height once laid out.
        waitFor("fullscreen") { video.isPlaying() && video.height == live.height && video.isLaidOut }
        // The record overlay takes the stream's size: the stand-in's 1920 x 1080.
        waitFor("the overlay") { live.requireViewById<View>(R.id.fl_record_state_full).layoutParams.let { it.width == 1920 && it.height == 1080 } }

        tap(R.id.btn_full_ext)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.get().requestedOrientation)
        RuntimeEnvironment.setQualifiers("+port")
        screen.configurationChange()
        // Back in portrait the height is 16:9 of the width with integer division, so a width of
        // 1080 gives 1080 * 9 / 16 = 607.
        waitFor("portrait") { video.isPlaying() && video.height == video.width * 9 / 16 }
    }

    @Test
    fun aRefusedCommandShowsItsError() {
        // With the card out the dashcam refuses the snapshot; the card goes back in even if the
        // wait fails, since every test shares this dashcam.
        cam.removeCard()
        try {
            tap(R.id.btn_snapshot)
            waitFor("the error") {
                // Both the toast and the player's error button must show.
                ShadowToast.getTextOfLatestToast() == app.getString(R.string.cmd_exception) &&
                    video.btnPlayError!!.visibility == View.VISIBLE
            }
        } finally {
            cam.insertCard()
        }
    }

    @Test
    fun theDashcamsPushesShowOnTheScreen() {
        // The pushes come over the socket, so it is connected first.
        connectSocket()

        cam.startRecording()
        waitFor("the recording state") { button(R.id.btn_record_state).isSelected }
        try {
            cam.removeCard()
            // Here the card push shows as a toast, while the Wi-Fi live view shows it in a text
            // view.
            waitFor("the card toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.sd_remove) }
        } finally {
            cam.insertCard()
        }
    }

    /** The host hands out the socket service (ScreenTests), then the app connects the socket. */
    private fun connectSocket() {
        ScreenTests.handOutSocketService()
        DeviceFactory.getInstance().getMsgManager().startService(true)
        waitFor("the socket") { cam.socketClientCount() > 0 }
    }

    companion object {
        private lateinit var cam: DashcamStandIn

        @BeforeClass
        @JvmStatic
        fun startDashcam() {
            // The family is set before any test, so the dashcam answers as that family from the
            // first request.
            cam = ScreenTests.startDashcam().apply { setFamily(DashcamStandIn.Family.SAN) }
        }

        @AfterClass
        @JvmStatic
        fun stopDashcam() {
            ScreenTests.stopDashcam(cam)
        }
    }
}
