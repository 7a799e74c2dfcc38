package com.lornenex.pro.dvr.vantrue.ui.preview.live

import android.os.Looper
import android.view.View
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.WiFiLivePreviewAct
import com.solleza.vantrue.R
import dashcam.DashcamStandIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Novatek live view against the stand-in dashcam: it reads the live state, then its record
 * button starts recording on the dashcam and stops it again.
 */
@RunWith(RobolectricTestRunner::class)
class LiveViewTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(done())
    }

    @Test
    fun recordButtonStartsAndStopsRecording() {
        val live = Robolectric.buildActivity(WiFiLivePreviewAct::class.java).setup().get()
        waitFor { live.controller.value.getLiverDataInfo() != null }
        val record = live.findViewById<View>(R.id.btn_record_state)!!

        record.performClick()
        waitFor { cam!!.isRecording }
        // The answer reaches the screen, so the next tap stops.
        waitFor { live.controller.value.getLiverDataInfo()!!.isRecording }
        record.performClick()
        waitFor { !cam!!.isRecording }
    }

    companion object {
        private var cam: DashcamStandIn? = null

        /** Before the app is created, so it reaches the stand-in from its first request. */
        @BeforeClass
        @JvmStatic
        fun startDashcam() {
            cam = DashcamStandIn().apply { start(0, 0) }
            System.setProperty("dashcam.host", "127.0.0.1:${cam!!.httpPort}")
            System.setProperty("dashcam.socket.port", "${cam!!.socketPort}")
        }

        @AfterClass
        @JvmStatic
        fun stopDashcam() {
            cam?.stop()
            System.clearProperty("dashcam.host")
            System.clearProperty("dashcam.socket.port")
        }
    }
}
