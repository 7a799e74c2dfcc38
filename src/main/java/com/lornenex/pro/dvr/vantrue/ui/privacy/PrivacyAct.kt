/*
 * Shows a bundled HTML page in a WebView, either a privacy page or a Q&A page depending on the
 * "type" intent extra. The file name is built from the device language, and the folder depends on
 * the app's package name. The toolbar becomes the action bar with its title cleared, so only the
 * custom title view shows text.
 */
package com.lornenex.pro.dvr.vantrue.ui.privacy

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.databinding.ActPrivacyBinding
import me.yokeyword.fragmentation.SupportActivity

class PrivacyAct : SupportActivity() {

    private lateinit var binding: ActPrivacyBinding
    private val assetBaseUrl = "file:///android_asset/privacy/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 24 and up the first locale in the list is used; older versions read the single
        // locale field.
        val lang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0].language
        } else {
            resources.configuration.locale.language
        }
        // Only six language codes get their own suffix, and any other code, such as "it", gets
        // "_en.html". Only the Q&A page uses this suffix.
        val langSuffix = if (lang == "zh") "_zh.html" else if (lang=="de")"_de.html" else if(lang=="pl") "_pl.html" else if(lang=="fr")"_fr.html" else if (lang=="ja")"_ja.html" else if (lang=="es")"_es.html" else "_en.html"
        // Only one exact package name reads from the asset root; any other reads from "new/", for
        // example ".../privacy/new/qa_de.html".
        val baseUrl = if (packageName == "com.solleza.vantruecam") assetBaseUrl else "${assetBaseUrl}new/"
        // A missing extra defaults to 0, the privacy page, which has only Chinese and English
        // variants.
        val htmlUrl = when (intent.getIntExtra("type", 0)) {
            0 -> {
                binding.toolbar.toolbarTitle?.text = getString(R.string.about_title_user_privacy)
                if (lang=="zh" ) "${baseUrl}privacy_zh.html" else "${baseUrl}privacy_en.html"
            }

            else -> {
                binding.toolbar.toolbarTitle?.text = getString(R.string.about_title_qa)
                "${baseUrl}qa$langSuffix"
            }
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(htmlUrl)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, the home button included, closes the screen, and the superclass still
        // receives the event.
        finish()
        return super.onOptionsItemSelected(item)
    }
}
