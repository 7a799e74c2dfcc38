package com.lornenex.app.lib.device.service

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lordenor.lib.utils.BaseUtils
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The status channel as the app joins it: the socket service started through DeviceFactory, its
 * heartbeat, and what the dashcam pushes reaching DeviceMessageViewModel.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceMessageServiceTest {
    private lateinit var cam: DashcamStandIn

    @Before
    fun setUp() {
        BaseUtils.init(RuntimeEnvironment.getApplication())
        cam = DashcamStandIn()
        cam.start(0, 0)
        System.setProperty("dashcam.host", "127.0.0.1:${cam.httpPort}")
        System.setProperty("dashcam.socket.port", cam.socketPort.toString())
    }

    @After
    fun tearDown() {
        DeviceFactory.getInstance().release()
        cam.stop()
        System.clearProperty("dashcam.host")
        System.clearProperty("dashcam.socket.port")
    }

    private fun awaitMessage(until: (DashcamResultInfo?) -> Boolean): DashcamResultInfo? {
        val liveData = DeviceFactory.getInstance().getDevice().getDataLiveData()
        val deadline = System.currentTimeMillis() + 10000
        while (!until(liveData.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return liveData.value
    }

    @Test
    fun heartbeatRunsAndAPushedRecordingStatusReachesTheViewModel() {
        // Robolectric binds no service by itself: the service is built and its binder handed out
        // for the intent the app binds with.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("android.intent.action.SocketService").setPackage(app.packageName)
            .putExtra(DeviceMessageService.AUTO_HEARTBEAT_EXTRA, true)
        val service = Robolectric.buildService(DeviceMessageService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, DeviceMessageService::class.java), service.onBind(intent)
        )
        DeviceFactory.getInstance().getMsgManager().startService(true)
        assertEquals("200", awaitMessage { it?.cmd == "200" }?.cmd)

        cam.startRecording()
        val pushed = awaitMessage { it?.cmd == "3020" }
        assertEquals("1", pushed?.status)
        val deadline = System.currentTimeMillis() + 10000
        while (cam.received().none { it.startsWith("3016") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(cam.received().any { it.startsWith("3016") })
    }
}
