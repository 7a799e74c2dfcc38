/*
 * Opens PrivacyAct once for each type extra and compares the asset URL its WebView loads. For each
 * type, open builds and shows the activity, reads the last URL from the WebView's shadow, and
 * checks that the file under that asset path exists and is not empty before returning the URL.
 */
package com.lornenex.pro.dvr.vantrue.ui.privacy

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.solleza.vantrue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyActTest {

    /**
     * Returns the URL the WebView was last asked to load for the given type. A missing asset makes
     * assets.open throw, and an empty one fails the assertion, whose message is the asset path.
     */
    private fun open(type: Int): String {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, PrivacyAct::class.java).putExtra("type", type)
        val activity = Robolectric.buildActivity(PrivacyAct::class.java, intent).setup().get()
        val url = shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The page it loads is one the app ships.
        val asset = url.removePrefix("file:///android_asset/")
        assertTrue(asset, context.assets.open(asset).use { it.readBytes().isNotEmpty() })
        return url
    }

    @Test
    fun privacyAndQaRowsLoadTheirBundledPages() {
        // Type 0 gives the English privacy page and type 1 the English Q&A page.
        assertEquals("file:///android_asset/privacy/new/privacy_en.html", open(0))
        assertEquals("file:///android_asset/privacy/new/qa_en.html", open(1))
    }
}
