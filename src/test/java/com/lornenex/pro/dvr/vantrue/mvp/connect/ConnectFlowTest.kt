/*
 * Calls DeviceListPresenter.connectDevice against a DashcamStandIn in the SAN family whose SSID is
 * DASHCAM_S2_0001. The device folders are already set up by DeviceInitializer. The test waits
 * until the tab reports either a connection or an error. It passes only if no error came and the
 * cached device manager name is then SunMuManager's class name.
 */
package com.lornenex.pro.dvr.vantrue.mvp.connect

import android.content.Context
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.DeviceInitializer
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.novatek.sunmu.SunMuManager
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Connecting picks the dashcam's family by the model in its WiFi name: a San model caches the San
 * family (the Novatek path, from the connect screens, is ConnectScreenTest's). The dashcam is the
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectFlowTest {
    private var cam: DashcamStandIn? = null
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A fake connect tab; it records what the presenter hands it. */
    private inner class Screen : DeviceListView {
        var connected = false
        var error: Throwable? = null
        override fun showDeviceList(list: MutableList<DeviceInfoView>) {}
        override fun onDeviceRemoved(info: DeviceInfoView) {}
        override fun onDeviceConnected() { connected = true }
        // Only the throwable is kept. If the presenter passes a null e, error stays null and the
        // wait runs to its 20 s limit.
        override fun showError(errorCode: Int, specialErrorMsg: String?, e: Throwable?) { error = e }
        override fun hideLoading(type: Int, showForce: Boolean) {}
        override fun hideLoading(type: Int, showForce: Boolean, exception: Throwable?) {}
        override fun showLoading(type: Int, cancelable: Boolean, connectType: Int, force: Boolean) {}
        override fun onNotifyReConnectMqtt() {}
    }

    @Before
    fun setUp() {
        BaseUtils.init(RuntimeEnvironment.getApplication())
        // The family and SSID are set before DeviceInitializer.init and connectDevice, so both see
        // the SAN model's name.
        cam = ScreenTests.startDashcam().apply {
            setFamily(DashcamStandIn.Family.SAN)
            setSsid("DASHCAM_S2_0001")
        }
        DeviceInitializer(AbNetDelegate.Builder(DeviceConstants.BASE_URL, context)).init()
    }

    @After
    fun tearDown() {
        ScreenTests.stopDashcam(cam)
    }

    @Test
    fun aSanModelInTheWiFiNamePicksTheSanFamily() {
        val screen = Screen()
        DeviceListPresenter(context).apply { attachView(screen) }.connectDevice(cam!!.ssid)
        // Stops at the first of connected or error. If neither comes within 20 s, waitFor fails
        // the test.
        ScreenTests.waitFor("connected", 20_000) { screen.connected || screen.error != null }
        assertEquals(null, screen.error)
        assertEquals(SunMuManager::class.java.name, DeviceManagerUtils.getDeviceManagerByCache())
    }
}
