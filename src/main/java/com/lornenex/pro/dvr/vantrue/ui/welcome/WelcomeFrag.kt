/*
 * Guide page that only inflates its layout. It has no listeners or data of its own, so everything
 * it shows comes from the layout.
 */
package com.lornenex.pro.dvr.vantrue.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.databinding.FragWelcomeBinding
import me.yokeyword.fragmentation.SupportFragment

class WelcomeFrag : SupportFragment() {

    private lateinit var welcomeBinding: FragWelcomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        welcomeBinding = FragWelcomeBinding.inflate(inflater, container, false)
        return welcomeBinding.root
    }
}
