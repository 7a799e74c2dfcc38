/*
 * These tests cover the Wi-Fi live preview activity against one DashcamStandIn shared by the whole
 * class, started in the companion before the first test. open() builds the activity and waits
 * until it has live data and its video view plays. Each test then taps a control and polls both
 * the dashcam's state and the view's state, since commands and their answers arrive
 * asynchronously. The push test also connects the socket so that the dashcam can send events to
 * the screen.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ScreenTests.waitFor
import com.lornenex.pro.dvr.vantrue.ui.dialog.CtrlLiveQualityDialog
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.WiFiLivePreviewAct
import com.solleza.vantrue.R
import com.solleza.vantrue.wifi.live.view.YQLiveVideoView
import dashcam.DashcamStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Novatek live view against the stand-in dashcam: it plays the URL the dashcam gives; its
 * record, snapshot, camera, audio and quality controls reach the dashcam and show its answer; the
 * dashcam's card, recording and disconnect pushes show on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class LiveViewTest {

    /**
     * Builds and sets up the activity, then polls until it holds live data and its video view
     * plays, so no test taps a control on a screen without its stream.
     */
    private fun open(): WiFiLivePreviewAct {
        val live = Robolectric.buildActivity(WiFiLivePreviewAct::class.java).setup().get()
        waitFor("the live stream") { live.controller.value.getLiverDataInfo() != null && video(live).isPlaying() }
        return live
    }

    /**
     * The video view is taken as the first child of the container, so a layout that puts anything
     * before it breaks this cast.
     */
    private fun video(live: WiFiLivePreviewAct): YQLiveVideoView =
        live.requireViewById<ViewGroup>(R.id.fl_video_container).getChildAt(0) as YQLiveVideoView

    /** The host hands out the socket service (ScreenTests), then the app connects the socket. */
    private fun connectSocket() {
        ScreenTests.handOutSocketService()
        DeviceFactory.getInstance().getMsgManager().startService(true)
        waitFor("the socket") { cam.socketClientCount() > 0 }
    }

    @Test
    fun theStreamIsTheUrlTheDashcamGives() {
        val live = open()
        // The dashcam's HTTP port is picked when it starts, so the expected URL is built from it.
        assertEquals("http://127.0.0.1:${cam.httpPort}/live", video(live).dataSource)
    }

    @Test
    fun recordButtonStartsAndStopsRecording() {
        val live = open()
        val record = live.requireViewById<View>(R.id.btn_record_state)

        record.performClick()
        waitFor("recording") { cam.isRecording }
        // The answer reaches the screen, so the next tap stops.
        waitFor("the recording state") { live.controller.value.getLiverDataInfo()!!.isRecording }
        record.performClick()
        waitFor("stopped") { !cam.isRecording }
    }

    @Test
    fun snapshotTakesAPhotoAndTheStreamGoesOn() {
        val live = open()
        // Photos are counted before the tap, so the check holds whatever earlier tests of this
        // class left on the shared dashcam.
        val photos = cam.files().count { it.endsWith(".JPG") }

        live.requireViewById<View>(R.id.btn_snapshot).performClick()
        waitFor("the photo") { cam.files().count { it.endsWith(".JPG") } == photos + 1 }
        waitFor("the stream again") {
            // The loading view must also be gone; a running player alone does not end the wait.
            video(live).isPlaying() && video(live).mLoadingView!!.visibility != View.VISIBLE
        }
    }

    @Test
    fun cameraButtonSwitchesTheDashcamsCamera() {
        val live = open()
        val camera = live.requireViewById<View>(R.id.btn_change_camera)
        assertEquals(View.VISIBLE, camera.visibility)

        camera.performClick()
        // received() lists the commands the dashcam got, and the switch must send 3028 with par=1.
        waitFor("the camera switch") { cam.received().contains("3028&par=1") }
        waitFor("the stream again") { video(live).isPlaying() }
    }

    @Test
    fun audioButtonTurnsTheDashcamsAudioOnAndOff() {
        val live = open()
        val audio = live.requireViewById<View>(R.id.btn_audio_switch)

        // The dashcam records sound: the button shows it, so the first tap turns it off.
        assertTrue(audio.isSelected)
        audio.performClick()
        // Both the button state and the dashcam's setting 2007 must change, so a button that
        // toggles without sending the command fails.
        waitFor("audio off") { !audio.isSelected && cam.setting("2007") == "0" }
        audio.performClick()
        waitFor("audio on") { audio.isSelected && cam.setting("2007") == "1" }
    }

    @Test
    fun qualityDialogSetsTheLiveQuality() {
        val live = open()
        // Opens the dialog from the first row of the extended list and returns its list once it
        // has 2 rows; it is called twice, so the second open reads the state afresh.
        val qualityDialog = {
            live.requireViewById<View>(R.id.recycler_extended_list).tap(0)
            var dialog: CtrlLiveQualityDialog? = null
            waitFor("the quality dialog") {
                // The fragment is read again on every poll, because it is added asynchronously
                // after the tap.
                dialog = live.supportFragmentManager.findFragmentByTag(CtrlLiveQualityDialog.TAG) as CtrlLiveQualityDialog?
                dialog?.view?.requireViewById<RecyclerView>(R.id.recycler_resolution_ratio_list)?.adapter?.itemCount == 2
            }
            dialog!!.requireView().requireViewById<RecyclerView>(R.id.recycler_resolution_ratio_list)
        }

        val list = qualityDialog()
        assertTrue(list.row(0).isSelected)
        list.tap(1)
        // The wait also needs the dashcam to be recording after the quality change.
        waitFor("the quality on the dashcam") { cam.setting("2233") == "1" && cam.isRecording }
        waitFor("the stream again") { video(live).isPlaying() }
        // The dialog opened again marks the quality the dashcam now has.
        assertTrue(qualityDialog().row(1).isSelected)
        // Stops the recording left on after the quality change, since every test of the class
        // shares this dashcam.
        cam.stopRecording()
    }

    @Test
    fun theDashcamsPushesShowOnTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        val live = open()
        // The pushes travel over the socket; without it, none of the waits below could end.
        connectSocket()

        cam.startRecording()
        waitFor("the recording icon") {
            live.requireViewById<View>(R.id.iv_record_state).visibility == View.VISIBLE &&
                live.requireViewById<View>(R.id.btn_record_state).isSelected
        }
        // The card goes back in even if the wait fails, so later tests on the shared dashcam still
        // have it.
        try {
            cam.removeCard()
            waitFor("the card state") {
                live.requireViewById<TextView>(R.id.tv_record_state).text == live.getString(R.string.sd_remove)
            }
        } finally {
            cam.insertCard()
        }
        cam.disconnect()
        // A disconnect push sends the app to its home screen, found here by action name, and
        // finishes the live view.
        waitFor("home") { shadowOf(live).peekNextStartedActivity()?.action == "${app.packageName}.HomeManagerAct" }
        assertTrue(live.isFinishing)
    }

    /** Lays out the list and taps the row at position, as a finger would. */
    private fun View.tap(position: Int) = (this as RecyclerView).row(position).performClick()

    /**
     * Measures at 1080 px wide and up to 1920 px tall, then lays out, because a RecyclerView that
     * was never laid out has no view holders and findViewHolderForAdapterPosition would return
     * null.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    companion object {
        private lateinit var cam: DashcamStandIn

        /** Before the app is created, so it reaches the stand-in from its first request. */
        @BeforeClass
        @JvmStatic
        fun startDashcam() {
            cam = ScreenTests.startDashcam()
        }

        @AfterClass
        @JvmStatic
        fun stopDashcam() {
            ScreenTests.stopDashcam(cam)
        }
    }
}
