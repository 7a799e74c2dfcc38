package com.lornenex.pro.dvr.vantrue.ui.welcome

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The guide's pages in order: welcome, open Wi-Fi (GIF target page 1), connect Wi-Fi (GIF target
 * page 2), connect prompt.
 */
class GuidePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> WelcomeFrag()
        1 -> GuideWiFiOpenFrag()
        2 -> GuideWiFiConnectFrag()
        else -> ConnectPromptFrag()
    }
}
