package com.lornenex.pro.dvr.vantrue.ui.preview.live

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.service.DeviceMessageService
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Novatek live view against the stand-in dashcam: it reads the live state, then its record
 * button starts recording on the dashcam and stops it again; the dashcam's disconnect push takes the
 * screen home.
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

    @Test
    fun aDisconnectPushTakesTheScreenHome() {
        // The host's part: Robolectric binds no service by itself, so the socket service is built
        // and its binder handed out for the intent the app binds with.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("android.intent.action.SocketService").setPackage(app.packageName)
            .putExtra(DeviceMessageService.AUTO_HEARTBEAT_EXTRA, true)
        val service = Robolectric.buildService(DeviceMessageService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, DeviceMessageService::class.java), service.onBind(intent)
        )
        val live = Robolectric.buildActivity(WiFiLivePreviewAct::class.java).setup().get()
        DeviceFactory.getInstance().getMsgManager().startService(true)
        waitFor { cam!!.socketClientCount() > 0 }

        cam!!.disconnect()
        waitFor { shadowOf(live).peekNextStartedActivity()?.action == "${app.packageName}.HomeManagerAct" }
        assertTrue(live.isFinishing)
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
