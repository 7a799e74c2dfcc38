package com.lordenor.lib.cache

import android.content.Context

/**
 * One named SharedPreferences file. get returns the stored value of key in the type of defValue
 * (Boolean, Int, Long, Float or String), or defValue when none is stored; put stores a value of one
 * of those types.
 */
class PreferenceStore(context: Context, name: String) {

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    operator fun get(key: String, defValue: Any): Any {
        return when (defValue) {
            is Boolean -> prefs.getBoolean(key, defValue)
            is Int -> prefs.getInt(key, defValue)
            is Long -> prefs.getLong(key, defValue)
            is Float -> prefs.getFloat(key, defValue)
            else -> prefs.getString(key, defValue.toString()) ?: defValue
        }
    }

    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
