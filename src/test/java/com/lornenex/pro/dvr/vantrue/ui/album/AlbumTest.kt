/*
 * Runs the album's file jobs through DeviceManagerImpl against a DashcamStandIn that is started
 * before each test and stopped after it. One test lists the phone's first folder and the dashcam's
 * first SD card folder, queues two dashcam files and lets FileDownloadDialogFrag carry the
 * download to its end, then finds the copies on the phone. The other writes two files into the
 * phone's first folder, shares one through a chooser and syncs the other into the gallery. Both
 * use the AbNetDelegate.Builder made in setUp, after BaseUtils.init and the providers ScreenTests
 * creates.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.lornenex.app.lib.device.module.share
import androidx.appcompat.app.AppCompatActivity
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.aidl.IDownloadCallback
import com.lornenex.app.lib.device.aidl.IDownloadService
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ui.dialog.FileDownloadDialogFrag
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The album's jobs on the files, as the album runs them through the device library, against the
 * stand-in dashcam: download (the download dialog running the download service), sync into the
 * gallery and share.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var cam: DashcamStandIn
    private lateinit var builder: AbNetDelegate.Builder

    @Before
    fun setUp() {
        BaseUtils.init(app)
        cam = ScreenTests.startDashcam()
        builder = AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)
        ScreenTests.createProviders()
    }

    @After
    fun tearDown() {
        ScreenTests.stopDashcam(cam)
    }

    @Test
    fun twoDashcamFilesDownloadWithProgressAndLandOnThePhone() {
        val manager = DeviceManagerImpl(builder)
        manager.getDeviceWiFiInfo(true).blockingFirst()
        manager.getSupportCmdList().blockingFirst()
        val local = ScreenTests.folders(app, false)
        manager.getFileList(local, local.childList[0]).blockingFirst()
        val sdCard = ScreenTests.folders(app, true)
        // Rows of other view types are dropped; take(2) caps the list, and the assertion below
        // fails if the dashcam's folder has fewer than two.
        val files = manager.getFileList(sdCard, sdCard.childList[0]).blockingFirst().filter { it.viewType == 2 }.take(2)
        assertEquals(2, files.size)
        // Queues both files under task type 2; the dialog shown below is what runs that queue.
        manager.addFileListToTask(files.toMutableList(), 2).blockingFirst()

        // The service's own broadcasts (the queue's end, an error) are heard on the main thread only.
        val heardOn = mutableListOf<Thread>()
        IDownloadService.Stub.asInterface(ScreenTests.handOutDownloadService()).registerCallback(object : IDownloadCallback.Stub() {
            override fun onDownloadComplete() { heardOn += Thread.currentThread() }
            override fun onDownloadedCount(count: Int, total: Int) {}
            override fun onDownloadProgress(info: DeviceFileInfo?) {}
            override fun onMaxProgress(max: Int) {}
            override fun onDownloadError(msg: String?, info: DeviceFileInfo?) { heardOn += Thread.currentThread() }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Stays empty until one of the three listener callbacks fires, which is what ends the wait
        // below.
        var result = ""
        val dialog = FileDownloadDialogFrag()
        dialog.setDownloadListener {
            onDownloadSuccess { result = "success" }
            onDownloadFail { result = "fail" }
            onDownloadCancel { result = "cancel" }
        }
        dialog.show(activity.supportFragmentManager, FileDownloadDialogFrag::class.java.name)
        ScreenTests.waitFor("the download's end", 20_000) { result.isNotEmpty() }
        assertEquals("success", result)
        // Exactly one entry, the main thread, means one completion and no error callback.
        assertEquals(listOf(Looper.getMainLooper().thread), heardOn)
        assertTrue(!dialog.isAdded)
        for (file in files) {
            // Each copy keeps the dashcam's folder name under the phone's folder and must match
            // the source file's length.
            val copy = File(app.getExternalFilesDir(null), "${local.folderName}/${sdCard.childList[0].folderName}/${file.name}")
            assertTrue(copy.isFile)
            assertEquals(file.length, copy.length())
        }
    }

    @Test
    fun aPhoneFileSharesAsAContentUriAndSyncsIntoTheGallery() {
        val manager = DeviceManagerImpl(builder)
        val local = ScreenTests.folders(app, false)
        val normal = local.childList[0]
        val dir = File(app.getExternalFilesDir(null), "${local.folderName}/${normal.folderName}").apply { mkdirs() }
        File(dir, "20240101_120000_0001.MP4").writeBytes(ByteArray(1024))
        File(dir, "20240101_120500_0002.MP4").writeBytes(ByteArray(2048))
        // Sorting by name fixes the order: files[0] is the 1024-byte 0001 file to share, files[1]
        // the 2048-byte 0002 file to sync.
        val files = manager.getFileList(local, normal).blockingFirst().filter { it.viewType == 2 }.sortedBy { it.name }
        assertEquals(2, files.size)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // share needs a launcher, so one is registered on the activity's result registry; its
        // result is ignored.
        val launcher = activity.activityResultRegistry.register("share", ActivityResultContracts.StartActivityForResult()) {}
        files[0].share(activity, launcher)
        // The shared file reaches the chooser as its EXTRA_INTENT, whose EXTRA_STREAM must be a
        // content URI from the app's fileProvider authority rather than a file path.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = IntentCompat.getParcelableExtra(send, Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("${app.packageName}.fileProvider", uri.authority)

        manager.addFileListToTask(mutableListOf(files[1]), 6).blockingFirst()
        // toList collects every file the sync emits, so the assertion also rules out extra ones.
        val synced = manager.syncFile().toList().blockingGet()
        assertEquals(listOf(files[1].name), synced.map { it.name })
        assertTrue(synced.single().localPath.startsWith("content://media/"))
        // The synced file ends up in MediaStore and is gone from the phone's folder, so the sync
        // moves rather than copies.
        assertFalse(File(dir, files[1].name).exists())
    }
}
