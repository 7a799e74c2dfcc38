/*
 * Starts the socket service the way the app does, then watches the device's data LiveData until
 * the expected message shows up. awaitMessage polls through ScreenTests.waitFor with a 10-second
 * limit. tearDown releases the DeviceFactory singleton before it stops the camera.
 */
package com.lornenex.app.lib.device.service

import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.module.DashcamResultInfo
import com.lornenex.pro.dvr.vantrue.ScreenTests
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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
        cam = ScreenTests.startDashcam()
    }

    @After
    fun tearDown() {
        DeviceFactory.getInstance().release()
        ScreenTests.stopDashcam(cam)
    }

    /**
     * Returns the LiveData's value as read again after the wait, which can be a later message if
     * one arrived after the check passed.
     */
    private fun awaitMessage(until: (DashcamResultInfo?) -> Boolean): DashcamResultInfo? {
        val liveData = DeviceFactory.getInstance().getDevice().getDataLiveData()
        ScreenTests.waitFor("the message", 10_000) { until(liveData.value) }
        return liveData.value
    }

    @Test
    fun heartbeatRunsAndAPushedRecordingStatusReachesTheViewModel() {
        ScreenTests.handOutSocketService()
        DeviceFactory.getInstance().getMsgManager().startService(true)
        // The first message awaited after startService has cmd 200.
        assertEquals("200", awaitMessage { it?.cmd == "200" }?.cmd)

        cam.startRecording()
        val pushed = awaitMessage { it?.cmd == "3020" }
        assertEquals("1", pushed?.status)
        // The heartbeat is checked last: the camera must have received a message that starts with
        // 3016.
        ScreenTests.waitFor("the heartbeat", 10_000) { cam.received().any { it.startsWith("3016") } }
    }
}
