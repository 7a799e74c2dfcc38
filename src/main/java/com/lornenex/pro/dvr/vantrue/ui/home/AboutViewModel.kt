/*
 * Holds one observable Boolean flag tied to this ViewModel's lifetime.
 */
package com.lornenex.pro.dvr.vantrue.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.annotation.NonNull

class AboutViewModel : ViewModel() {
    /**
     * Starts unset, so observers get nothing until a value is set.
     */
    @NonNull
    val visible = MutableLiveData<Boolean>()
}
