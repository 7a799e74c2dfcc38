/*
 * Relays dashcam results from the socket layer to the UI through a LiveData that only sendData
 * writes.
 */
package com.lornenex.app.lib.device.module

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordenor.lib.utils.LogManager

class DeviceMessageViewModel(application: Application) : AndroidViewModel(application) {

    private val dataLiveData : MutableLiveData<DashcamResultInfo> = MutableLiveData()

    fun getDataLiveData(): LiveData<DashcamResultInfo> = dataLiveData

    fun sendData(data: DashcamResultInfo?) {
        data?.let {
            LogManager.instance.log("DeviceMessageViewModel", "3. 接收到socket的数据，将该数据传递给UI $data")
        }
        // postValue allows calls from any thread, and a null is posted as well; only its log line
        // is skipped.
        dataLiveData.postValue(data)
    }
}
