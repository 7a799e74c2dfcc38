/*
 * Runs DeviceManagerImpl over SunMuManager against a DashcamStandIn set to the SAN family. After
 * each manager call, the test checks the dashcam's own side: the commands it received, its
 * settings, files, clock and recording flag. setUp fixes the order the rest depends on. The
 * dashcam starts first, so its host and socket port are set before any request. The shadowed WiFi
 * then reports the dashcam's SSID, and SunMuManager is cached and initialised. Only after that is
 * the manager built and its supported-command list fetched. @Before and @After run around every
 * test, so each test gets a newly started dashcam.
 */
package com.lornenex.app.lib.novatek.sunmu

import android.app.Application
import android.net.wifi.WifiManager
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.DeviceInitializer
import com.lornenex.app.lib.device.db.DashcamDbHelper
import com.lornenex.app.lib.device.exception.CmdException
import com.lornenex.app.lib.device.factory.DeviceActionFactory
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.pro.dvr.vantrue.ScreenTests
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * The San (SunMu) family as the app joins it: DeviceManagerImpl over SunMuManager, against the
 * stand-in dashcam on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class SunMuManagerTest {
    private lateinit var cam: DashcamStandIn
    private lateinit var app: Application
    private lateinit var builder: AbNetDelegate.Builder
    private lateinit var manager: DeviceManagerImpl

    @Before
    fun setUp() {
        // The family is set before the app makes any request, so the manager deals with the SAN
        // family from its first call.
        cam = ScreenTests.startDashcam().apply { setFamily(DashcamStandIn.Family.SAN) }
        app = RuntimeEnvironment.getApplication()
        BaseUtils.init(app)
        // The phone is on the dashcam's WiFi.
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(cam.ssid) })
        // SunMuManager is cached before initManager runs, so the DeviceManagerImpl built below
        // works over it.
        DeviceManagerUtils.setDeviceMangerByCache(SunMuManager::class.java)
        DeviceManagerUtils.initManager()
        builder = AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)
        manager = DeviceManagerImpl(builder)
        // blockingLast waits until the supported-command list has fully loaded, so
        // getDeviceSupportByCmd in the tests answers from the dashcam's list.
        manager.getSupportCmdList().blockingLast()
    }

    @After
    fun tearDown() {
        ScreenTests.stopDashcam(cam)
    }

    @Test
    fun connectKeepsTheDashcamAndItsCommandsAndSyncsItsDate() {
        assertEquals(cam.ssid, manager.getConnectInfo().ssid)
        assertEquals(cam.password, manager.getConnectInfo().password)
        assertTrue(manager.getDeviceSupportByCmd("3104").blockingFirst())
        // cam.received() logs each command string the dashcam got; by this point the manager must
        // already have sent 3117 with par=1.
        assertTrue(cam.received().contains("3117&par=1"))

        // The dashcam's clock is off; the on-connect date sync sets it to the phone's day.
        manager.deviceSetting("3005", "", "2020-01-02").blockingFirst()
        // The clock is shown to be at 2020 before syncing, so the date check after syncDate can
        // pass only if the sync wrote today's date.
        assertEquals(2020, cam.deviceTime().year)
        manager.syncDate().blockingLast()
        assertEquals(LocalDate.now(), cam.deviceTime().toLocalDate())
    }

    @Test
    fun menuListsTheDashcamSettingsAndAWrittenValueIsReadBack() {
        // create picks the device implementation for the cached family; the cast fails unless that
        // is SunMuDeviceImpl.
        val device = DeviceActionFactory.create(builder) as SunMuDeviceImpl
        val menu = device.getSanSettingInfoList().blockingFirst()
        val loop = menu.itemList.first { it.cmd == "2003" }
        assertEquals(3, loop.menuList.option.size)
        // The items the app adds from its own menu file follow the dashcam's.
        assertTrue(menu.itemList.any { it.cmd == "3010" })
        // Before any write, the value read through the device layer must equal the one the dashcam
        // holds.
        assertEquals(cam.setting("2003"), device.getSanDeviceSettingInfo().blockingFirst()["2003"])

        // Writing 2 must answer status "0" and change both the dashcam's copy and the value read
        // back through the device layer.
        assertEquals("0", manager.deviceSetting("2003", "2", "").blockingFirst().status)
        assertEquals("2", cam.setting("2003"))
        assertEquals("2", device.getSanDeviceSettingInfo().blockingFirst()["2003"])
    }

    @Test
    fun refusedSettingFailsWithTheDashcamStatus() {
        // Option 9 is refused. The error must be a CmdException that carries the dashcam's own
        // status, and the dashcam's value must stay unchanged.
        val error = runCatching { manager.deviceSetting("2003", "9", "").blockingFirst() }.exceptionOrNull()
        assertEquals("-22", (error as CmdException).status)
        assertEquals("0", cam.setting("2003"))
    }

    @Test
    fun cardFilesAreListedAndADeletedOneIsGone() {
        // The album's folders, as the app stores them at start; folder 2 is the dashcam's card.
        DeviceInitializer(builder).init()
        // The folder rows are the ones DeviceInitializer.init just stored; they are passed to
        // getFileList as the parent and child folder.
        val folders = DashcamDbHelper.getInstance(app).getDaoSession().folderInfoDao
        val card = folders.load(FolderInfo.FOLDER_PARENT_ID_SDCARD)
        val normal = folders.load(FolderInfo.FOLDER_CHILD_ID_SDCARD_NORMAL)
        // Rows of view type 2 are the files; the others head their day's group.
        val listed = manager.getFileList(card, normal).blockingFirst().filter { it.viewType == 2 }
        assertTrue(listed.isNotEmpty())
        assertTrue(listed.all { it.absolutePath.startsWith(DeviceConstants.BASE_URL) })

        val doomed = listed[0]
        // The file is queued with type 1. deleteMultiFile must then report exactly that one name,
        // and the dashcam's card must no longer hold it.
        manager.addFileListToTask(mutableListOf(doomed), 1).blockingFirst()
        assertEquals(listOf(doomed.name), manager.deleteMultiFile().blockingFirst().map { it.name })
        assertFalse(cam.files().any { it.endsWith(doomed.name) })
    }

    @Test
    fun liveUrlIsTheOneTheDashcamServes() {
        val url = manager.getLiveUrl().blockingFirst().movieLiveViewLink
        // The URL doubles as the assertion message, so a failure shows it.
        assertTrue(url, url.startsWith("http://127.0.0.1:${cam.httpPort}/"))
    }

    @Test
    fun recordToggleReachesTheDashcamAndItsPushComesBack() {
        assertTrue(manager.onSocketStart().blockingFirst())
        // The socket is started and this stream is subscribed before the record command is sent.
        // replay(1).autoConnect() connects on the empty subscribe below and keeps the first 3020
        // push, so blockingFirst still sees it after setRecordState. Without the timeout, a
        // missing push would hang the test instead of failing it after 10 seconds.
        val pushed = manager.onSocketMessage()
            .filter { it.cmd == "3020" }
            .timeout(10, TimeUnit.SECONDS)
            .replay(1).autoConnect()
        pushed.subscribe({}, {})
        assertEquals("0", manager.setRecordState(RecordState.START).blockingFirst().status)
        assertTrue(cam.isRecording())
        assertEquals(DeviceConstants.SUNMU_WIFIAPP_RET_RECORD_STARTED, pushed.blockingFirst().status)
        // The socket is stopped before STOP, so the stop is checked only through its reply status
        // and cam.isRecording().
        manager.onSocketStop()

        assertEquals("0", manager.setRecordState(RecordState.STOP).blockingFirst().status)
        assertFalse(cam.isRecording())
    }
}
