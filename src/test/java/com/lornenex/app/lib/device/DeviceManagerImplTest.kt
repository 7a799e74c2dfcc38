/*
 * Runs DeviceManagerImpl calls against a dashcam that ScreenTests starts for each test. It checks
 * the effect on the camera's own state: settings, recording flag, files, card, clock and socket
 * clients. setUp first initialises BaseUtils, then starts the camera, builds the AbNetDelegate
 * builder on DeviceConstants.BASE_URL and runs DeviceInitializer on it. Only then is the manager
 * made with that same builder. Each call is made synchronous with blockingFirst, so an error in
 * the stream is thrown in the test, where assertFails catches it by type.
 */
package com.lornenex.app.lib.device

import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.DeviceInitializer
import com.lornenex.app.lib.device.exception.CmdException
import com.lornenex.app.lib.device.exception.SdCardRemovedException
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.RecordState
import com.lornenex.pro.dvr.vantrue.ScreenTests
import dashcam.DashcamStandIn
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * The Novatek family's device jobs through the facade the presenters use, against the stand-in
 * dashcam on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceManagerImplTest {
    private lateinit var cam: DashcamStandIn
    private lateinit var manager: DeviceManagerImpl
    private lateinit var builder: AbNetDelegate.Builder

    @Before
    fun setUp() {
        BaseUtils.init(RuntimeEnvironment.getApplication())
        cam = ScreenTests.startDashcam()
        builder = AbNetDelegate.Builder(DeviceConstants.BASE_URL, RuntimeEnvironment.getApplication())
        DeviceInitializer(builder).init()
        manager = DeviceManagerImpl(builder)
    }

    @After
    fun tearDown() {
        // The socket is stopped before the camera, so the manager is not left connected to a
        // camera that has gone.
        manager.onSocketStop()
        ScreenTests.stopDashcam(cam)
    }

    /**
     * Returns the error when it has the given type, so its fields can be checked. Any other error
     * is thrown on, and no error at all fails the test. The last throw only satisfies the return
     * type, since fail already throws.
     */
    private fun <T : Throwable> assertFails(type: Class<T>, block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            if (type.isInstance(e)) return type.cast(e)
            throw e
        }
        fail("expected ${type.simpleName}")
        throw AssertionError()
    }

    @Test
    fun connectStepsStoreWiFiCommandsDeviceAndFirmwareAndSetTheClock() {
        assertEquals(cam.ssid, manager.getDeviceWiFiInfo(true).blockingFirst().ssid)
        // The support list is loaded before getDeviceSupportByCmd is asked. 2015 is expected to be
        // supported and 9999 not.
        manager.getSupportCmdList().blockingFirst()
        assertTrue(manager.getDeviceSupportByCmd("2015").blockingFirst())
        assertFalse(manager.getDeviceSupportByCmd("9999").blockingFirst())
        val info = manager.getDeviceInfo(true).blockingFirst()
        assertEquals("N5", info.board)
        assertEquals(cam.ssid, info.ssId)
        assertEquals(cam.ssid, manager.getDeviceList().blockingFirst().single().ssId)
        assertEquals("N5_STANDIN_V1.0_20240101", manager.getFWVersion(true).blockingFirst().fwVersion)

        // The camera's clock is compared with the time sent, allowing 5 seconds for the request to
        // travel.
        manager.syncDate(false, "2030-01-02", "03:04:05").blockingFirst()
        val offset = Duration.between(LocalDateTime.of(2030, 1, 2, 3, 4, 5), cam.deviceTime())
        assertTrue(offset.abs().seconds < 5)
    }

    @Test
    fun settingWrittenIsReadBackAndAnOptionOutOfRangeIsRefused() {
        assertEquals("0", manager.deviceSetting("2002", "1", "").blockingFirst().status)
        assertEquals("1", cam.setting("2002"))
        // An option out of range comes back as a CmdException that carries the camera's status,
        // and the stored setting stays 1.
        val refused = assertFails(CmdException::class.java) { manager.deviceSetting("2002", "9", "").blockingFirst() }
        assertEquals("-22", refused.status)
        assertEquals("1", cam.setting("2002"))
    }

    @Test
    fun recordToggleLiveUrlAndSnapshot() {
        manager.setRecordState(RecordState.START).blockingFirst()
        assertTrue(cam.isRecording)
        manager.setRecordState(RecordState.STOP).blockingFirst()
        assertFalse(cam.isRecording)

        // The live link must point at the camera's own HTTP port.
        assertTrue(manager.getLiveUrl().blockingFirst().movieLiveViewLink.startsWith("http://127.0.0.1:${cam.httpPort}/"))

        val before = cam.files().size
        manager.deviceTakePicture().blockingFirst()
        // A snapshot adds exactly one file to the card.
        assertEquals(before + 1, cam.files().size)
    }

    @Test
    fun formatEmptiesTheCardAndACardTakenOutIsReported() {
        assertEquals("1", manager.getSdCardStatus().blockingFirst().value)
        manager.formatSd().blockingFirst()
        assertTrue(cam.files().isEmpty())
        cam.removeCard()
        // With the card taken out, the status request fails with SdCardRemovedException instead of
        // returning a value.
        assertFails(SdCardRemovedException::class.java) { manager.getSdCardStatus().blockingFirst() }
    }

    @Test
    fun socketDeliversPushedStatusUntilStopped() {
        // timerHeartBeatData yields command 3016 even before the socket is started.
        assertEquals("3016", manager.timerHeartBeatData().blockingFirst().cmd)
        assertTrue(manager.onSocketStart().blockingFirst())
        // Subscribed on the io scheduler, so the test thread stays free to drive the camera while
        // the TestObserver collects messages.
        val messages = manager.onSocketMessage().subscribeOn(Schedulers.io()).test()
        // Waits until the camera sees a client and the manager is running, so the recording push
        // is not sent before anyone listens.
        ScreenTests.waitFor("the socket joined", 5000) { cam.socketClientCount() > 0 && manager.isRunning() }
        cam.startRecording()
        messages.awaitCount(1)
        assertEquals("3020", messages.values()[0].cmd)
        assertEquals("1", messages.values()[0].status)

        // Disconnecting pushes a second message, with status 3, while the stream is still open.
        cam.disconnect()
        messages.awaitCount(2)
        assertEquals("3", messages.values()[1].status)
        manager.onSocketStop()
        // onSocketStop completes the message stream rather than failing it, and the manager stops
        // running.
        messages.awaitDone(5, TimeUnit.SECONDS)
        messages.assertComplete()
        assertFalse(manager.isRunning())
    }

    @Test
    fun sdCardListIsFiledByFolderAndADeletedFileLeavesTheCard() {
        manager.getDeviceWiFiInfo(true).blockingFirst()
        manager.getSupportCmdList().blockingFirst()
        // Lists the NORMAL folder under the SD card parent. Only entries of viewType 2 count as
        // files, and the other entries in the list are ignored.
        val sdCard = FolderInfo(FolderInfo.FOLDER_PARENT_ID_SDCARD, 0L, 1, "SDCARD", FolderInfo.FOLDER_TYPE_MEDIA_PUBLIC)
        val normal = FolderInfo(FolderInfo.FOLDER_CHILD_ID_SDCARD_NORMAL, sdCard.id, 0, "NORMAL", FolderInfo.FOLDER_TYPE_VIDEO)
        val list = manager.getFileList(sdCard, normal).blockingFirst()
        val files = list.filter { it.viewType == 2 }
        assertEquals(cam.files().count { it.contains("NORMAL") }, files.size)
        assertTrue(files.all { it.absolutePath.startsWith("http://127.0.0.1:${cam.httpPort}/") })
        // After the listing, the camera is in mode 2.
        assertEquals(2, cam.mode)

        val file = files.first()
        // Deleting takes two steps: the file is queued with type 1, then deleteMultiFile works
        // through the queue and returns what it deleted.
        manager.addFileListToTask(mutableListOf(file), 1).blockingFirst()
        val deleted = manager.deleteMultiFile().blockingFirst()
        assertEquals(listOf(file.name), deleted.map { it.name })
        assertFalse(cam.files().any { it.endsWith(file.name) })
    }
}
