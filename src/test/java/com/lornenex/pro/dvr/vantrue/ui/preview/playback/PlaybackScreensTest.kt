/*
 * These Robolectric tests cover the video and photo players on a DashcamStandIn restarted for each
 * test. Providers are created and one network builder is shared by every DeviceManagerImpl. Each
 * test first gets file infos the way the album does, through getFileList on a folder from
 * ScreenTests.folders. It then opens the player with one of them and an is_remote flag, and the
 * player loads its own file list. Checks poll with waitFor because lists, maps and tracks load
 * asynchronously. The PlayServicesHost shadow applies to every test.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.lordenor.lib.cache.PreferenceStore
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.FolderLoadStateImpl
import com.lornenex.app.lib.device.module.FolderLoadStateInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.vantrue.control.impl.map.MapFactory
import com.lornenex.app.lib.vantrue.control.impl.map.google.GoogleMapManager
import com.lornenex.pro.dvr.vantrue.PlayServicesHost
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * The playback screens as the album opens them: a dashcam video in the video player (next and
 * previous, the map list switching the map, deleting it), a phone video's track on the Google map
 * and a phone photo in the photo player (paging, sharing, syncing to the gallery). They run on a
 * phone's screen: on Robolectric's default one (320x470dp) the player's map has no height, and
 * osmdroid's deferred zoom to the track then never returns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesHost::class], qualifiers = "w360dp-h720dp-xhdpi")
class PlaybackScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var cam: DashcamStandIn
    private lateinit var builder: AbNetDelegate.Builder

    @Before
    fun setUp() {
        BaseUtils.init(app)
        cam = ScreenTests.startDashcam()
        // One builder pointed at the device base URL serves every manager and load-state call in a
        // test.
        builder = AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)
        ScreenTests.createProviders()
    }

    @After
    fun tearDown() {
        ScreenTests.stopDashcam(cam)
    }

    @Test
    fun aDashcamVideoPlaysMovesToTheNextAndBackAndTheMapListSwitchesTheMap() {
        val manager = DeviceManagerImpl(builder)
        // blockingFirst makes the Wi-Fi info and then the command list finish before the file list
        // is read.
        manager.getDeviceWiFiInfo(true).blockingFirst()
        manager.getSupportCmdList().blockingFirst()
        val sdCard = ScreenTests.folders(app, true)
        // Only rows of viewType 2 are kept, and the card's first child folder must give exactly
        // two of them.
        val videos = manager.getFileList(sdCard, sdCard.childList[0]).blockingFirst().filter { it.viewType == 2 }
        assertEquals(2, videos.size)

        val act = Robolectric.buildActivity(
            VantrueVideoPlayAct::class.java,
            Intent(app, VantrueVideoPlayAct::class.java).putExtra("media_info", videos[0]).putExtra("is_remote", true)
        ).setup().get()
        // The player loads its own list, so names are compared as sets, since its order may differ
        // from the album's.
        ScreenTests.waitFor { act.fileList.size == 2 }
        assertEquals(videos.map { it.name }.toSet(), act.fileList.map { it.name }.toSet())
        assertEquals(videos[0].name, act.deviceFileInfo!!.name)

        // The start index depends on the player's order: from 0, next moves to 1 and previous
        // comes back; from 1, previous moves to 0 and next comes back. With two files, 1 - start
        // is always the other index.
        val start = act.currentPosition
        val step = if (start == 0) R.id.btn_next else R.id.btn_previous
        val back = if (start == 0) R.id.btn_previous else R.id.btn_next
        // onClick gets a bare View carrying the button's id, so the layout's buttons need not be
        // found.
        act.onClick(View(act).apply { id = step })
        ScreenTests.waitFor { act.deviceFileInfo?.name != videos[0].name }
        assertEquals(act.fileList[1 - start].name, act.deviceFileInfo!!.name)
        act.onClick(View(act).apply { id = back })
        ScreenTests.waitFor { act.deviceFileInfo?.name == videos[0].name }
        assertEquals(start, act.currentPosition)

        // The map list (Google, OpenStreetMap, Baidu): picking OpenStreetMap saves the choice.
        act.presenter.requestMapChangeList(View(act))
        ScreenTests.waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow
        val list = popup.contentView as RecyclerView
        // The popup's list is measured and laid out by hand, because it has no view holders until
        // it is laid out.
        list.measure(0, 0)
        list.layout(0, 0, 600, 600)
        // Position 1 is what gets saved as the map key, read back with -1 as the default when
        // nothing was saved.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ScreenTests.waitFor { !popup.isShowing }
        assertEquals(1, PreferenceStore(app, MapFactory.MAP_INFO)[MapFactory.MAP_KEY, -1])

        // DELETE, confirmed, deletes the shown file on the dashcam.
        val doomed = act.deviceFileInfo!!.name
        act.onClick(View(act).apply { id = R.id.btn_file_del })
        // The confirm dialog is found by its class-name tag, and the test waits until its view
        // exists before clicking OK.
        ScreenTests.waitFor("the confirm dialog") { act.supportFragmentManager.findFragmentByTag(AppAlertDialog::class.java.name)?.view != null }
        act.supportFragmentManager.findFragmentByTag(AppAlertDialog::class.java.name)!!.requireView().findViewById<View>(R.id.dialog_btn_ok)!!.performClick()
        ScreenTests.waitFor("the file deleted on the dashcam") { cam.files().none { it.endsWith(doomed) } }
    }

    @Test
    fun aPhoneVideosTrackShowsOnTheGoogleMapAndOnTheMapPickedFromTheList() {
        // Google's map, an English phone's first map (another test of this class may have chosen one).
        MapFactory.setMapManager(GoogleMapManager::class.java)
        val local = ScreenTests.folders(app, false)
        val normal = local.childList.first { it.id == FolderInfo.FOLDER_CHILD_ID_LOCAL_NORMAL }
        // Three nearby points are written into the video file itself, which is where the player
        // parses the track from.
        val track = listOf(51.5 to -0.12, 51.501 to -0.121, 51.502 to -0.123)
        val dir = File(app.getExternalFilesDir(null), "${local.folderName}/${normal.folderName}").apply { mkdirs() }
        val file = ScreenTests.writeVideoWithTrack(File(dir, "20240101_120000_0001.MP4"), track)
        // Robolectric's retriever reads no file: it is told the video's length.
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // The phone's folders are read again, as after a new start (the load state lives as long as the process).
        FolderLoadStateImpl(builder).setLoadState(local.id, FolderLoadStateInfo.ACTION_STATE_UN_INIT).blockingFirst()
        val video = DeviceManagerImpl(builder).getFileList(local, normal).blockingFirst().single { it.viewType == 2 }

        val act = Robolectric.buildActivity(
            VantrueVideoPlayAct::class.java,
            Intent(app, VantrueVideoPlayAct::class.java).putExtra("media_info", video).putExtra("is_remote", false)
        ).setup().get()
        ScreenTests.waitFor("the map") { act.findViewById<View>(R.id.btn_map_change) != null }
        // The map view is taken as the first child of the map-change button's parent.
        val mapView = (act.findViewById<View>(R.id.btn_map_change)!!.parent as ViewGroup).getChildAt(0) as MapView
        var map: GoogleMap? = null
        // getMapAsync hands over the GoogleMap later, so the wait below polls map until it is set.
        mapView.getMapAsync { map = it }
        ScreenTests.waitFor("the track") { map?.polylines?.isNotEmpty() == true }
        // The points pass through Float before the compare because the track comes back at float
        // precision: 51.501 has no exact binary form, so the expected value is its nearest float
        // widened back to Double.
        val expected = track.map { it.first.toFloat().toDouble() to it.second.toFloat().toDouble() }
        assertEquals(expected, map!!.polylines.single().points.map { it.latitude to it.longitude })
        // The first open: once the track is parsed, the file's AR and mileage buttons show.
        ScreenTests.waitFor("AR and mileage") {
            listOf(R.id.btn_ar_view, R.id.btn_mileage_export).all { act.findViewById<View>(it)?.visibility == View.VISIBLE }
        }

        // OpenStreetMap from the map list draws the same track.
        act.presenter.changeMap(1, act.deviceFileInfo!!)
        var osm: org.osmdroid.views.MapView? = null
        ScreenTests.waitFor("the OpenStreetMap") {
            // The view is read again on each poll, until the view under the button's parent is
            // osmdroid's.
            osm = (act.findViewById<View>(R.id.btn_map_change)?.parent as ViewGroup?)?.getChildAt(0) as? org.osmdroid.views.MapView
            osm != null
        }
        val line = osm!!.overlays.filterIsInstance<org.osmdroid.views.overlay.Polyline>().single()
        assertEquals(expected, line.actualPoints.map { it.latitude to it.longitude })
    }

    @Test
    fun aPhonePhotoOpensPagesToTheNextAndShares() {
        val manager = DeviceManagerImpl(builder)
        val local = ScreenTests.folders(app, false)
        val photos = local.childList.first { it.folderName.contains("Photo", true) }
        val dir = File(app.getExternalFilesDir(null), "${local.folderName}/${photos.folderName}").apply { mkdirs() }
        // Two small JPEGs are written so that the pager has two pages.
        for (name in listOf("20240101_120500_0001.JPG", "20240101_120600_0002.JPG")) {
            File(dir, name).outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        }
        val files = manager.getFileList(local, photos).blockingFirst().filter { it.viewType == 2 }
        assertEquals(2, files.size)

        val act = Robolectric.buildActivity(
            VantruePhotoPlayerAct::class.java,
            Intent(app, VantruePhotoPlayerAct::class.java).putExtra("media_info", files[0]).putExtra("is_remote", false)
        ).setup().get()
        val pager = act.findViewById<ViewPager>(R.id.view_pager_photo_preview)!!
        ScreenTests.waitFor { pager.adapter?.count == 2 }
        val first = pager.currentItem
        // With two pages, 1 - first is always the other page, and the 1-based counter then reads 2
        // - first: from page 0 it shows 2/2, and from page 1 it shows 1/2.
        pager.currentItem = 1 - first
        ScreenTests.waitFor { act.findViewById<TextView>(R.id.tv_img_num)!!.text == "${2 - first}/2" }
        assertEquals("${2 - first}/2", act.findViewById<TextView>(R.id.tv_img_num)!!.text.toString())

        act.findViewById<View>(R.id.btn_file_share)!!.performClick()
        // The share starts the chooser for a result, so the intent is read from the for-result
        // queue.
        val chooser = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.hasExtra(Intent.EXTRA_INTENT))

        // SYNC moves the shown photo out of the app's folder into the gallery.
        act.findViewById<View>(R.id.btn_file_sync)!!.performClick()
        // After SYNC exactly one of the two photos remains in the app's folder.
        ScreenTests.waitFor("the photo in the gallery") { files.count { File(dir, it.name).exists() } == 1 }
    }
}
