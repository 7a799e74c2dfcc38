/*
 * Drives the connect flow from HomeAct and DeviceChooseAct under Robolectric against one
 * DashcamStandIn that lives for the whole class, with the phone's WiFi played by the PhoneWifi
 * shadow. Before each test the scan holds the dashcam's network and "HomeNet", and the phone is on
 * HomeNet; the phone joins the dashcam only when PhoneWifi sees the dashcam's password enabled.
 * Saved dashcams come from DeviceManagerImpl's WiFi and device info requests, and the live view
 * from the intents HomeAct starts. Tests that use the socket service stop it through the message
 * manager before they end.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect

import android.app.Activity
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.device.module.DeviceSeriesInfo
import com.lornenex.app.lib.device.utils.AppHelper
import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.ScanResultInfo
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.ConnectPromptDialog
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.lornenex.pro.dvr.vantrue.ui.preview.live.wifi.WiFiLivePreviewAct
import com.solleza.vantrue.R
import dashcam.DashcamStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager

/**
 * The connect screens from the home's connect tab against the stand-in dashcam: a new user adds
 * it (model, its WiFi from the scan, password) and reaches its live view; the saved list shows it
 * and a swipe deletes it; a short password is refused, a wrong one leaves the phone on its network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConnectScreenTest.PhoneWifi::class])
class ConnectScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same WifiManager that PhoneWifi shadows; the last test reads its configured networks and
     * connection info.
     */
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The phone's WiFi (the host's part): enabling a network joins it a second later when its key is the dashcam's password. */
    @Implements(WifiManager::class)
    class PhoneWifi : ShadowWifiManager() {
        /**
         * Every config added, keyed by the network id addNetwork returned, so enableNetwork can
         * read the key back.
         */
        private val added = mutableMapOf<Int, WifiConfiguration>()

        @Implementation
        override fun addNetwork(config: WifiConfiguration): Int = super.addNetwork(config).also { added[it] = config }

        @Implementation
        override fun enableNetwork(netId: Int, attemptConnect: Boolean): Boolean {
            // An id not added through this shadow throws here.
            val config = added[netId]!!
            // WifiConfiguration holds a WPA key in double quotes, hence the quoting; the join runs
            // on its own thread so enableNetwork returns at once, and the SSID loses its quotes
            // before joined records it.
            if (config.preSharedKey == "\"${cam!!.password}\"") Thread { Thread.sleep(1000); joined(config.SSID.removeSurrounding("\"")) }.start()
            return super.enableNetwork(netId, attemptConnect)
        }
    }

    @Before
    fun setUp() {
        // As in a new process: the helper that reads the joined WiFi keeps the first test's application.
        AppHelper::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Both networks are in every scan; the dashcam's is the row the add flow taps.
        shadowOf(wifi).setScanResults(listOf(scanResult(cam!!.ssid), scanResult("HomeNet")))
        // Each test starts with the phone on HomeNet, off the dashcam's WiFi.
        joined("HomeNet")
    }

    @Test
    fun aNewUserAddsTheDashcamAndReachesItsLiveView() {
        ScreenTests.handOutSocketService()
        val home = Robolectric.buildActivity(HomeAct::class.java).setup().get()
        val devices = home.findViewById<RecyclerView>(R.id.recycler_view_device_list)!!
        // With no dashcam saved, row 0's iv_wave_1 view opens DeviceChooseAct for a result.
        row(devices, 0).findViewById<View>(R.id.iv_wave_1)!!.performClick()
        ScreenTests.waitFor("add device opens the model list") { shadowOf(home).peekNextStartedActivityForResult() != null }
        // The peek only waits; nextStartedActivity takes the same intent, which both builds
        // DeviceChooseAct here and is handed back with the result below.
        val request = shadowOf(home).nextStartedActivity
        val choose = Robolectric.buildActivity(DeviceChooseAct::class.java, request).setup().get()

        val models = choose.findViewById<RecyclerView>(R.id.rv_device_list)!!
        // The "N" series row is tapped first, then the "N5" row; each tap waits for a row whose
        // DeviceSeriesInfo matches.
        tap(models, R.id.tv_device_series_name) { (it as DeviceSeriesInfo).itemName == "N" }
        tap(models, R.id.ll_parent) { (it as DeviceSeriesInfo).itemName == "N5" }
        ScreenTests.waitFor("the scan list") { choose.findViewById<RecyclerView>(R.id.recycler_scan_list) != null }
        val scan = choose.findViewById<RecyclerView>(R.id.recycler_scan_list)!!
        tap(scan, R.id.ll_parent) { (it as ScanResultInfo).deviceName == cam!!.ssid }
        ScreenTests.waitFor("the password screen") { choose.findViewById<EditText>(R.id.et_password) != null }
        choose.findViewById<EditText>(R.id.et_password)!!.setText(cam!!.password)
        choose.findViewById<View>(R.id.btn_ok)!!.performClick()
        // The wait spans PhoneWifi's one-second join.
        ScreenTests.waitFor("joined, the model list closes") { choose.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)

        // The choose activity's result is handed to HomeAct by hand; HomeAct answers it by
        // starting WiFiLivePreviewAct.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(choose).resultIntent)
        ScreenTests.waitFor("the live view opens", 30_000) { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(WiFiLivePreviewAct::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Adding an N5 leaves NovatekManager as the cached device manager.
        assertEquals(NovatekManager::class.java.name, DeviceManagerUtils.getDeviceManagerByCache())
        ScreenTests.waitFor("the socket service reaches the dashcam") { cam!!.socketClientCount() > 0 }
        ScreenTests.waitFor("the saved list shows the dashcam") { savedNames(devices) == listOf(cam!!.ssid) }
        // Stops the socket service so it does not keep talking to the dashcam into the next test.
        DeviceFactory.getInstance().getMsgManager().stopService()
    }

    @Test
    fun afterADisconnectAddingADashcamShowsTheModels() {
        ScreenTests.handOutSocketService()
        // Here the service is started directly, without any screen, and the wait lasts until the
        // dashcam counts a socket client.
        DeviceFactory.getInstance().getMsgManager().startService(true)
        ScreenTests.waitFor("the socket") { cam!!.socketClientCount() > 0 }
        cam!!.disconnect()
        // The dashcam's disconnect pushes a status of "3" into the device's live data; only then
        // is the service stopped.
        ScreenTests.waitFor("the disconnect push") { DeviceFactory.getInstance().getDevice().getDataLiveData().value?.status == "3" }
        DeviceFactory.getInstance().getMsgManager().stopService()

        // Built without an intent, after the disconnect; tapping the "N" series must leave it
        // open.
        val choose = Robolectric.buildActivity(DeviceChooseAct::class.java).setup().get()
        val models = choose.findViewById<RecyclerView>(R.id.rv_device_list)!!
        tap(models, R.id.tv_device_series_name) { (it as DeviceSeriesInfo).itemName == "N" }
        assertFalse(choose.isFinishing)
    }

    @Test
    fun aSavedDashcamReconnectsFromItsRowAndItsLiveViewStays() {
        // The WiFi and device info fetched here are all the test does before HomeAct lists the
        // dashcam as saved.
        val manager = DeviceManagerImpl(AbNetDelegate.Builder(DeviceConstants.BASE_URL, app))
        manager.getDeviceWiFiInfo(true).blockingFirst()
        manager.getDeviceInfo(true).blockingFirst()
        // On the dashcam's network the saved row connects instead of showing the prompt seen in
        // the swipe test.
        joined(cam!!.ssid)
        ScreenTests.handOutSocketService()
        val home = Robolectric.buildActivity(HomeAct::class.java).setup()
        val devices = home.get().findViewById<RecyclerView>(R.id.recycler_view_device_list)!!
        ScreenTests.waitFor("the saved dashcam is listed") { savedNames(devices) == listOf(cam!!.ssid) }

        // Tapping the saved row leads to WiFiLivePreviewAct, which is then built from the started
        // intent with the home paused and stopped behind it.
        row(devices, 0).performClick()
        ScreenTests.waitFor("the live view opens", 30_000) { shadowOf(home.get()).peekNextStartedActivity() != null }
        val request = shadowOf(home.get()).nextStartedActivity
        home.pause().stop()
        val live = Robolectric.buildActivity(WiFiLivePreviewAct::class.java, request).setup().get()
        // Playing needs both the live data info and the player running.
        ScreenTests.waitFor("the live stream") { live.controller.value.getLiverDataInfo() != null && live.isPlaying() }
        ScreenTests.waitFor("the socket service reaches the dashcam") { cam!!.socketClientCount() > 0 }
        // The socket service checks itself after 5 s and connects its socket again; the heartbeat goes on.
        val later = System.currentTimeMillis() + 8000
        // Cannot pass before 8 s have gone, past the socket service's 5 s self-check; the 12 s
        // limit leaves 4 s for the live view to be found still playing.
        ScreenTests.waitFor("the live view stays", 12_000) { System.currentTimeMillis() > later && live.isPlaying() }
        assertFalse(live.isFinishing)
        DeviceFactory.getInstance().getMsgManager().stopService()
    }

    @Test
    fun theSavedListShowsTheDashcamAndASwipeDeletesIt() {
        val manager = DeviceManagerImpl(AbNetDelegate.Builder(DeviceConstants.BASE_URL, app))
        manager.getDeviceWiFiInfo(true).blockingFirst()
        manager.getDeviceInfo(true).blockingFirst()
        val controller = Robolectric.buildActivity(HomeAct::class.java).setup()
        fun list() = controller.get().findViewById<RecyclerView>(R.id.recycler_view_device_list)!!
        // The prompt's start button, found in DeviceListFrag's child fragments by
        // ConnectPromptDialog's class name; null while no prompt shows.
        fun prompt() = controller.get().supportFragmentManager.fragments.filterIsInstance<DeviceListFrag>().single()
            .childFragmentManager.findFragmentByTag(ConnectPromptDialog::class.java.name)?.view?.findViewById<View>(R.id.btn_get_start)
        ScreenTests.waitFor("the saved dashcam is listed") { savedNames(list()) == listOf(cam!!.ssid) }
        // Off its WiFi, the row shows the prompt; after a rotation, its button still opens the models.
        row(list(), 0).performClick()
        ScreenTests.waitFor("the prompt") { prompt() != null }
        // After recreate the controller holds a new HomeAct, so list() and prompt() look
        // everything up again through it.
        controller.recreate()
        val home = controller.get()
        ScreenTests.waitFor("the prompt again") { prompt() != null }
        prompt()!!.performClick()
        // The button starts DeviceChooseAct for a result, from the recreated activity.
        assertEquals(DeviceChooseAct::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
        val devices = home.findViewById<RecyclerView>(R.id.recycler_view_device_list)!!
        ScreenTests.waitFor("the saved dashcam is listed") { savedNames(devices) == listOf(cam!!.ssid) }

        val swipe = row(devices, 0).findViewById<View>(R.id.swipe_layout)!!
        // Drags leftwards from 90% to 10% of the row's width, e.g. 900 px to 100 px on a 1000 px
        // row, so ib_del can be tapped next.
        drag(swipe, swipe.width * 0.9f, swipe.width * 0.1f)
        row(devices, 0).findViewById<View>(R.id.ib_del)!!.performClick()
        // Only the saved dashcam's row goes: one row remains, and it carries no dashcam SSID.
        ScreenTests.waitFor("the row is gone") { savedNames(devices).isEmpty() && devices.adapter!!.itemCount == 1 }
        // The stored device list is empty too, not just the screen.
        assertTrue(manager.getDeviceList().blockingFirst().isEmpty())
    }

    @Test
    fun aShortPasswordIsRefusedAndAWrongOneLeavesThePhoneOnItsNetwork() {
        val controller = Robolectric.buildActivity(DeviceChooseAct::class.java).setup()
        val scanned = ScanResultInfo(deviceName = cam!!.ssid, bssid = null, mac = null, connectType = false)
        // The password screen is pushed above the model list, for the dashcam's SSID with no BSSID
        // or MAC.
        controller.get().frag!!.start(WiFiPasswordFrag.newInstance(scanned))
        // A rotation on the password screen keeps the model list under it.
        controller.recreate()
        val choose = controller.get()
        assertTrue(choose.frag!!.isHidden)
        ScreenTests.waitFor("the password screen") { choose.findViewById<EditText>(R.id.et_password) != null }
        val password = choose.findViewById<EditText>(R.id.et_password)!!

        // Seven characters are refused with the password hint toast before any network is added to
        // the phone.
        password.setText("1234567")
        choose.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertEquals(app.getString(R.string.password_input_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(wifi.configuredNetworks.isEmpty())

        // Eight characters get past that check; unless they match cam.password, PhoneWifi never
        // joins, and the screen shows the different-WiFi AppAlertDialog.
        password.setText("87654321")
        choose.findViewById<View>(R.id.btn_ok)!!.performClick()
        val frag = choose.supportFragmentManager.fragments.filterIsInstance<WiFiPasswordFrag>().single()
        ScreenTests.waitFor("the different WiFi dialog") {
            frag.childFragmentManager.findFragmentByTag(AppAlertDialog::class.java.name) != null
        }
        (frag.childFragmentManager.findFragmentByTag(AppAlertDialog::class.java.name) as DialogFragment).dismiss()
        assertFalse(choose.isFinishing)
        // The phone is still on HomeNet, where setUp put it.
        assertEquals("HomeNet", wifi.connectionInfo.ssid.removeSurrounding("\""))
    }

    private fun scanResult(ssid: String) = ScanResult().apply {
        @Suppress("DEPRECATION")
        SSID = ssid
        // The last digit is the SSID length modulo 10, e.g. "HomeNet" (7 letters) gets
        // 02:00:00:00:00:07, so two networks differ unless their names' lengths end in the same
        // digit.
        BSSID = "02:00:00:00:00:0" + ssid.length % 10
    }

    /** The row at [pos] once the list has laid it out. */
    private fun row(list: RecyclerView, pos: Int): View {
        // findViewHolderForAdapterPosition is null for a row not yet laid out, hence the wait.
        ScreenTests.waitFor("row $pos") { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Taps the view [id] of the first row whose item matches. */
    private fun tap(list: RecyclerView, id: Int, match: (Any?) -> Boolean) {
        // Waits until the data holds a match; the position of the first match then picks the row,
        // which row() waits for in turn.
        ScreenTests.waitFor("a matching row") {
            (list.adapter as BaseRecyclerAdapter<*, *>?)?.getData()?.any(match) == true
        }
        val pos = (list.adapter as BaseRecyclerAdapter<*, *>).getData().indexOfFirst(match)
        row(list, pos).findViewById<View>(id)!!.performClick()
    }

    /**
     * Rows without dashcamInfo or its ssId are skipped, so only saved dashcams count.
     */
    private fun savedNames(list: RecyclerView) =
        (list.adapter as BaseRecyclerAdapter<*, *>).getData().mapNotNull { (it as DeviceInfoView).dashcamInfo?.ssId }

    /** A finger dragged across [view] from [fromX] to [toX]. */
    private fun drag(view: View, fromX: Float, toX: Float) {
        // Ten moves 10 ms apart, then the release at 120 ms, all at half the view's height; each
        // move covers a tenth of the distance.
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (i in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, y, 0))
    }

    companion object {
        /**
         * In the companion so it exists before the application and so PhoneWifi, a nested class
         * with no test instance, can reach it.
         */
        private var cam: DashcamStandIn? = null

        /** The phone's WiFi is now [ssid]. */
        private fun joined(ssid: String) {
            val info = ShadowWifiInfo.newInstance()
            shadowOf(info).setSSID(ssid)
            // Fetched from the application on each call, as the call may come from PhoneWifi's
            // thread, which has no test instance.
            val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
            shadowOf(wifi).setConnectionInfo(info)
        }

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
