package com.lornenex.app.lib.vantrue.control.impl.map

import com.lordenor.lib.cache.PreferenceStore
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.vantrue.control.bean.DrivingInfo
import com.lornenex.app.lib.vantrue.control.impl.map.baidu.BaiduMapManager
import com.lornenex.app.lib.vantrue.control.impl.map.osm.OSMMapManager
import com.lornenex.pro.dvr.vantrue.ScreenTests
import com.solleza.vantrue.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The sandbox of StartApp (NATIVE graphics): libvantrue can be bound to one sandbox's class loader per JVM.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapTrackTest {
    private val app = RuntimeEnvironment.getApplication()

    /** OSM builds its map view on the main thread: the main looper runs until the track is shown. */
    private fun shown(track: Observable<DrivingInfo>): DrivingInfo {
        val result = track.subscribeOn(Schedulers.io()).test()
        ScreenTests.waitFor { result.values().isNotEmpty() }
        return result.values()[0]
    }

    @Test
    fun mapListSwitchesProviderAndTrackShowsTheVideosPoints() {
        BaseUtils.init(app)
        // The first point has no fix: it takes its neighbour's coordinates.
        val video = ScreenTests.writeVideoWithTrack(
            File(app.filesDir, "2024_0101_120000_001F.MP4"), listOf(0.0 to 0.0, 51.5 to -0.12, 51.501 to -0.121, 51.502 to -0.123)
        )
        val expected = listOf(51.5 to -0.12, 51.5 to -0.12, 51.501 to -0.121, 51.502 to -0.123)
            .map { it.first.toFloat().toDouble() to it.second.toFloat().toDouble() }
        val fileInfo = DeviceFileInfo().apply { name = video.name; localPath = video.path; parentFolderId = 1 }

        MapFactory.setMapManager(OSMMapManager::class.java)
        val bridge = MapBridgeManager(AbNetDelegate.Builder(app))
        bridge.setMarker(R.drawable.ic_back)
        val osm = shown(bridge.getTrackInfo(fileInfo))
        assertEquals(0, osm.mapView.tag)
        val line = (osm.mapView.getChildAt(0) as MapView).overlays.filterIsInstance<Polyline>().single()
        assertEquals(expected, line.actualPoints.map { it.latitude to it.longitude })

        // The map list picks Baidu: the choice is saved and the same track (now read from the
        // track database) is drawn on the new map.
        MapFactory.setMapManager(BaiduMapManager::class.java)
        bridge.initBridgeManager()
        bridge.setMarker(R.drawable.ic_back)
        assertEquals(3, PreferenceStore(app, MapFactory.MAP_INFO)[MapFactory.MAP_KEY, -1])
        val baidu = shown(bridge.getTrackInfo(fileInfo))
        val baiduMap = (baidu.mapView.getChildAt(0) as com.baidu.mapapi.map.MapView).map
        val baiduLine = baiduMap.overlays.filterIsInstance<com.baidu.mapapi.map.Polyline>().single()
        assertEquals(expected, baiduLine.points.map { it.latitude to it.longitude })
        assertEquals(18.52, baidu.trackList[1].speed, 1e-9)
    }
}
