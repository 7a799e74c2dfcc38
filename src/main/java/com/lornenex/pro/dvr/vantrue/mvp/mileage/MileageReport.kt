package com.lornenex.pro.dvr.vantrue.mvp.mileage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.lornenex.pro.dvr.vantrue.bean.MileageInfo
import com.lornenex.pro.dvr.vantrue.bean.MileagePointInfo
import com.lornenex.pro.dvr.vantrue.databinding.MileageInfoExportBinding
import com.solleza.vantrue.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The GPS records read from the dashcam's mileage files and the results between two times.
 *
 * A mileage file holds one record a line (the plain layout this app and the stand-in dashcam
 * share): `yyyyMMddHHmmss,latitude,N|S,longitude,E|W,speed km/h,altitude m`, latitude and
 * longitude in decimal degrees without sign.
 */
class MileageReport(private val context: Context) {

    val points = mutableListOf<MileageInfo>()

    /** True when a line of the files could not be read. */
    var analysisError = false

    /** Reads the records of one file; a line that is not a record sets analysisError. */
    fun readLines(lines: List<String>, deviceName: String?) {
        for (line in lines) {
            if (line.isBlank()) continue
            val part = line.trim().split(",")
            try {
                val time = parseTime(part[0], "yyyyMMddHHmmss")
                val latitude = part[1].toDouble()
                val longitude = part[3].toDouble()
                val elevation = part[6].toDouble()
                val elevationDiff = points.lastOrNull()?.let { elevation - it.elevation } ?: 0.0
                points.add(MileageInfo(time, latitude, longitude, part[2], part[4], part[5].toDouble(), elevation, elevationDiff, deviceName))
            } catch (e: Exception) {
                analysisError = true
            }
        }
        points.sortBy { it.createTime }
    }

    /**
     * The rows of the screen for the records from start to end (times "yyyyMMdd HH:mm:ss"): the
     * start and end rows, then the results.
     */
    fun rows(start: String, end: String): List<MileagePointInfo> {
        val range = range(start, end)
        var distance = 0.0
        var driving = 0L
        // Distance counts over the same intervals as driving time: those that end on a moving
        // record. A gap between two logs that ends on a standing record counts in neither.
        for (i in 1 until range.size) {
            if (range[i].speed > 0) {
                distance += distanceKm(range[i - 1], range[i])
                driving += range[i].createTime - range[i - 1].createTime
            }
        }
        val total = if (range.size > 1) range.last().createTime - range.first().createTime else 0L
        val hours = driving / 3600000.0
        val rows = mutableListOf(
            MileagePointInfo(text(R.string.mileage_start_time), start, 1, start),
            MileagePointInfo(text(R.string.mileage_end_time), end, 1, end),
            result(R.string.mileage_total, String.format(Locale.ENGLISH, "%.2f km", distance)),
            result(R.string.mileage_total_time, duration(total)),
            result(R.string.mileage_driving_time, duration(driving)),
            result(R.string.mileage_rest_time, duration(total - driving)),
            result(R.string.mileage_speed_average, String.format(Locale.ENGLISH, "%.1f km/h", if (hours > 0) distance / hours else 0.0)),
            result(R.string.mileage_speed_max, String.format(Locale.ENGLISH, "%.1f km/h", range.maxOfOrNull { it.speed } ?: 0.0)),
            result(R.string.mileage_start_loc, range.firstOrNull()?.let { location(it) } ?: "--"),
            result(R.string.mileage_end_loc, range.lastOrNull()?.let { location(it) } ?: "--"),
            result(R.string.mileage_start_altitude, altitude(range.firstOrNull()?.elevation)),
            result(R.string.mileage_end_altitude, altitude(range.lastOrNull()?.elevation)),
            result(R.string.mileage_altitude_highest, altitude(range.maxOfOrNull { it.elevation })),
            result(R.string.mileage_altitude_lowest, altitude(range.minOfOrNull { it.elevation }))
        )
        rows[0].setAnalysisError(analysisError)
        return rows
    }

    fun firstTime(): String = format(points.first().createTime)

    fun lastTime(): String = format(points.last().createTime)

    fun parseTime(value: String, pattern: String = TIME_PATTERN): Long =
        SimpleDateFormat(pattern, Locale.ENGLISH).parse(value)!!.time

    /**
     * Draws the report sheet (mileage_info_export) and writes it as a JPG, or as a one-page PDF
     * holding that picture, into dir; returns the file.
     */
    fun export(rows: List<MileagePointInfo>, isJpg: Boolean, dir: File): File {
        val binding = MileageInfoExportBinding.inflate(LayoutInflater.from(context))
        val value = rows.associate { it.title to it.value }
        fun line(res: Int) = "${text(res)}: ${value[text(res)] ?: "--"}"
        binding.tvStartTime.text = line(R.string.mileage_start_time)
        binding.tvEndTime.text = line(R.string.mileage_end_time)
        binding.tvMileageTotal.text = line(R.string.mileage_total)
        binding.tvTotalTime.text = line(R.string.mileage_total_time)
        binding.tvDrivingTime.text = line(R.string.mileage_driving_time)
        binding.tvRestTime.text = line(R.string.mileage_rest_time)
        binding.tvSpeedAverage.text = line(R.string.mileage_speed_average)
        binding.tvSpeedMax.text = line(R.string.mileage_speed_max)
        binding.tvMileageStartLoc.text = line(R.string.mileage_start_loc)
        binding.tvMileageEndLoc.text = line(R.string.mileage_end_loc)
        binding.tvMileageStartAltitude.text = line(R.string.mileage_start_altitude)
        binding.tvMileageEndAltitude.text = line(R.string.mileage_end_altitude)
        binding.tvAltitudeHighest.text = line(R.string.mileage_altitude_highest)
        binding.tvAltitudeLowest.text = line(R.string.mileage_altitude_lowest)
        binding.tvDeviceName.text = "${text(R.string.mileage_device_name)}: ${points.firstOrNull()?.deviceName ?: "--"}"
        val now = System.currentTimeMillis()
        binding.tvCreateTime.text = "${text(R.string.mileage_create_time)}: ${format(now)}"
        binding.tvMileageDisclaimers.setText(R.string.mileage_disclaimers)

        val root = binding.root
        root.setBackgroundColor(Color.WHITE)
        root.measure(
            View.MeasureSpec.makeMeasureSpec(SHEET_WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = maxOf(root.measuredHeight, 1)
        root.layout(0, 0, SHEET_WIDTH, height)
        val bitmap = Bitmap.createBitmap(SHEET_WIDTH, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val jpg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

        dir.mkdirs()
        val name = "Mileage_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date(now))
        val file = File(dir, name + if (isJpg) ".jpg" else ".pdf")
        file.writeBytes(if (isJpg) jpg else pdf(jpg, SHEET_WIDTH, height))
        return file
    }

    /** A one-page PDF (A4 wide) showing the JPEG picture over the whole page. */
    private fun pdf(jpg: ByteArray, width: Int, height: Int): ByteArray {
        val pageWidth = 595
        val pageHeight = pageWidth * height / width
        val out = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        fun write(text: String) = out.write(text.toByteArray(Charsets.ISO_8859_1))
        fun obj(body: String) {
            offsets.add(out.size())
            write("${offsets.size} 0 obj\n$body\nendobj\n")
        }
        val content = "q $pageWidth 0 0 $pageHeight 0 0 cm /Im0 Do Q"
        write("%PDF-1.4\n")
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [3 0 R] /Count 1 >>")
        obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $pageWidth $pageHeight] /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>")
        offsets.add(out.size())
        write("4 0 obj\n<< /Type /XObject /Subtype /Image /Width $width /Height $height /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length ${jpg.size} >>\nstream\n")
        out.write(jpg)
        write("\nendstream\nendobj\n")
        obj("<< /Length ${content.length} >>\nstream\n$content\nendstream")
        val xref = out.size()
        write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write(String.format(Locale.ENGLISH, "%010d 00000 n \n", it)) }
        write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }

    private fun range(start: String, end: String): List<MileageInfo> {
        val from = parseTime(start)
        val to = parseTime(end)
        return points.filter { it.createTime in from..to }
    }

    private fun distanceKm(a: MileageInfo, b: MileageInfo): Double {
        val lat1 = Math.toRadians(signed(a.latitude, a.latTag, "S"))
        val lat2 = Math.toRadians(signed(b.latitude, b.latTag, "S"))
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(signed(b.longitude, b.lonTag, "W") - signed(a.longitude, a.lonTag, "W"))
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(h))
    }

    private fun signed(value: Double, tag: String?, negative: String) = if (tag == negative) -value else value

    private fun location(info: MileageInfo) =
        String.format(Locale.ENGLISH, "%.6f%s, %.6f%s", info.latitude, info.latTag, info.longitude, info.lonTag)

    private fun altitude(value: Double?) = value?.let { String.format(Locale.ENGLISH, "%.1f m", it) } ?: "--"

    private fun duration(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    private fun format(time: Long) = SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH).format(Date(time))

    private fun text(res: Int) = context.getString(res)

    private fun result(res: Int, value: String) = MileagePointInfo(text(res), value, 2, null)

    companion object {
        /** The form of the start and end times, as the time picker returns them. */
        const val TIME_PATTERN = "yyyyMMdd HH:mm:ss"
        private const val EARTH_RADIUS_KM = 6371.0
        private const val SHEET_WIDTH = 1080
    }
}
