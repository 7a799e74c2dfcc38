/*
 * These tests cover the firmware update path against a DashcamStandIn and a local UpdateServer.
 * The server's URL reaches OtaInfoModelImpl through a system property that is set before each test
 * and cleared after it. The tests list versions through OtaRepository, run the download dialog
 * before the upload dialog, and compare the bytes on the dashcam with the published image. Two
 * tests run under MyApplication and go through HomeAct's connect and pop-up flow. The others use a
 * plain Application with the bare Host activity.
 */
package com.lornenex.pro.dvr.vantrue.ui.ota

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lornenex.app.lib.device.factory.DeviceFactory
import com.lornenex.app.lib.device.module.OTAMessageBean
import com.lornenex.pro.dvr.vantrue.MyApplication
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ScreenTests.waitFor
import com.lornenex.pro.dvr.vantrue.bean.UploadErrorCode
import com.lornenex.pro.dvr.vantrue.mvp.ota.OtaRepository
import com.lornenex.pro.dvr.vantrue.mvp.ota.model.OtaInfoModelImpl
import com.lornenex.pro.dvr.vantrue.ui.connect.DeviceListFrag
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.solleza.vantrue.R
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import update.UpdateServer
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OTAFirmwareTest {

    /**
     * A bare AppCompat activity that hosts the dialog fragments and gives OtaRepository a context;
     * the AppCompat theme is set before super.onCreate, so the activity has one whatever the
     * manifest gives it.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var cam: DashcamStandIn
    private lateinit var server: UpdateServer

    @Before
    fun startServers() {
        cam = ScreenTests.startDashcam()
        server = UpdateServer(folder.newFolder("server").toPath())
        // Port 0 lets the server pick a free port, and server.url is read only after start.
        server.start(0)
        // This is set before any OtaRepository call, so every lookup in the test goes to this
        // server.
        System.setProperty(OtaInfoModelImpl.URL_PROPERTY, server.url)
    }

    @After
    fun stopServers() {
        // The property is cleared so that no later test sees the URL of a stopped server.
        System.clearProperty(OtaInfoModelImpl.URL_PROPERTY)
        ScreenTests.stopDashcam(cam)
        server.stop()
    }

    @Test
    fun newerFirmwareIsListedDownloadedPushedToTheDashcamAndDeleted() {
        // The image is 300,000 bytes cycling through 0 to 250; since 251 does not divide any
        // power-of-two chunk size, a chunk written in the wrong place would change the bytes
        // compared below.
        val image = ByteArray(300_000) { (it % 251).toByte() }
        server.publishFirmware("N5", "N5_STANDIN_V2.0_20250101", image)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()

        // As the checks here and below bear out, itemType 1 carries the version the dashcam
        // reports and 2 the newest one on the server, while 4 is present only while nothing is
        // downloaded.
        val rows = OtaRepository.loadVersions(host).blockingFirst()
        assertEquals("N5_STANDIN_V1.0_20240101", rows.first { it.itemType == 1 }.versionVal)
        assertEquals("N5_STANDIN_V2.0_20250101", rows.first { it.itemType == 2 }.versionVal)
        assertTrue(rows.any { it.itemType == 4 })

        val events = mutableListOf<String>()
        val download = OTADownloadDialogFrag.newInstance()
        download.listener = object : OTADownloadDialogFrag.DownloadListener {
            override fun onDownloadDismissed() { events += "dismissed" }
            override fun onDownloadComplete() { events += "downloaded" }
            override fun onDownloadFail(isUserCancel: Boolean) { events += "failed" }
        }
        download.show(host.supportFragmentManager, "download")
        // Any listener event ends the wait, and the list must then hold only "downloaded", so a
        // failure or a dismissal fails the test.
        waitFor("the download", 10_000) { events.isNotEmpty() }
        assertEquals(listOf("downloaded"), events)
        // The bar followed the download to its end.
        assertEquals(100, download.dialogBinding.downloadProgressBar.progress)
        val downloaded = OtaRepository.loadVersions(host).blockingFirst()
        assertTrue(downloaded.first { it.itemType == 2 }.downloadState)
        assertFalse(downloaded.any { it.itemType == 4 })

        val upload = OTAUploadDialogFrag.newInstance(true)
        upload.listener = object : OTAUploadDialogFrag.UploadListener {
            override fun onUploadError(errorCode: UploadErrorCode) { events += errorCode.name }
            override fun onUploadComplete() { events += "pushed" }
            override fun onUploadCancelled() { events += "cancelled" }
        }
        upload.show(host.supportFragmentManager, "upload")
        // events already holds "downloaded", so a size above 1 means the upload's own event
        // arrived.
        waitFor("the push", 10_000) { events.size > 1 }
        assertEquals(listOf("downloaded", "pushed"), events)
        // The dashcam's media folder must hold the exact image, under a name built from the model
        // and the version.
        assertArrayEquals(image, Files.readAllBytes(cam.mediaFolder.resolve("N5-N5_STANDIN_V2.0_20250101.bin")))

        // After the delete succeeds, the list again shows the item of type 4.
        assertTrue(OtaRepository.deleteDownload(host))
        assertTrue(OtaRepository.loadVersions(host).blockingFirst().any { it.itemType == 4 })
    }

    /** Version numbers compare as numbers: V10.0 is newer than V9.0. */
    @Test
    fun theNewestFirmwareIsTheHighestVersionNumber() {
        // Compared as text, "V9.0" would come after "V10.0" because the character 9 sorts above 1,
        // so picking V9.0 would show a text comparison.
        server.publishFirmware("N5", "N5_STANDIN_V9.0_20250101", ByteArray(10))
        server.publishFirmware("N5", "N5_STANDIN_V10.0_20250101", ByteArray(10))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        assertEquals("N5_STANDIN_V10.0_20250101", OtaRepository.loadVersions(host).blockingFirst().first { it.itemType == 2 }.versionVal)
    }

    /** The firmware screen's button pushes the downloaded image to the dashcam's card; Home then opens About with the success toast. */
    @Test
    @Config(application = MyApplication::class)
    fun theScreenPushesTheFirmwareAndHomeOpensAboutWithTheToast() {
        val image = ByteArray(100_000) { (it % 13).toByte() }
        server.publishFirmware("N5", "N5_STANDIN_V1.2_20250101", image)
        val app = RuntimeEnvironment.getApplication()
        // The version list is loaded before download is called, and the screen opened below then
        // finds a downloaded image to push.
        OtaRepository.loadVersions(app).blockingFirst()
        OtaRepository.download(app, Handler(Looper.getMainLooper()))
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeAct::class.java).setup()
        val ota = Robolectric.buildActivity(OTAVersionDetailsAct::class.java).setup().get()
        val upload = ota.findViewById<View>(R.id.btn_upload)!!
        waitFor("the upload button") { upload.isShown }
        upload.performClick()
        // peekNextStartedActivity leaves the intent in the queue, so it can be taken below and
        // handed to the existing Home.
        waitFor("the push ends by opening Home", 10_000) {
            shadowOf(ota).peekNextStartedActivity()?.component?.className == HomeAct::class.java.name
        }
        assertArrayEquals(image, Files.readAllBytes(cam.mediaFolder.resolve("N5-N5_STANDIN_V1.2_20250101.bin")))

        // The intent is delivered through newIntent to the Home built earlier, not to a new one,
        // and that is what shows the toast and moves Home to About.
        home.newIntent(shadowOf(ota).nextStartedActivity)
        assertEquals(app.getString(R.string.ota_push_success), ShadowToast.getTextOfLatestToast())
        assertEquals(HomeAct.INDEX_ABOUT, home.get().lastPosition)
    }

    /**
     * Connecting a dashcam whose firmware is older, with a newer app on the server, shows Home's
     * pop-up for each once; the next connect, after a rotation, shows only a firmware newer still.
     */
    @Test
    @Config(application = MyApplication::class)
    fun connectingShowsHomesPopUpForANewerFirmwareAndAppOnce() {
        server.publishFirmware("N5", "N5_STANDIN_V1.2_20250101", ByteArray(10))
        server.publishApp(2, "9.9", ByteArray(10))
        ScreenTests.handOutSocketService()
        val controller = Robolectric.buildActivity(HomeAct::class.java).setup()
        var home = controller.get()
        // These are lambdas and not values, so they read home afresh each time; home changes after
        // recreate.
        val connect = { home.supportFragmentManager.fragments.filterIsInstance<DeviceListFrag>().single() }
        // A pop-up is tagged with OTAMessageBean's class name plus the firmware model or the app
        // version, so this list shows which of the two pop-ups are open.
        val popUps = {
            listOf("N5", "9.9").filter { home.supportFragmentManager.findFragmentByTag(OTAMessageBean::class.java.name + it) != null }
        }

        connect().presenter.connectDevice(cam.ssid)
        // The list keeps the filter's order, not the order in which the pop-ups appeared.
        waitFor("the firmware and app pop-ups", 30_000) { popUps() == listOf("N5", "9.9") }
        // Every AppAlertDialog is dismissed so that the second connect starts with no pop-up open.
        home.supportFragmentManager.fragments.filterIsInstance<AppAlertDialog>().forEach { it.dismiss() }
        waitFor("the pop-ups closed") { popUps().isEmpty() }

        // recreate plays the rotation, and home must then be read again from the controller.
        controller.recreate()
        home = controller.get()
        // The app version is unchanged, so only this newer firmware may pop up on the second
        // connect.
        server.publishFirmware("N5", "N5_STANDIN_V1.3_20250201", ByteArray(10))
        connect().presenter.connectDevice(cam.ssid)
        waitFor("the newer firmware's pop-up", 30_000) { popUps().isNotEmpty() }
        assertEquals(listOf("N5"), popUps())
        // Stops the socket service that the connects started, so it does not outlive the test.
        DeviceFactory.getInstance().getMsgManager().stopService()
    }
}
