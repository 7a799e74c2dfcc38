package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.control.DeviceCapability
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The settings under a group row: each opens its option list (type 7); the HDR timer row (2392)
 * switches the timer and picks its times (type 11). A group with no settings under it lists its
 * own options (type 6).
 */
class SetChildMenuPresenter(context: Context) : SettingPresenter<SetChildMenuView>(context) {

    private var parent: SettingItemContent? = null
    private var rows: MutableList<SettingItemContent> = mutableListOf()

    fun loadChildItems(itemContent: SettingItemContent) = load {
        parent = itemContent
        withMenu { menu ->
            val children = menu.children(itemContent.cmd)
            rows = if (children.isEmpty()) {
                optionRows(menu, itemContent)
            } else {
                children.map { cmd ->
                    val type = if (cmd == "2392") 11 else 7
                    SettingItemContent(
                        cmd, itemContent, type, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd),
                        isSelected = type == 11 && menu.value(cmd) == "1"
                    )
                }.toMutableList()
            }
            rows.firstOrNull { it.cmd == "2392" }?.let { readHdrTime(it) }
            ifViewAttached { it.setItemList(rows) }
        }
    }

    /**
     * The HDR row shows the on/off times the dashcam keeps (2394).
     */
    private fun readHdrTime(item: SettingItemContent) {
        deviceManager.deviceSetting("2394", "", "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                val time = info.string ?: info.value
                if (!time.isNullOrEmpty()) {
                    DeviceCapability.secondSupported = time.substringBefore("-").count { it == ':' } == 2
                    item.itemVal = time
                    ifViewAttached { view -> view.updateItem(item) }
                }
            }, {})
    }

    /**
     * Writes the row: an option row sets its group's cmd to the option, the HDR row (2392) turns
     * its timer on or off.
     */
    fun setItemValue(itemInfo: SettingItemContent) {
        if (itemInfo.itemType == 6 || itemInfo.itemType == 10) {
            choose(itemInfo, rows, parent) {
                ifViewAttached { view ->
                    view.setItemList(rows)
                    view.onSettingItemChanged(itemInfo)
                }
            }
        } else {
            turn(itemInfo) {
                ifViewAttached { view ->
                    view.updateItem(itemInfo)
                    view.onSettingItemChanged(itemInfo)
                }
            }
        }
    }

    /**
     * Sends the HDR on/off times ("on-off") the timer screen returned.
     */
    fun setHdrTime(selectVal: String, itemContent: SettingItemContent) {
        write("2393", "", selectVal) {
            rows.firstOrNull { it.cmd == "2392" }?.let { row ->
                row.itemVal = selectVal
                ifViewAttached { view -> view.updateItem(row) }
            }
            ifViewAttached { view -> view.onSettingItemChanged(itemContent) }
        }
    }

    /**
     * A setting's option screen returned it changed.
     */
    fun updateItemContent(itemInfo: SettingItemContent) {
        rows.firstOrNull { it.cmd == itemInfo.cmd }?.let {
            it.itemKey = itemInfo.itemKey
            it.itemVal = itemInfo.itemVal
            ifViewAttached { view -> view.updateItem(it) }
        }
    }
}
