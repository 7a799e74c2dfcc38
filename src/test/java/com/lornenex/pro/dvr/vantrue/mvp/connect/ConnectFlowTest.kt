package com.lornenex.pro.dvr.vantrue.mvp.connect

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.DeviceInitializer
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.device.module.DeviceSeriesInfo
import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lornenex.app.lib.novatek.sunmu.SunMuManager
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.ScanResultInfo
import com.lordenor.lib.bean.WiFiDifferentException
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/**
 * Adding a dashcam through the connect presenters: its model's WiFi from the phone's scan, joining
 * it, connecting (family cached by the model in the WiFi name, dashcam saved), the saved list,
 * removing it. The phone's WiFi is Robolectric's; the dashcam is the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectFlowTest {
    private lateinit var cam: DashcamStandIn
    private val context: Context = RuntimeEnvironment.getApplication()
    private val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** One fake view for the three screens; it records what each presenter hands it. */
    private inner class Screen : DeviceListView, ScanListView, WiFiPasswordView {
        var scanned: List<ScanResultInfo>? = null
        var joined = false
        var error: Throwable? = null
        var devices: List<DeviceInfoView>? = null
        var connected = false
        var removed: DeviceInfoView? = null
        override fun showScanResult(list: MutableList<ScanResultInfo>) { scanned = list }
        override fun onConnectSuccess() { joined = true }
        override fun showDeviceList(list: MutableList<DeviceInfoView>) { devices = list }
        override fun onDeviceRemoved(info: DeviceInfoView) { removed = info }
        override fun onDeviceConnected() { connected = true }
        override fun showError(errorCode: Int, specialErrorMsg: String?, e: Throwable?) { error = e }
        override fun hideLoading(type: Int, showForce: Boolean) {}
        override fun hideLoading(type: Int, showForce: Boolean, exception: Throwable?) {}
        override fun showLoading(type: Int, cancelable: Boolean, connectType: Int, force: Boolean) {}
        override fun showLoading(type: Int, show: Boolean, resId: Int) {}
        override fun onNotifyReConnectMqtt() {}
    }

    @Before
    fun setUp() {
        BaseUtils.init(RuntimeEnvironment.getApplication())
        cam = DashcamStandIn()
        cam.start(0, 0)
        System.setProperty("dashcam.host", "127.0.0.1:${cam.httpPort}")
        System.setProperty("dashcam.socket.port", cam.socketPort.toString())
        DeviceInitializer(AbNetDelegate.Builder(DeviceConstants.BASE_URL, context)).init()
        shadowOf(wifi).setScanResults(listOf(scanResult(cam.ssid), scanResult("HomeNet")))
    }

    @After
    fun tearDown() {
        cam.stop()
        System.clearProperty("dashcam.host")
        System.clearProperty("dashcam.socket.port")
    }

    private fun scanResult(ssid: String) = ScanResult().apply {
        @Suppress("DEPRECATION")
        SSID = ssid
        BSSID = "02:00:00:00:00:0" + ssid.length % 10
    }

    private fun joinedWifi(ssid: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(wifi).setConnectionInfo(info)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun addDashcamFromScanJoinConnectListAndRemove() {
        val screen = Screen()
        val model = DeviceSeriesInfo(itemName = "N5", deviceType = 1, deviceModel = "N5")
        ScanListPresenter(context).apply { attachView(screen) }.scanWifi(model)
        waitFor { screen.scanned != null }
        val found = screen.scanned!!.single()
        assertEquals(cam.ssid, found.deviceName)

        // The phone is still on another network: the join is reported as a different WiFi.
        joinedWifi("HomeNet")
        val password = WiFiPasswordPresenter(context).apply { attachView(screen) }
        password.connectWifi(found.deviceName!!, found.bssid, "12345678")
        waitFor { screen.error != null }
        assertTrue(screen.error is WiFiDifferentException)

        joinedWifi(cam.ssid)
        password.checkWifiConnection(found.deviceName!!)
        waitFor { screen.joined }

        val list = DeviceListPresenter(context).apply { attachView(screen) }
        screen.error = null
        list.connectDevice(found.deviceName!!)
        waitFor { screen.connected || screen.error != null }
        assertEquals(null, screen.error)
        assertEquals(NovatekManager::class.java.name, DeviceManagerUtils.getDeviceManagerByCache())

        list.loadDeviceList()
        waitFor { screen.devices != null }
        val saved = screen.devices!!.first()
        assertEquals(cam.ssid, saved.dashcamInfo!!.ssId)
        list.removeDevice(saved)
        waitFor { screen.removed != null }
        screen.devices = null
        list.loadDeviceList()
        waitFor { screen.devices != null }
        assertTrue(screen.devices!!.none { it.dashcamInfo != null })

        // A San model in the WiFi name picks the San family.
        cam.stop()
        cam = DashcamStandIn().apply {
            setFamily(DashcamStandIn.Family.SAN)
            setSsid("DASHCAM_S2_0001")
            start(0, 0)
        }
        System.setProperty("dashcam.host", "127.0.0.1:${cam.httpPort}")
        System.setProperty("dashcam.socket.port", cam.socketPort.toString())
        joinedWifi(cam.ssid)
        screen.connected = false
        // A new screen's presenter, as the address given to a presenter is fixed at its creation.
        DeviceListPresenter(context).apply { attachView(screen) }.connectDevice(cam.ssid)
        waitFor { screen.connected || screen.error != null }
        assertEquals(null, screen.error)
        assertEquals(SunMuManager::class.java.name, DeviceManagerUtils.getDeviceManagerByCache())
    }
}
