/*
 * Holds the latest CommonInfo in a ViewModel that survives configuration changes, exposing it
 * read-only as LiveData.
 */
package com.lornenex.pro.dvr.vantrue.utils

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornenex.app.lib.device.module.CommonInfo

class MessageViewModel(application: Application) : AndroidViewModel(application) {

    private val infoLiveData = MutableLiveData<CommonInfo>()

    val info: LiveData<CommonInfo>
        get() = infoLiveData

    /**
     * setValue must run on the main thread.
     */
    fun setInfo(info: CommonInfo?) {
        infoLiveData.value = info
    }

    /**
     * Usable off the main thread; posts made before delivery collapse to the last one.
     */
    fun postInfo(info: CommonInfo?) {
        infoLiveData.postValue(info)
    }

}
