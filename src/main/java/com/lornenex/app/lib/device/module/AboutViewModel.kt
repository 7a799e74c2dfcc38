/*
 * Posts integer refresh codes to one LiveData after a 500 ms delay, so a burst of calls of one
 * kind yields a single post. Each notify method cancels its own pending job before launching a new
 * one on the main dispatcher. stopNotify writes 0 at once, with no delay.
 */
package com.lornenex.app.lib.device.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AboutViewModel : ViewModel() {
	private var mAboutJob: Job? = null
	private var mAllJob: Job? = null
	private var mDeviceListJob: Job? = null
	private var mVersionMsgJob: Job? = null
	private val mLiveData = MutableLiveData<Int>()

	fun getAboutLiveData(): LiveData<Int> {
		return mLiveData
	}

	fun notifyAboutRefresh() {
		mAboutJob?.cancel()
		mAboutJob = CoroutineScope(Dispatchers.Main).launch {
			delay(500)
			mLiveData.postValue(NOTIFY_VIEW_ABOUT)
		}
	}

	fun notifyAllRefresh() {
		mAllJob?.cancel()
		mAllJob = CoroutineScope(Dispatchers.Main).launch {
			delay(500)
			mLiveData.postValue(NOTIFY_VIEW_ALL)
		}
	}

	fun notifyDeviceAdd() {
		// This shares mDeviceListJob with notifyDeviceList, so a call to either cancels a pending
		// post from the other.
		mDeviceListJob?.cancel()
		mDeviceListJob = CoroutineScope(Dispatchers.Main).launch {
			delay(500)
			mLiveData.postValue(NOTIFY_VIEW_DEVICE_ADD)
		}
	}

	fun notifyDeviceList() {
		mDeviceListJob?.cancel()
		mDeviceListJob = CoroutineScope(Dispatchers.Main).launch {
			delay(500)
			mLiveData.postValue(NOTIFY_VIEW_DEVICE_LIST)
		}
	}

	fun notifyVersionMsg() {
		mVersionMsgJob?.cancel()
		mVersionMsgJob = CoroutineScope(Dispatchers.Main).launch {
			delay(500)
			mLiveData.postValue(NOTIFY_VIEW_VERSION_MSG)
		}
	}

	fun stopNotify(){
		// 0 matches none of the codes below. Setting value directly, rather than posting it, means
		// this must be called on the main thread.
		mLiveData.value = 0
	}


	companion object {
		// 关于页消息
		const val NOTIFY_VIEW_ABOUT = 1

		// 所有都消息
		const val NOTIFY_VIEW_ALL = 2

		// Version msg
		const val NOTIFY_VIEW_VERSION_MSG = 3

		// 设备列表消息
		const val NOTIFY_VIEW_DEVICE_LIST = 4

		// 设备添加消息
		const val NOTIFY_VIEW_DEVICE_ADD = 5
	}
}
