/*
 * Loads the GPS menu row fresh from the dashcam, turns its children into display rows, then
 * appends a signal row from a separate GPS read; if that read fails, the menu rows are still shown
 * without it. buildList stores the mode rows in modeRows, which setGpsMode walks to move the "1"
 * mark, so modeRows stays empty until loadGpsInfo has built the list.
 */
package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The GPS setting's rows: the switch (3115) as a switch row, each GPS mode (3105) under its title
 * as a selector row whose itemKey is "1" for the current mode and whose itemVal holds the mode's
 * value, and last the chart row with the satellite signals.
 */
class GpsInfoPresenter(context: Context) : SanDevicePresenter<GpsInfoView>(context) {

    private var modeRows = listOf<SanMenuInfoBean>()

    fun loadGpsInfo(menuInfo: SanMenuInfoBean) {
        observe(loadMenuItem(menuInfo.cmd)
            .map { row -> buildList(row.secondList ?: emptyList()) }
            .flatMap { rows ->
                deviceManager.getGPSInfo().map { signals ->
                    rows.add(SanMenuInfoBean(rows.size.toLong(), "gps_signal", 0).also {
                        // The signal row's id is the number of rows before it, so four rows give
                        // it id 4; its value is the signals joined by commas.
                        it.itemVal = signals.joinToString(",")
                    })
                    rows
                }.onErrorReturnItem(rows)
            }) { rows -> ifViewAttached { it.showList(rows) } }
    }

    private fun buildList(children: List<SanMenuInfoBean>): MutableList<SanMenuInfoBean> {
        val rows = mutableListOf<SanMenuInfoBean>()
        children.forEach { child ->
            if (child.cmd == "3105") {
                // The title row comes first; each option row is created with rows.size before it
                // is added, so a title at id 0 gives options ids 1, 2, 3.
                rows.add(SanMenuInfoBean(rows.size.toLong(), child.cmd, SanMenuInfoBean.MENU_TYPE_CONTENT)
                    .also { it.itemName = child.itemName })
                // modeRows is reassigned for each 3105 child on each load, not appended to.
                modeRows = child.menuListBean?.option?.map { option ->
                    SanMenuInfoBean(rows.size.toLong(), child.cmd, SanMenuInfoBean.MENU_TYPE_SELECTED).also {
                        it.itemName = option.id
                        it.itemVal = option.index
                        // For example, a child itemKey of "2" marks the option whose index is "2"
                        // and unmarks the rest.
                        it.itemKey = if (option.index == child.itemKey) "1" else "0"
                        rows.add(it)
                    }
                } ?: emptyList()
            } else {
                // Every child other than 3105 is shown as a switch, and its type is overwritten on
                // the loaded bean itself.
                child.itemType = SanMenuInfoBean.MENU_TYPE_SWITCH
                rows.add(child)
            }
        }
        return rows
    }

    fun setGpsEnable(itemInfo: SanMenuInfoBean) {
        // flip writes "0" when itemKey is "1" and "1" otherwise, and updates the row before
        // onSettingSuccess.
        flip(itemInfo, failed = { ifViewAttached { it.showSettingFailed() } }) { row ->
            ifViewAttached { it.onSettingSuccess(row) }
        }
    }

    /**
     * Writes the chosen mode; the chosen row is marked and the others unmarked.
     */
    fun setGpsMode(itemInfo: SanMenuInfoBean) {
        // A row without itemVal writes nothing and gives the view no callback.
        val mode = itemInfo.itemVal ?: return
        deviceManager.deviceSetting(itemInfo.cmd, mode, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Rows are compared by identity, so itemInfo must be one of the rows from the
                // latest buildList; the other rows are redrawn through updateItem and the chosen
                // one through onSettingSuccess.
                modeRows.forEach { row ->
                    row.itemKey = if (row === itemInfo) "1" else "0"
                    if (row !== itemInfo) ifViewAttached { it.updateItem(row) }
                }
                ifViewAttached { it.onSettingSuccess(itemInfo) }
            }, { ifViewAttached { it.showSettingFailed() } })
    }
}
