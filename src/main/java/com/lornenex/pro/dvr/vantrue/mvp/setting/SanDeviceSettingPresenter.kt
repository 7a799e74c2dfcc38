package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The San/SunMu setting list: loads the rows, switches toggles in place, opens option lists and
 * runs format and factory reset.
 */
class SanDeviceSettingPresenter(context: Context) : SanDevicePresenter<SanDeviceSettingView>(context) {

    fun loadData(showLoading: Boolean) {
        if (showLoading) {
            ifViewAttached { it.showSettingLoading() }
        }
        loadMenu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                ifViewAttached {
                    it.hideSettingLoading()
                    it.showMenuList(list)
                }
            }, { err ->
                ifViewAttached {
                    it.hideSettingLoading()
                    it.showError(-1, err.message, err)
                }
            })
    }

    /**
     * Asks the dashcam for the value of cmd again and refreshes its row.
     */
    fun requestCmd(cmd: String) {
        observe(loadMenu()) { list ->
            list.firstOrNull { it.cmd == cmd }?.let { row -> ifViewAttached { it.updateMenuItem(row) } }
        }
    }

    fun switchItemValue(itemInfo: SanMenuInfoBean) {
        flip(itemInfo) { row ->
            ifViewAttached { it.updateItem(row) }
        }
    }

    fun handleItemClick(itemInfo: SanMenuInfoBean) {
        ifViewAttached { it.openChildList(itemInfo, null) }
    }

    /**
     * Writes the option chosen in bean; confirm is the answer to the privacy-mode question whether
     * the recorded data is deleted too.
     */
    fun sendCommand(bean: SanMenuInfoBean, confirm: Boolean = false) {
        writeValue(bean, bean.itemKey ?: "", if (confirm) "1" else "") { row ->
            ifViewAttached { it.updateMenuItem(row) }
        }
    }

    fun formatSd() {
        request(deviceManager.formatSd()) {}
    }

    fun restoreDefault() {
        request(deviceManager.resetFactory()) { loadData(false) }
    }
}
