package com.lornenex.app.lib.device.control

import android.content.Context
import com.lordenor.lib.utils.BaseUtils

/**
 * The album's saved page state (folder tabs, selected pages, scroll positions), kept between runs
 * in one preferences file. get returns the stored value of key in the type of defValue (Boolean,
 * Int, Long, Float, else String), or defValue when none is stored.
 */
class SpCacheManager private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("sp_cache", Context.MODE_PRIVATE)

    fun get(key: String, defValue: Any?): Any? {
        if (!prefs.contains(key)) {
            return defValue
        }
        return when (defValue) {
            is Boolean -> prefs.getBoolean(key, defValue)
            is Int -> prefs.getInt(key, defValue)
            is Long -> prefs.getLong(key, defValue)
            is Float -> prefs.getFloat(key, defValue)
            else -> prefs.getString(key, defValue?.toString())
        }
    }

    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * Forgets every saved page state, so the next album opens from its first tab and the top.
     */
    fun reset() {
        prefs.edit().clear().apply()
    }

    companion object {
        private val manager by lazy { SpCacheManager(BaseUtils.getContext()) }

        @JvmStatic
        fun getInstance(): SpCacheManager = manager
    }
}
