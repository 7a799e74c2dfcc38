/*
 * Two Robolectric tests cover the mileage screens against a DashcamStandIn, which is started
 * before each test and stopped after it. setUp seeds a GPS text file of two records on the
 * dashcam. The first test waits for the mileage activity's list to fill from that file, then
 * checks the rows and the intent fired by the folder button. The second test builds the export
 * preview around a local JPG and follows the share chooser down to the URI it streams. BaseUtils
 * and the providers are set up before any activity is built.
 */
package com.lornenex.pro.dvr.vantrue.ui.mileage

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.ui.album.FileManagerAct
import com.lornenex.pro.dvr.vantrue.ui.mileage.adapter.MileageInfoAdapter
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
import java.io.File

/**
 * The mileage screen as the player opens it: MileageMangerAct shows the dashcam's records between
 * their first and last time, and its folder button opens the album on the mileage folder; the
 * export preview shares its report.
 */
@RunWith(RobolectricTestRunner::class)
class MileageScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var cam: DashcamStandIn

    @Before
    fun setUp() {
        BaseUtils.init(app)
        cam = ScreenTests.startDashcam()
        ScreenTests.createProviders()
        // The two records are one minute apart and their latitudes differ by 0.01 degrees, which
        // is about 1.11 km; that is the total the list must show, and the two timestamps come back
        // as the rows' times.
        cam.addFile(
            "GPS/20240101_120000.txt",
            ("20240101120000,22.500000,N,113.900000,E,66.0,10.0\n" + "20240101120100,22.510000,N,113.900000,E,66.0,12.0\n").toByteArray()
        )
    }

    @After
    fun tearDown() {
        ScreenTests.stopDashcam(cam)
    }

    @Test
    fun theMileageScreenListsTheQueryAndOpensTheMileageFolder() {
        val act = Robolectric.buildActivity(MileageMangerAct::class.java).setup().get()
        val recycler = act.findViewById<RecyclerView>(R.id.recycler_mileage_manager)!!
        // The rows arrive asynchronously, so the test polls for up to 20 s instead of reading the
        // adapter right after setup; an adapter that is still null counts as empty.
        ScreenTests.waitFor("the records are listed", 20_000) { (recycler.adapter?.itemCount ?: 0) > 0 }
        val rows = (recycler.adapter as MileageInfoAdapter).getDataList()
        assertEquals("20240101 12:00:00", rows[0].time)
        assertEquals("20240101 12:01:00", rows[1].time)
        assertTrue(rows.any { it.title == app.getString(R.string.mileage_total) && it.value == "1.11 km" })

        act.findViewById<View>(R.id.btn_mileage_manager)!!.performClick()
        // nextStartedActivity removes the recorded intent from Robolectric's queue, so it can be
        // read only once.
        val next: Intent = shadowOf(act).nextStartedActivity
        assertEquals(FileManagerAct::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("mileage_tag", false))
    }

    @Test
    fun theExportPreviewSharesTheReportAsAContentUri() {
        // The file's content does not matter here; only its name and path reach the preview and
        // the share intent.
        val dir = File(app.getExternalFilesDir(null), "EXPORT/jpg").apply { mkdirs() }
        val file = File(dir, "Mileage_20240101_120000.jpg").apply { writeBytes(ByteArray(64)) }
        val info = DeviceFileInfo().apply {
            name = file.name
            localPath = file.absolutePath
            mediaType = 3
        }
        val act = Robolectric.buildActivity(
            MileageExportPreviewAct::class.java,
            Intent(app, MileageExportPreviewAct::class.java).putExtra("media_info", info)
        ).setup().get()
        // Drains the tasks the activity posted during setup before the share button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        act.findViewById<View>(R.id.btn_file_share)!!.performClick()
        val chooser = shadowOf(act).nextStartedActivity
        // The chooser wraps the send intent in EXTRA_INTENT; a content scheme shows that the file
        // goes out through a provider and not as a file path.
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = IntentCompat.getParcelableExtra(send, Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
    }
}
