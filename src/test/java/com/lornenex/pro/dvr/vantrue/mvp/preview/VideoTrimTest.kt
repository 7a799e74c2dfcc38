package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.os.Environment
import android.os.Looper
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.media.crop.ExecuteProgress
import com.lornenex.pro.dvr.vantrue.bean.VideoEditInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The trim job as the trim screen runs it: VideoTrimPresenter hands the range to the native trim
 * library (its stand-in runs Debian's ffmpeg), the progress dialog gets the percentage done, and a shorter
 * file is written.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTrimTest {
    private val app = RuntimeEnvironment.getApplication()
    private val progress = mutableListOf<Int>()
    private var finished = false
    private var error: Throwable? = null

    private val view = object : VideoTrimView {
        override fun onProgress(progressInfo: ExecuteProgress) {
            progress += progressInfo.progress
        }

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

    private fun seconds(file: File): Double {
        val probe = ProcessBuilder(
            "ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path
        ).start()
        return probe.inputStream.bufferedReader().readText().trim().toDouble().also { probe.waitFor() }
    }

    @Test
    fun aTrimOfALocalVideoWritesAShorterFile() {
        BaseUtils.init(app)
        val source = File(app.cacheDir, "20240101_120000_0001.MP4")
        val make = ProcessBuilder(
            "ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=6:size=160x120:rate=10",
            "-pix_fmt", "yuv420p", "-g", "5", "-f", "mp4", source.path
        ).redirectErrorStream(true).start()
        make.inputStream.readBytes()
        assertEquals(0, make.waitFor())

        val presenter = VideoTrimPresenter(app)
        presenter.attachView(view)
        val file = DeviceFileInfo().apply {
            name = source.name
            localPath = source.path
        }
        presenter.trimVideo(file, VideoEditInfo(false, true, 6000, 1000, 3000, 0.0))
        var waited = 0L
        while (!finished && error == null && waited < 30_000) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            waited += 20
        }

        assertNull(error)
        assertTrue(finished)
        val output = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "trim").listFiles()!!.single()
        assertTrue(seconds(output) in 1.5..2.6)
        assertTrue(progress.isNotEmpty() && progress.all { it in 0..100 } && progress.last() >= 90)
    }
}
