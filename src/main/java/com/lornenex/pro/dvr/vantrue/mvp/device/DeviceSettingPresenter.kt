package com.lornenex.pro.dvr.vantrue.mvp.device

import android.content.Context
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.mvp.setting.SettingPresenter

/**
 * Base of the Novatek setting screens: the dashcam's menu (SettingPresenter.readMenu) as
 * MenuInfoBean rows and DeviceMenuOptionInfo options, and writes of a row's value.
 */
open class DeviceSettingPresenter<V : DeviceSettingView>(context: Context) : SettingPresenter<V>(context) {

    fun getDeviceModel(): String = deviceManager.getConnectInfo().ssid ?: ""

    fun loadMenuList() {
        withMenu { menu ->
            ifViewAttached { it.showMenuList(menu.cmds.map { cmd -> menuRow(menu, cmd) }.toMutableList()) }
        }
    }

    /**
     * Type 1 (MENU_TYPE_NORMA) opens the cmd's own screen, 2 switches in place, 3 opens its options.
     */
    protected fun menuRow(menu: Menu, cmd: String, parentCmd: String? = null): MenuInfoBean =
        MenuInfoBean().also {
            it.cmd = cmd
            it.parentCmd = parentCmd
            it.itemName = menu.name(cmd)
            it.itemKey = menu.value(cmd)
            it.itemVal = menu.label(cmd)
            it.itemType = when {
                cmd in SCREEN_ROWS -> MenuInfoBean.MENU_TYPE_NORMA
                menu.isSwitch(cmd) -> MenuInfoBean.MENU_TYPE_SWITCH
                else -> MenuInfoBean.MENU_TYPE_CONTENT
            }
        }

    /**
     * The rows under item in the dashcam's menu tree.
     */
    protected fun childRows(menu: Menu, item: MenuInfoBean, known: List<String> = emptyList()): MutableList<MenuInfoBean> =
        menu.children(item.cmd, known).map { menuRow(menu, it, item.cmd) }.toMutableList()

    /**
     * The options of cmd; the one in force is selected.
     */
    protected fun optionList(menu: Menu, cmd: String?): MutableList<DeviceMenuOptionInfo> =
        menu.options(cmd).map { option ->
            DeviceMenuOptionInfo(null, cmd, option.index, option.id).also { it.isSelected = option.index == menu.value(cmd) }
        }.toMutableList()

    /**
     * Writes index for item's cmd; item takes the new value once the dashcam accepts.
     */
    protected fun writeItem(
        item: MenuInfoBean,
        index: String,
        str: String = "",
        failed: (Throwable) -> Unit = showFailure,
        done: (MenuInfoBean) -> Unit
    ) {
        write(item.cmd, index, str, failed) {
            item.itemKey = index
            done(item)
        }
    }

    /**
     * A refused write: the screen's showLoading tells it and the error goes to the view.
     */
    protected val refused: (Throwable) -> Unit = { err ->
        ifViewAttached {
            it.showLoading()
            it.showError(-1, err.message, err)
        }
    }

    /**
     * Turns a switch row over, like writeItem.
     */
    protected fun flip(item: MenuInfoBean, failed: (Throwable) -> Unit = refused, done: (MenuInfoBean) -> Unit) =
        writeItem(item, if (item.itemKey == "1") "0" else "1", failed = failed, done = done)

    /**
     * One row per option of item's cmd (type MENU_TYPE_SELECTED); itemVal "1" marks the one in
     * force.
     */
    protected fun optionRows(menu: Menu, item: MenuInfoBean): MutableList<MenuInfoBean> =
        menu.options(item.cmd).map { option ->
            MenuInfoBean().also {
                it.cmd = item.cmd
                it.parentCmd = item.cmd
                it.itemName = option.id
                it.itemKey = option.index
                it.itemVal = if (option.index == menu.value(item.cmd)) "1" else "0"
                it.isSelected = option.index == menu.value(item.cmd)
                it.itemType = MenuInfoBean.MENU_TYPE_SELECTED
            }
        }.toMutableList()

    companion object {
        /**
         * Cmds the Novatek list opens a screen for (DeviceSettingListFrag).
         */
        val SCREEN_ROWS = setOf(
            "3010", "3011", "3012", "2221", "3004", "40001", "10001", "10002", "10004", "10005", "10006",
            "10012", "10013", "10007", "2106", "10003", "10009", "2101", "8206", "3108", "2104", "2226"
        )
    }
}
