/*
 * Uses a content provider's startup hooks to set up app-wide state when the process starts; the
 * provider serves no data. attachInfo builds the network delegate, runs DeviceInitializer, applies
 * the saved light or dark appearance and turns on privacy mode. The query, insert, update, delete
 * and getType methods only return null or 0.
 */
package com.lornenex.pro.dvr.vantrue.config

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.config.FileConstants
import com.lornenex.app.lib.device.control.DeviceInitializer
import com.lordenor.lib.net.AbNetDelegate
import com.lordenor.lib.utils.BaseUtils
import com.lordenor.lib.cache.PreferenceStore

/**
 * 借助 ContentProvider 在应用启动时完成初始化配置
 */
class FolderConfigProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        FileConstants.ALBUM_TIME_PATTERN = "HH:mm:ss"
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    /**
     * Created lazily because the provider's context is set only once attachInfo has run; reading
     * it earlier would fail the non-null assertion.
     */
    private val aboutInfo = lazy { PreferenceStore(context!!, "about_info") }
    private fun getAboutInfo(): PreferenceStore {
        return aboutInfo.value
    }

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        // super.attachInfo sets the context and calls onCreate, so the album time pattern is
        // already set before the rest of this method runs.
        super.attachInfo(context, info)
        val builder = AbNetDelegate.Builder(DeviceConstants.BASE_URL, context!!)
        builder.setLoadErrType(0).setLoadType(0)
        builder.build()
        DeviceInitializer(builder).init()

        // A stored true selects light mode; a missing key reads as false and so selects dark mode.
        val lightAppearance = getAboutInfo().get("appearance", false) as Boolean
        if (lightAppearance) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        BaseUtils.setPrivacyMode(true)
    }
}
