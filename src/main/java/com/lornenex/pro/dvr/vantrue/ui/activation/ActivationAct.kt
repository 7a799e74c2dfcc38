/*
 * Inflates the activation layout and puts its title in the toolbar's own title view. It wires two
 * rows: one opens the system Wi-Fi settings, the other shows an ActivationFrag with the failure
 * text. Both confirm and cancel on that dialog only dismiss it.
 */
package com.lornenex.pro.dvr.vantrue.ui.activation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import com.lornenex.pro.dvr.vantrue.databinding.ActivationLayoutBinding
import com.solleza.vantrue.R
import me.yokeyword.fragmentation.SupportActivity

/**
 * The About tab's activation screen: switch to a network with internet, or activate the dashcam.
 * No activation service is reachable here, so activating ends in the refusal dialog.
 */
class ActivationAct : SupportActivity() {

    private lateinit var binding: ActivationLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivationLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        // The action bar's title is cleared so that only the toolbar's title view shows text.
        supportActionBar?.setTitle(null)
        binding.toolbar.toolbarTitle?.text = getString(R.string.about_title_activation)
        binding.clActivationChangeNetwork.setOnClickListener {
            // Started without waiting for a result, so coming back does not change this screen.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        binding.tvActivationDevice.setOnClickListener {
            // Each click builds a new dialog; it is tagged with its class name.
            val dialog = ActivationFrag()
            dialog.setTitleRes(R.string.about_title_activation)
            dialog.setContentRes(R.string.activation_failed)
            dialog.setListener(object : ActivationFrag.ActivationListener {
                override fun onConfirm() {
                    dialog.dismiss()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, ActivationFrag::class.java.name)
        }
    }

    /**
     * Any menu item, the home button included, finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }
}
