package com.lornenex.app.lib.device.control

import android.content.Context
import com.google.gson.Gson
import com.lornenex.app.lib.device.config.DeviceConstants

/**
 * The records the control classes keep, as JSON in the preferences file of the device library.
 */
internal class DeviceStore(context: Context) {
    private val preferences =
        context.getSharedPreferences(DeviceConstants.PREFERENCE_DEVICE, Context.MODE_PRIVATE)

    fun <T> read(key: String, clazz: Class<T>): T? =
        preferences.getString(key, null)?.let { Gson().fromJson(it, clazz) }

    fun <T> readList(key: String, clazz: Class<Array<T>>): MutableList<T> =
        read(key, clazz)?.toMutableList() ?: mutableListOf()

    fun write(key: String, value: Any?) {
        preferences.edit().putString(key, Gson().toJson(value)).apply()
    }
}
