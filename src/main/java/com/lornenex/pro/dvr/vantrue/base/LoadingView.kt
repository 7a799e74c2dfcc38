package com.lornenex.pro.dvr.vantrue.base

/**
 * A fragment showing the loading dialog: its end states plus the dialog's button and theme change.
 */
interface LoadingView : LoadingCallback {
    fun onPrimaryClick()

    fun changeScreen(isDark: Boolean)
}
