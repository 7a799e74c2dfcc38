/*
 * Chooses which map implementation to build from the key_map value in the map_info preferences and
 * creates it by reflection. The chosen class is cached in sMapManager, so the preference is read
 * only while the cache is empty. Each getMapManager call still makes a new instance through a
 * constructor taking AbNetDelegate.Builder. setMapManager and resetManager change the cache for
 * later calls.
 */
package com.lornenex.app.lib.vantrue.control.impl.map

import android.os.Build

import com.lornenex.app.lib.vantrue.control.impl.map.baidu.BaiduMapManager
import com.lornenex.app.lib.vantrue.control.impl.map.google.GoogleMapManager
import com.lornenex.app.lib.vantrue.control.impl.map.osm.OSMMapManager
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils

import com.lordenor.lib.cache.PreferenceStore

import java.lang.reflect.InvocationTargetException

object MapFactory {
    const val MAP_INFO = "map_info"

    private val mShareHelper: PreferenceStore by lazy {
        PreferenceStore(BaseUtils.getContext(), MAP_INFO)
    }

    const val MAP_KEY = "key_map"
    private var sMapManager: Class<out IMapManager>? = null
    fun getMapManager(builder: AbNetDelegate.Builder?): IMapManager? {
        // Values map as follows: 0 is Google, 1 is OSM, and 2, 3 and the default are Baidu. With
        // no saved value the system language decides and is written back: 'zh' stores 3 and keeps
        // Baidu, and any other language stores 0 and picks Google.
        var mapManager: Class<out IMapManager> = BaiduMapManager::class.java
        if (sMapManager == null) {
            val mapKey = mShareHelper.get(MAP_KEY, -1) as Int
            when (mapKey) {
                0 -> mapManager = GoogleMapManager::class.java
                1 -> mapManager = OSMMapManager::class.java
                2, 3 -> {}
                else -> {
                    // No saved choice yet: pick the default map from the system language
                    val os_language: String?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val languages = BaseUtils.getContext().resources.configuration.locales
                        os_language = languages.get(0).language
                    } else {
                        os_language = BaseUtils.getContext().resources.configuration.locale.language
                    }
                    if (os_language == "zh") {
                        mShareHelper.put(MAP_KEY, 3)
                    } else {
                        mShareHelper.put(MAP_KEY, 0)
                        mapManager = GoogleMapManager::class.java
                    }
                }
            }
            sMapManager = mapManager
        }
        val mMapManager: IMapManager? = null
        try {
            // The listed reflection failures are printed and end in a null result.
            return sMapManager!!.getConstructor(AbNetDelegate.Builder::class.java).newInstance(builder) as IMapManager?
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return mMapManager
    }

    fun resetManager() {
        sMapManager = null
    }

    /**
     * Saves the key from the class's fully qualified name, so a lowercase package segment such as
     * google, osm or baidu decides the value. Names containing gaode or baidu both store 3. A null
     * class only clears the cache, so the next getMapManager reads the preference again.
     */
    fun setMapManager(mapManager: Class<out IMapManager>?) {
        if (mapManager != null) {
            if (mapManager.name.contains("google")) {
                mShareHelper.put(MAP_KEY, 0)
            } else if (mapManager.name.contains("osm")) {
                mShareHelper.put(MAP_KEY, 1)
            } else if (mapManager.name.contains("gaode")) {
                mShareHelper.put(MAP_KEY, 3)
            } else if (mapManager.name.contains("baidu")) {
                mShareHelper.put(MAP_KEY, 3)
            }
        }
        sMapManager = mapManager
    }
}
