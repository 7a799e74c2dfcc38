/*
 * Drives MileageInfoPresenter and ExportPreviewPresenter against a DashcamStandIn serving GPS
 * logs. The view object collects what they hand back: the row list and per-row updates, the last
 * export file and the last error. done turns true when loading is hidden. await waits for done and
 * resets it, so each presenter call needs exactly one await before the next. Each test loads
 * first, so rows[0] holds the start time and rows[1] the end time.
 */
package com.lornenex.pro.dvr.vantrue.mvp.mileage

import android.graphics.Bitmap
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.lornenex.pro.dvr.vantrue.bean.MileagePointInfo
import com.lornenex.pro.dvr.vantrue.crash.TimeSelectException
import com.solleza.vantrue.R
import dashcam.DashcamStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Locale

/**
 * The mileage jobs as the mileage screen runs them through its presenters, against the stand-in
 * dashcam serving two mileage files: the query between two times, the refused end before the
 * start, and the JPG and PDF exports that the preview shows.
 */
@RunWith(RobolectricTestRunner::class)
class MileageTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var cam: DashcamStandIn

    private val rows = mutableListOf<MileagePointInfo>()
    private var error: Throwable? = null
    private var exported: DeviceFileInfo? = null
    private var done = false

    private val view = object : MileageInfoView {
        override fun showMileageInfo(result: List<MileagePointInfo>) {
            rows.clear()
            rows.addAll(result)
        }

        override fun updateMileageInfo(pointInfo: MileagePointInfo) {
            // The row is found by equality; an update for a row not in the list gives index -1 and
            // throws.
            rows[rows.indexOf(pointInfo)] = pointInfo
        }

        override fun onExportFileCreated(it: DeviceFileInfo) {
            exported = it
        }

        override fun hideLoading(type: Int, showForce: Boolean) {
            done = true
        }

        override fun hideLoading(type: Int, showForce: Boolean, exception: Throwable?) {
            done = true
        }

        override fun showLoading(type: Int, cancelable: Boolean, connectType: Int, force: Boolean) {}
        override fun showError(errorCode: Int, specialErrorMsg: String?, e: Throwable?) {
            error = e
        }

        override fun onNotifyReConnectMqtt() {}
    }

    @Before
    fun setUp() {
        BaseUtils.init(app)
        cam = ScreenTests.startDashcam()
        ScreenTests.createProviders()
        // Moving north about 1.1 km a minute, a stop, then on; the second file goes on later.
        cam.addFile(
            "GPS/20240101_120000.txt", (
                "20240101120000,22.500000,N,113.900000,E,66.0,10.0\n" +
                "20240101120100,22.510000,N,113.900000,E,66.0,12.0\n" +
                "20240101120200,22.510000,N,113.900000,E,0.0,12.0\n"
            ).toByteArray()
        )
        // This file ends with a line that is not a record, and the load must still complete.
        cam.addFile(
            "GPS/20240101_120300.txt",
            ("20240101120300,22.520000,N,113.900000,E,66.0,30.0\n" + "not a record\n").toByteArray()
        )
    }

    @After
    fun tearDown() {
        ScreenTests.stopDashcam(cam)
    }

    private fun await() {
        // done is cleared after each wait, so the next await waits for the next hideLoading rather
        // than returning at once.
        ScreenTests.waitFor("the request ends", 20_000) { done }
        done = false
    }

    /**
     * Fails unless exactly one row has the given string resource as its title.
     */
    private fun value(res: Int) = rows.single { it.title == app.getString(res) }.value

    private fun load(): MileageInfoPresenter {
        val presenter = MileageInfoPresenter(app)
        presenter.attachView(view)
        presenter.loadMileageInfo()
        await()
        return presenter
    }

    @Test
    fun aQueryBetweenTwoTimesListsTheDashcamsRecords() {
        val presenter = load()
        assertEquals("20240101 12:00:00", rows[0].time)
        assertEquals("20240101 12:03:00", rows[1].time)
        assertTrue(rows[0].hasAnalysisError())
        // 22.50 to 22.52 is 0.02° of latitude, about 2.22 km at roughly 111 km per degree. The
        // records run from 12:00 to 12:03, and the stop at 22.51 from 12:01 to 12:02 matches the
        // 00:01:00 rest. The 30.0 m highest altitude comes from the second file.
        assertEquals("2.22 km", value(R.string.mileage_total))
        assertEquals("00:03:00", value(R.string.mileage_total_time))
        assertEquals("00:01:00", value(R.string.mileage_rest_time))
        assertEquals("30.0 m", value(R.string.mileage_altitude_highest))

        // With false, the new time goes to rows[1], the end. Only 12:00 and 12:01 remain: 0.01° is
        // about 1.11 km, and 12.0 m is the 12:01 record's altitude.
        presenter.selectTime(false, "20240101 12:01:00", rows[1], rows[0])
        await()
        assertEquals("20240101 12:01:00", rows[1].time)
        assertEquals("1.11 km", value(R.string.mileage_total))
        assertEquals("12.0 m", value(R.string.mileage_end_altitude))
    }

    /** Two logs of about 1.5 km, 43 minutes apart: the jump between them is no distance driven. */
    @Test
    fun theJumpBetweenTwoLogsCountsNeitherAsDistanceNorAsDrivingTime() {
        // From standing, north at 45 then 51 km/h, 0.75 km a minute.
        fun log(hour: Int, minute: Int, latitude: Double) = listOf(0.0, 45.0, 51.0).mapIndexed { i, speed ->
            String.format(Locale.ENGLISH, "20240101%02d%02d00,%.6f,N,113.900000,E,%.1f,10.0\n", hour, minute + i, latitude + 0.00675 * i, speed)
        }.joinToString("").toByteArray()
        cam.addFile("GPS/20240101_081500.txt", log(8, 15, 22.6))
        cam.addFile("GPS/20240101_090000.txt", log(9, 0, 22.7))
        val presenter = load()
        presenter.selectTime(false, "20240101 09:02:00", rows[1], rows[0])
        await()
        assertEquals("20240101 08:15:00", rows[0].time)
        // Each log climbs 0.0135° (two steps of 0.00675°), about 1.50 km, so two logs give 3.00
        // km. The 0.0865° jump from 22.6135 to 22.7 is not counted. Two minutes of driving per log
        // gives 4 minutes, and 3 km in 4 minutes is 45 km/h. The 12:00 files fall after the 09:02
        // end.
        assertEquals("3.00 km", value(R.string.mileage_total))
        assertEquals("00:04:00", value(R.string.mileage_driving_time))
        assertEquals("45.0 km/h", value(R.string.mileage_speed_average))
    }

    @Test
    fun anEndTimeBeforeTheStartIsRefused() {
        val presenter = load()
        // The presenter must report TimeSelectException through showError and leave rows[1] as it
        // was. await still returns because hideLoading is called on the error too.
        presenter.selectTime(false, "20231231 23:00:00", rows[1], rows[0])
        await()
        assertTrue(error is TimeSelectException)
        assertEquals("20240101 12:03:00", rows[1].time)
    }

    @Test
    fun theExportWritesAJpgAndAPdfThatThePreviewShows() {
        val presenter = load()
        // true exports the JPG and false the PDF. Each is written under EXPORT/jpg or EXPORT/pdf
        // and handed to onExportFileCreated.
        presenter.exportMileage(true, rows[0].time, rows[1].time)
        await()
        val jpg = exported!!
        assertTrue(jpg.localPath.endsWith(".jpg"))
        assertTrue(File(jpg.localPath).parentFile!!.path.endsWith("EXPORT/jpg"))

        presenter.exportMileage(false, rows[0].time, rows[1].time)
        await()
        val pdfInfo = exported!!
        val pdf = File(pdfInfo.localPath)
        assertTrue(pdf.path.endsWith(".pdf") && pdf.parentFile!!.path.endsWith("EXPORT/pdf"))
        assertEquals("%PDF-1.4", String(pdf.readBytes().copyOf(8)))

        var shown: Bitmap? = null
        val preview = ExportPreviewPresenter(app)
        // This view reuses done, so either showFileInfo or hideLoading ends the await, while
        // loadBitmap keeps the image.
        preview.attachView(object : ExportPreviewView {
            override fun showFileInfo(fileInfo: DeviceFileInfo) {
                done = true
            }

            override fun loadBitmap(bitmap: Bitmap) {
                shown = bitmap
            }

            override fun hideLoading(type: Int, showForce: Boolean) {
                done = true
            }

            override fun hideLoading(type: Int, showForce: Boolean, exception: Throwable?) {
                done = true
            }

            override fun showLoading(type: Int, cancelable: Boolean, connectType: Int, force: Boolean) {}
            override fun showError(errorCode: Int, specialErrorMsg: String?, e: Throwable?) {
                error = e
            }

            override fun onNotifyReConnectMqtt() {}
        })
        preview.loadPreview(jpg)
        await()
        assertNotNull(shown)

        preview.deleteFile(pdfInfo)
        await()
        assertEquals(null, error)
        assertFalse(pdf.exists())

        // The mileage folder the screen opens (FileManagerAct with mileage_tag) lists the export.
        val mileage = ScreenTests.folders(app, true, mileage = true)
        val photos = mileage.childList.single { it.id == jpg.currentFolderId }
        val listed = DeviceManagerImpl(AbNetDelegate.Builder(DeviceConstants.BASE_URL, app)).getFileList(mileage, photos).blockingFirst()
        assertTrue(listed.any { it.name == jpg.name })
    }
}
