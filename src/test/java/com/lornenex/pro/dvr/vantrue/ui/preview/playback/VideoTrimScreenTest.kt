package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.widget.rangeview.RangeSeekBarView
import com.solleza.vantrue.R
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * The trim screen as the video player opens it on a phone video: a range chosen on the range bar is
 * trimmed (its stand-in native library runs Debian's ffmpeg) and the clip becomes an album file.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTrimScreenTest {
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
    fun aPhoneVideoTrimsTheChosenRangeIntoANewAlbumFile() {
        val manager = DeviceManagerImpl(builder)
        val local = ScreenTests.folders(app, false)
        val normal = local.childList.first { it.id == FolderInfo.FOLDER_CHILD_ID_LOCAL_NORMAL }
        val dir = File(app.getExternalFilesDir(null), "${local.folderName}/${normal.folderName}").apply { mkdirs() }
        val source = File(dir, "20240101_120000_0001.MP4")
        val make = ProcessBuilder(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=12:size=160x120:rate=10",
            "-pix_fmt", "yuv420p", "-g", "5", "-f", "mp4", source.path
        ).start()
        assertEquals(0, make.waitFor())
        // Robolectric's retriever reads no file: it is told what the file holds.
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160")
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120")
        val video = manager.getFileList(local, normal).blockingFirst().single { it.viewType == 2 }

        // The play cursor animates on every frame and playback starts over at the range's end: with
        // frames drawn only as the clock moves, the looper runs for bounded steps (not until idle).
        ShadowChoreographer.setPaused(true)
        val act = Robolectric.buildActivity(
            VideoTrimAct::class.java, Intent(app, VideoTrimAct::class.java).putExtra("media_info", video)
        ).setup().get()
        val range = act.findViewById<RangeSeekBarView>(R.id.range_view)!!
        ScreenTests.waitFor("the range bar is ready") { range.isEnabled && range.width > 0 }
        // The right handle dragged to the middle: the first 6 of the 12 seconds.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to range.width - 1f, MotionEvent.ACTION_MOVE to range.width / 2f, MotionEvent.ACTION_UP to range.width / 2f)) {
            range.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        assertEquals("6.0S", act.findViewById<TextView>(R.id.tv_total_time)!!.text.toString())

        act.findViewById<View>(R.id.btn_start_trim)!!.performClick()
        ScreenTests.waitFor("the clip is saved", 30_000) { act.presenter.getTrimmedFile() != null }
        val clip = act.presenter.getTrimmedFile()!!
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", clip.localPath).start()
        assertTrue(probe.inputStream.bufferedReader().readText().trim().toDouble() in 5.5..6.6)
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertTrue(manager.getFileList(local, normal).blockingFirst().any { it.name == clip.name })
    }
}
