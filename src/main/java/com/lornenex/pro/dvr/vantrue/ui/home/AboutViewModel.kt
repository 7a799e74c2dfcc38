package com.lornenex.pro.dvr.vantrue.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sc.NonNull2

class AboutViewModel : ViewModel() {
    /**
     * Starts with no value, so observers receive nothing until set.
     */
    @NonNull2
    val visible = MutableLiveData<Boolean>()
}
