/*
 * One Robolectric test drives the player from the playback layout inside a bare Activity. The
 * video is a 64-byte zero-filled file in the app's external files folder, and Robolectric's
 * metadata shadow gives it a 3000 ms duration. A GSY callback appends each prepare and completion
 * event to one list, and the player's clickListener appends each clicked menu id to another, so
 * the asserts can check what fired and in which order. The steps run in order: file setup,
 * playFile, startPlay, full screen, then back.
 */
package com.lornenex.pro.dvr.vantrue.widget.video

import android.app.Activity
import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.databinding.ActVanturePlayBinding
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.solleza.vantrue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * The playback screen's player (act_vanture_play) as VantrueVideoPlayAct drives it: a phone video
 * is set up, started after its thumbnail, plays to its end, its file menu clicks reach the screen,
 * and full screen carries the file and play state over and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VantrueVideoViewTest {

    class Screen : Activity() {
        lateinit var binding: ActVanturePlayBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            binding = ActVanturePlayBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }
    }

    @Test
    fun phoneVideoPlaysToItsEndAndFullScreenTakesItOver() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Set up by hand because @Config swaps in the plain Application, and done before the
        // Activity and player are built.
        BaseUtils.init(app)
        val video = File(app.getExternalFilesDir(null), "REC0001.MP4").apply { writeBytes(ByteArray(64)) }
        // The shadow keys the metadata by the file's path and the value is in milliseconds, so the
        // later duration check expects 3000L.
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // Only name and localPath are set, so the player is given a file that lies on the phone.
        val info = DeviceFileInfo().apply {
            name = video.name
            localPath = video.path
        }
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        val player = screen.binding.vantrueVideoView
        val events = mutableListOf<String>()
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) { events.add("prepared") }
            override fun onAutoComplete(url: String?, vararg objects: Any?) { events.add("complete") }
        })
        val clicks = mutableListOf<Int>()
        player.clickListener = View.OnClickListener { clicks.add(it.id) }

        assertTrue(player.playFile(info, null))
        // PlayerFactory's manager is static, process-wide state, so this choice stays in force
        // after the test ends.
        assertSame(SystemPlayerManager::class.java, PlayerFactory.getPlayManager().javaClass)
        // A phone file in the app's own folder can also be synced to the gallery (tag 1).
        val sync = player.findViewById<View>(R.id.btn_file_sync)!!
        assertEquals(View.VISIBLE, sync.visibility)
        assertEquals(1, sync.tag)
        // The click has to reach the listener exactly once, carrying the trim button's own id.
        player.findViewById<View>(R.id.btn_file_trim)!!.performClick()
        assertEquals(listOf(R.id.btn_file_trim), clicks)

        player.startPlay()
        ScreenTests.waitFor { player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        // Completion has not fired yet, so only the prepare event is in the list.
        assertEquals(listOf("prepared"), events)
        assertEquals(3000L, player.duration)

        // The returned player is a new VantrueVideoView, checked below to carry the same
        // DeviceFileInfo object and the playing state.
        val full = player.startWindowFullscreen(screen, true, true) as VantrueVideoView
        assertSame(full, player.fullWindowPlayer)
        assertSame(info, full.fileInfo)
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, full.currentState)
        assertNotNull(full.findViewById(R.id.btn_file_action))

        // Back in full screen returns to the normal player, which plays on to the end.
        full.findViewById<View>(R.id.btn_back)!!.performClick()
        assertEquals(null, player.fullWindowPlayer)
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.currentState)
        // Polls until the completion event joins the prepare event, meaning the 3000 ms clip
        // played out after leaving full screen.
        ScreenTests.waitFor { events.size == 2 }
        assertEquals(listOf("prepared", "complete"), events)
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.currentState)
    }
}
