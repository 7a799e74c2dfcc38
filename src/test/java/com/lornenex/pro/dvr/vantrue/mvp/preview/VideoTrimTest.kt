package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.os.Environment
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.media.crop.ExecuteProgress
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.bean.VideoEditInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The trim screen's 720p choice without sound: VideoTrimPresenter hands the range to the native trim
 * library (its stand-in runs Debian's ffmpeg), which scales the clip to 720 lines and drops the audio.
 * (The original size with sound, the screen's default, is PlaybackScreensTest's trim.)
 */
@RunWith(RobolectricTestRunner::class)
class VideoTrimTest {
    private val app = RuntimeEnvironment.getApplication()
    private var finished = false
    private var error: Throwable? = null

    private val view = object : VideoTrimView {
        // Percentages reported just before the command ends may find no listener any more
        // (YQMediaCrop drops them), so they are not counted on here.
        override fun onProgress(progressInfo: ExecuteProgress) {}

        override fun onTrimFinish() {
            finished = true
        }

        override fun hideLoading(type: Int, showForce: Boolean) {}
        override fun hideLoading(type: Int, showForce: Boolean, exception: Throwable?) {}
        override fun showLoading(type: Int, cancelable: Boolean, connectType: Int, force: Boolean) {}
        override fun showError(errorCode: Int, specialErrorMsg: String?, e: Throwable?) {
            error = e
        }

        override fun onNotifyReConnectMqtt() {}
    }

    private fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).start()
        return process.inputStream.bufferedReader().readText().trim().also { assertEquals(0, process.waitFor()) }
    }

    @Test
    fun a720pTrimWithoutSoundWritesAShorterScaledFileWithNoAudio() {
        BaseUtils.init(app)
        val source = File(app.cacheDir, "20240101_120000_0001.MP4")
        run(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=6:size=160x120:rate=10",
            "-f", "lavfi", "-i", "sine=frequency=440:duration=6", "-pix_fmt", "yuv420p", "-g", "5",
            "-c:a", "aac", "-shortest", "-f", "mp4", source.path
        )

        val presenter = VideoTrimPresenter(app)
        presenter.attachView(view)
        val file = DeviceFileInfo().apply {
            name = source.name
            localPath = source.path
        }
        presenter.trimVideo(file, VideoEditInfo(false, false, 6000, 1000, 3000, 200_000.0))
        ScreenTests.waitFor("the trim ends", 30_000) { finished || error != null }

        assertNull(error)
        val output = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "trim").listFiles()!!.single()
        val probe = run(
            "ffprobe", "-v", "error", "-show_entries", "stream=codec_type,height:format=duration",
            "-of", "csv=p=0", output.path
        ).lines()
        assertEquals("video,720", probe[0])
        assertTrue(probe[1].toDouble() in 1.5..2.6)
        assertEquals(2, probe.size)
    }
}
