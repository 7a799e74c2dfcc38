package com.lordenor.lib.cache

import android.content.Context

/**
 * Strings the device library keeps between runs (the chosen device family, the device model).
 */
object SharedPreferencesProvider {

    private const val NAME = "shared_preferences_provider"

    fun putString(context: Context, key: String, value: String?) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String, defValue: String): String {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue) ?: defValue
    }
}
