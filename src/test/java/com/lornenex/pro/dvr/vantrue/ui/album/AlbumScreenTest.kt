package com.lornenex.pro.dvr.vantrue.ui.album

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.control.FolderLoadStateImpl
import com.lornenex.app.lib.device.manager.DeviceFactory
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.module.FolderLoadStateInfo
import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lornenex.app.lib.novatek.sunmu.SunMuManager
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ScreenTests.waitFor
import com.lornenex.pro.dvr.vantrue.broadcast.AppBackgroundReceiver
import com.lornenex.pro.dvr.vantrue.ui.album.adapter.FileContainerListAdapter
import com.lornenex.pro.dvr.vantrue.ui.album.adapter.FileContentViewHolder
import com.solleza.vantrue.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The album screens as FileManagerAct opens them (FileParentManagerFrag > FileSecondManagerFrag >
 * FileContainerListFrag): the phone's files, the stand-in dashcam's files of its first folder, a
 * dashcam file deleted from the grid, the thumbnails the dashcam serves for the files in view, and
 * the rationale shown when the media permission is denied.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var cam: DashcamStandIn
    private val media = arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)

    @Before
    fun setUp() {
        BaseUtils.init(app)
        cam = ScreenTests.startDashcam()
        val builder = AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)
        ScreenTests.createProviders()
        val manager = DeviceManagerImpl(builder)
        manager.getDeviceWiFiInfo(true).blockingFirst()
        manager.getSupportCmdList().blockingFirst()
        // Each test's first open lists the SD card anew (the load state lives as long as the process).
        FolderLoadStateImpl(builder).setLoadState(FolderInfo.FOLDER_PARENT_ID_SDCARD, FolderLoadStateInfo.ACTION_STATE_UN_INIT)
            .blockingFirst()
    }

    @After
    fun tearDown() {
        ScreenTests.stopDashcam(cam)
    }

    private fun open(remote: Boolean) =
        Robolectric.buildActivity(FileManagerAct::class.java, Intent(app, FileManagerAct::class.java).putExtra("is_remote", remote))
            .setup().get()

    private fun grid(fm: FragmentManager): FileContainerListFrag? {
        for (f: Fragment in fm.fragments) {
            if (f is FileContainerListFrag && f.isResumed && f.view != null) return f
            grid(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    private fun files(frag: FileContainerListFrag?): List<DeviceFileInfo> {
        val list = frag?.view?.findViewById<RecyclerView>(R.id.recycler_album_list)?.adapter as FileContainerListAdapter?
        return list?.getDataList()?.filter { it.viewType == 2 } ?: emptyList()
    }

    @Test
    fun theLocalAlbumListsThePhonesFiles() {
        shadowOf(app).grantPermissions(*media)
        val act = open(false)
        waitFor("the grid") { grid(act.supportFragmentManager) != null }
        val frag = grid(act.supportFragmentManager)!!
        val parent = frag.requireArguments().getSerializable(FileContainerListFrag.PARENT_FOLDER_KEY) as FolderInfo
        val child = frag.requireArguments().getSerializable(FileContainerListFrag.CURRENT_FOLDER_INFO_TAB) as FolderInfo
        File(app.getExternalFilesDir(null), "${parent.folderName}/${child.folderName}").apply { mkdirs() }
            .resolve("20240101_120000_0001.MP4").writeBytes(ByteArray(1024))
        frag.requestFolderList()
        waitFor("the phone's file") { files(frag).isNotEmpty() }
        assertEquals(listOf("20240101_120000_0001.MP4"), files(frag).map { it.name })
    }

    @Test
    fun theDashcamsFilesListByFolderAndADeletedOneIsGone() = listsOnceAndDeletes()

    @Test
    fun theSanDashcamsFilesListByFolderAndADeletedOneIsGone() {
        cam.setFamily(DashcamStandIn.Family.SAN)
        DeviceManagerUtils.setDeviceMangerByCache(SunMuManager::class.java)
        DeviceManagerUtils.initManager()
        DeviceManagerImpl(AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)).getSupportCmdList().blockingLast()
        // The family lives as long as the process: the next tests get a fresh app's Novatek.
        try { listsOnceAndDeletes() } finally { DeviceFactory.setDeviceManager(NovatekManager::class.java) }
    }

    private fun listsOnceAndDeletes() {
        shadowOf(app).grantPermissions(*media)
        val act = open(true)
        waitFor("the dashcam's files") { files(grid(act.supportFragmentManager)).isNotEmpty() }
        val frag = grid(act.supportFragmentManager)!!
        val shown = files(frag)
        assertTrue(shown.all { name -> cam.files().any { it.endsWith(name.name) } })
        // The first listing runs once, though the page shown and its preloaded neighbour both ask.
        assertEquals(shown.map { it.name }.distinct(), shown.map { it.name })
        assertEquals(1, cam.received().count { it.startsWith("3015") })

        val victim = shown[0]
        val list = frag.view!!.findViewById<RecyclerView>(R.id.recycler_album_list)!!.adapter as FileContainerListAdapter
        frag.onItemChildClick(list, View(act).apply { id = R.id.iv_select_state }, list.getDataList().indexOf(victim))
        frag.deleteSelectedFiles()
        waitFor("the file deleted on the dashcam") { cam.files().none { it.endsWith(victim.name) } }
        frag.requestFolderList()
        // The listing is shared for the life of the process: it ends here (new rows), not in the next test.
        waitFor("the list without it") {
            files(frag).let { rows -> rows.isNotEmpty() && rows.none { row -> row.name == victim.name || shown.any { it === row } } }
        }
    }

    /**
     * A download ends select mode, as a sync does: Delete after it takes only what is chosen anew,
     * also after a file was picked, then all selected and all cancelled.
     */
    @Test
    fun afterADownloadNothingStaysSelectedAndDeleteTakesOnlyTheNewChoice() {
        shadowOf(app).grantPermissions(*media)
        ScreenTests.handOutDownloadService()
        // The phone's free storage (about 3 GB) for the download's space check.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 800_000, 800_000)
        val act = open(true)
        waitFor("the dashcam's files") { files(grid(act.supportFragmentManager)).size >= 2 }
        val frag = grid(act.supportFragmentManager)!!
        val top = frag.getTopFragment()
        val list = frag.view!!.findViewById<RecyclerView>(R.id.recycler_album_list)!!.adapter as FileContainerListAdapter
        fun pick(file: DeviceFileInfo) =
            frag.onItemChildClick(list, View(act).apply { id = R.id.iv_select_state }, list.getDataList().indexOf(file))
        waitFor("Select offered") { top.isSelectEnabled() }
        top.mFileParentBinding.btnAlbumEdit.performClick()
        val chosen = files(frag).take(2)
        chosen.forEach(::pick)
        top.remoteControlBinding!!.btnFileDownload.performClick()
        // The download's end reloads the folder: its rows are new.
        waitFor("the download's end and the reload", 20_000) { files(frag).none { row -> chosen.any { it === row } } }
        assertFalse(top.remoteControlBinding!!.root.isShown)
        assertTrue(files(frag).none { it.enableSelector })

        waitFor("Select offered again") { top.isSelectEnabled() }
        top.mFileParentBinding.btnAlbumEdit.performClick()
        val (victim, kept) = files(frag).take(2)
        pick(kept)
        top.mFileParentBinding.imgAlbumEdit.performClick()
        top.mFileParentBinding.imgAlbumEdit.performClick()
        pick(victim)
        top.remoteControlBinding!!.btnFileDel.performClick()
        top.onConfirm()
        waitFor("the file deleted and gone from the grid") { files(frag).none { it.name == victim.name } }
        assertTrue(cam.files().any { it.endsWith(kept.name) })
    }

    /** The dashcam album's files in view show the thumbnail the dashcam serves for each (file URL, cmd 4001). */
    @Test
    fun theDashcamsFilesInViewShowTheThumbnailsItServes() {
        shadowOf(app).grantPermissions(*media)
        val act = open(true)
        fun shown(): List<Pair<DeviceFileInfo, Drawable?>> {
            val list = grid(act.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_album_list)
                ?: return emptyList()
            val adapter = list.adapter as FileContainerListAdapter
            return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<FileContentViewHolder>().filter { it.bindingAdapterPosition >= 0 }
                .map { adapter.getItem(it.bindingAdapterPosition) to it.binding.ivAlbumThumbnail.drawable }
        }
        waitFor("the thumbnails") {
            shown().isNotEmpty() && shown().all { (file, image) ->
                file.thumbnailPath == file.absolutePath + "?custom=1&cmd=4001" && image is BitmapDrawable
            }
        }
    }

    @Test
    fun denyingTheMediaPermissionShowsTheRationale() {
        val act = open(true)
        waitFor("the permission request") { shadowOf(act).lastRequestedPermission != null }
        val request = shadowOf(act).lastRequestedPermission
        act.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        waitFor("the rationale") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.txt_permission_denine), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** The dashcam album pauses the heartbeat timer once the app is in the background, and resumes it in front. */
    @Test
    fun theHeartbeatPausesInTheBackgroundAndResumesInFront() {
        shadowOf(app).grantPermissions(*media)
        fun timerCommands() = shadowOf(app).broadcastIntents.filter { it.action == AppBackgroundReceiver.ACTION_TIMER }
            .map { it.getIntExtra(AppBackgroundReceiver.EXTRA_TIMER_START, -1) }
        val controller = Robolectric.buildActivity(FileManagerAct::class.java,
            Intent(app, FileManagerAct::class.java).putExtra("is_remote", true)).setup()
        controller.pause().stop()
        waitFor("the timer started") { AppBackgroundReceiver.START_TIMER in timerCommands() }
        assertEquals(AppBackgroundReceiver.START_TIMER, timerCommands().last())
        val before = files(grid(controller.get().supportFragmentManager))
        controller.restart().resume()
        waitFor("the timer stopped") { timerCommands().last() == AppBackgroundReceiver.STOP_TIMER }
        // Back in front the album lists the SD card again. A listing is shared for the life of the
        // process: each one begun (2223) ends here with its file list (3015) and new rows, not in the next test.
        waitFor("the listings' files") {
            val sent = cam.received()
            "3015" in sent && sent.count { it.startsWith("2223") } == sent.count { it == "3015" } &&
                files(grid(controller.get().supportFragmentManager))
                    .let { rows -> rows.isNotEmpty() && rows.none { row -> before.any { it === row } } }
        }
    }
}
