package com.lornenex.pro.dvr.vantrue.ui.ota

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ScreenTests.waitFor
import com.lornenex.pro.dvr.vantrue.bean.UploadErrorCode
import com.lornenex.pro.dvr.vantrue.mvp.ota.OtaRepository
import com.lornenex.pro.dvr.vantrue.mvp.ota.model.OtaInfoModelImpl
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
import org.robolectric.annotation.Config
import update.UpdateServer
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OTAFirmwareTest {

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
        server.start(0)
        System.setProperty(OtaInfoModelImpl.URL_PROPERTY, server.url)
    }

    @After
    fun stopServers() {
        System.clearProperty(OtaInfoModelImpl.URL_PROPERTY)
        ScreenTests.stopDashcam(cam)
        server.stop()
    }

    @Test
    fun newerFirmwareIsListedDownloadedPushedToTheDashcamAndDeleted() {
        val image = ByteArray(300_000) { (it % 251).toByte() }
        server.publishFirmware("N5", "N5_STANDIN_V2.0_20250101", image)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()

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
        waitFor("the push", 10_000) { events.size > 1 }
        assertEquals(listOf("downloaded", "pushed"), events)
        assertArrayEquals(image, Files.readAllBytes(cam.mediaFolder.resolve("N5-N5_STANDIN_V2.0_20250101.bin")))

        assertTrue(OtaRepository.deleteDownload(host))
        assertTrue(OtaRepository.loadVersions(host).blockingFirst().any { it.itemType == 4 })
    }
}
