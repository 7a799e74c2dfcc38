package com.lornenex.pro.dvr.vantrue.utils

import android.content.Context

/**
 * Option labels the dashcam sends (e.g. "OFF", "1080P") shown in the phone's language: a string
 * resource named after the label (lower case, other characters as "_") replaces it; a label with
 * no such resource is shown as sent.
 */
object TextResolver {

    private val cache = HashMap<String, String>()

    @JvmStatic
    fun resolve(id: String, context: Context): String {
        cache[id]?.let { return it }
        val name = id.lowercase().replace(Regex("[^a-z0-9]"), "_")
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        val text = if (resId != 0) context.getString(resId) else id
        cache[id] = text
        return text
    }

    @JvmStatic
    fun resolveText(id: String, context: Context): String = resolve(id, context)

    @JvmStatic
    fun localizeName(id: String, context: Context): String = resolve(id, context)

    @JvmStatic
    fun localize(id: String, context: Context): String = resolve(id, context)

    @JvmStatic
    fun getDisplayText(id: String, context: Context): String = resolve(id, context)

    /**
     * Forgets the labels resolved so far, after the app's language changes.
     */
    @JvmStatic
    fun clear() {
        cache.clear()
    }
}
