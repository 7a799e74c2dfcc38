/*
 * Stores which IDeviceManager implementation to use as a class name in shared preferences, and
 * initManager loads that class by reflection and passes it to DeviceFactory, falling back to
 * NovatekManager when nothing is stored.
 */
package com.lornenex.app.lib.device.manager

import com.lornenex.app.lib.novatek.control.NovatekManager
import com.lordenor.lib.cache.SharedPreferencesProvider
import com.lordenor.lib.utils.BaseUtils

class DeviceManagerUtils {
    companion object{
        fun setDeviceMangerByCache(deviceManager: Class<out IDeviceManager>){
             // Class.name gives the fully qualified name that Class.forName in initManager needs
             // to load the class again.
             SharedPreferencesProvider.putString(BaseUtils.getContext(), TARGET_MANGER, deviceManager.name)
        }

        fun getDeviceManagerByCache(): String = SharedPreferencesProvider.getString(BaseUtils.getContext(),
            TARGET_MANGER, NovatekManager::class.java.name)

        fun initManager(){
            val className = getDeviceManagerByCache()
            val clazz = Class.forName(className) as Class<out IDeviceManager>
            DeviceFactory.setDeviceManager(clazz)
        }
    }
}
