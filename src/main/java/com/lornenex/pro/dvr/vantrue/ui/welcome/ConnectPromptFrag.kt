/*
 * Shows the final tips page of the guide. It joins a string-array resource into one block of text
 * for display. Its start button opens the home screen and closes the host activity.
 */
package com.lornenex.pro.dvr.vantrue.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.databinding.FragConnectPromptBinding
import com.lornenex.pro.dvr.vantrue.ui.home.HomeAct
import com.lordenor.lib.cache.PreferenceStore
import me.yokeyword.fragmentation.SupportFragment

class ConnectPromptFrag : SupportFragment() {

    private lateinit var connectPromptBinding: FragConnectPromptBinding

    private val guidePrefs: PreferenceStore by lazy {
        PreferenceStore(requireActivity(), "guide")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        connectPromptBinding = FragConnectPromptBinding.inflate(inflater, container, false)
        return connectPromptBinding.root
    }

    /**
     * Runs the first time the fragment becomes visible, after onCreateView has set the binding, so
     * both the text and the click listener are ready when the page is first seen.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        val stringArray =
            requireActivity().resources.getStringArray(R.array.connect_prompt_content)
        val stringBuilder = StringBuilder()
        // Every entry gets a trailing newline, so ["A", "B"] becomes "A\nB\n" and the text ends
        // with an empty line.
        for (s in stringArray) {
            stringBuilder.append(s).append("\n")
        }
        connectPromptBinding.tvConnectTip.text = stringBuilder
        connectPromptBinding.btnGetStart.setOnClickListener {
            startActivity(Intent(requireActivity(), HomeAct::class.java))
            // Finishing the host activity means Back from the home screen does not return to this
            // guide.
            _mActivity.finish()
        }
    }
}
