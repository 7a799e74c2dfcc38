package com.lornenex.pro.dvr.vantrue.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's alert dialogs, a DialogFragment.
 */
abstract class BaseAlertDialog : DialogFragment()
