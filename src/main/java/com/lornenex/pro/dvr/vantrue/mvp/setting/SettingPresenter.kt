package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lordenor.lib.bean.HdrSetException
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.exception.CmdException
import com.lornenex.app.lib.device.module.CommonInfo
import com.lornenex.app.lib.device.module.DashcamMenuDataPackage
import com.lornenex.app.lib.device.module.DashcamMenuOptionDataPackage
import com.lornenex.app.lib.device.module.DashcamMenuOptionInfo
import com.lornenex.app.lib.device.module.DashcamMenuValueInfo
import com.lornenex.app.lib.device.module.DashcamSetException
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.app.lib.novatek.control.impl.cmd.NovatekDeviceAction
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lordenor.lib.mvp.MvpView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Base of the activity settings presenters. Reads the dashcam's settings (3031 option lists, 3014
 * current values, 8200 menu tree) into SettingItemContent rows, and writes a setting through the
 * device manager with the loading dialog open until the dashcam answers.
 */
open class SettingPresenter<V : MvpView>(context: Context) : BaseUrlPresenter<V>(context) {

    protected val deviceManager by lazy { DeviceManagerImpl(mBuilder) }

    protected val device by lazy { NovatekDeviceAction(mBuilder) }

    private var reload: (() -> Unit)? = null

    protected val showFailure: (Throwable) -> Unit = { err -> ifViewAttached { it.showError(-1, err.message, err) } }

    /**
     * The dashcam's settings as read: each cmd's name and options, its current option index and
     * the cmds grouped under it.
     */
    class Menu(
        private val items: Map<String, DashcamMenuOptionDataPackage.ItemBean>,
        private val values: Map<String, String>,
        private val tree: Map<String, List<String>>
    ) {
        val cmds: List<String> get() = items.keys.toList()

        /**
         * The cmds the menu tree groups other settings under.
         */
        val groups: List<String> get() = tree.filter { (cmd, children) -> children.any { it != cmd } }.keys.toList()

        fun has(cmd: String?) = items.containsKey(cmd)

        fun name(cmd: String): String = items[cmd]?.name ?: cmd

        fun options(cmd: String?): List<DashcamMenuOptionInfo> = items[cmd]?.menuList?.option ?: emptyList()

        fun value(cmd: String?): String? = values[cmd]

        fun label(cmd: String?): String? = options(cmd).firstOrNull { it.index == value(cmd) }?.id

        /**
         * An on/off setting: two options, Off and On.
         */
        fun isSwitch(cmd: String?): Boolean {
            val ids = options(cmd).map { it.id?.lowercase() }
            return ids.size == 2 && ids.contains("off") && ids.contains("on")
        }

        /**
         * The cmds under cmd in the dashcam's menu tree; where the tree has none, the cmds the
         * screen for cmd handles that the dashcam lists.
         */
        fun children(cmd: String?, known: List<String> = emptyList()): List<String> {
            val listed = tree[cmd].orEmpty().filter { it != cmd }
            return listed.ifEmpty { known.filter { has(it) } }
        }
    }

    /**
     * Loads the screen's list again, the way it was loaded last.
     */
    fun refresh() {
        reload?.invoke()
    }

    protected fun load(action: () -> Unit) {
        reload = action
        action()
    }

    protected fun readMenu(): Observable<Menu> =
        device.execute("3031", null, "all", DashcamMenuOptionDataPackage::class.java).flatMap { options ->
            device.execute("3014", clazz = DashcamMenuValueInfo::class.java).flatMap { values ->
                device.execute("8200", clazz = DashcamMenuDataPackage::class.java)
                    .onErrorReturnItem(DashcamMenuDataPackage())
                    .map { tree ->
                        Menu(
                            options.itemList.orEmpty().filter { it.cmd != null }.associateBy { it.cmd },
                            values.cmd.orEmpty().zip(values.status.orEmpty()).toMap(),
                            tree.item.orEmpty().filter { it.cmd != null }.associate { parent ->
                                parent.cmd to parent.optionList.orEmpty().mapNotNull { it.cmd }.distinct()
                            }
                        )
                    }
            }
        }

    /**
     * Reads the menu and hands it to show on the main thread; a failure goes to the view.
     */
    protected fun withMenu(show: (Menu) -> Unit) = observe(readMenu(), show)

    /**
     * Runs a device call and hands its answer to show on the main thread; a failure goes to the view.
     */
    protected fun <T : Any> observe(call: Observable<T>, show: (T) -> Unit): Disposable =
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(show, showFailure)

    /**
     * A row for cmd: type 0 opens the cmd's own screen, 1 a list of its options, 2 switches it in
     * place.
     */
    protected fun row(menu: Menu, cmd: String, parent: SettingItemContent?, nameRes: Int = 0): SettingItemContent {
        val type = when {
            cmd in SCREEN_CMDS -> 0
            cmd in LIST_CMDS -> 1
            menu.isSwitch(cmd) -> 2
            else -> 1
        }
        return SettingItemContent(cmd, parent, type, 0, menu.name(cmd), menu.value(cmd), menu.label(cmd), itemNameRes = nameRes)
    }

    /**
     * One type-6 row per option of item's cmd; the option in force is selected.
     */
    protected fun optionRows(menu: Menu, item: SettingItemContent): MutableList<SettingItemContent> =
        menu.options(item.cmd).map { option ->
            SettingItemContent(
                item.cmd, item, 6, 0, option.id, option.index, option.id,
                isSelected = option.index == menu.value(item.cmd)
            )
        }.toMutableList()

    /**
     * Writes cmd = par (and str) like request. A refused write fails with DashcamSetException
     * (HdrSetException for the HDR settings).
     */
    protected fun write(cmd: String, par: String, str: String = "", failed: (Throwable) -> Unit = showFailure, done: (CommonInfo) -> Unit) =
        request(deviceManager.deviceSetting(cmd, par, str).onErrorResumeNext { err ->
            Observable.error(
                if (err is CmdException) {
                    if (cmd in HDR_CMDS) HdrSetException() else DashcamSetException(cmd, err.status)
                } else err
            )
        }, failed, done)

    /**
     * Runs a device call with the loading dialog open; done runs once it answers, before the
     * dialog closes with success, failed before it closes with failure.
     */
    protected fun <T : Any> request(call: Observable<T>, failed: (Throwable) -> Unit = showFailure, done: (T) -> Unit) {
        ifViewAttached { it.showLoading(LOADING_DIALOG, true, -1, false) }
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                done(result)
                ifViewAttached { it.hideLoading(LOADING_DIALOG, true, null) }
            }, { err ->
                failed(err)
                ifViewAttached { it.hideLoading(LOADING_DIALOG, false, err) }
            })
    }

    /**
     * Turns a switch row over; the row takes the new value before shown runs.
     */
    protected fun turn(item: SettingItemContent, shown: () -> Unit) {
        val cmd = item.cmd ?: return
        val value = if (item.itemKey == "1") "0" else "1"
        write(cmd, value) {
            item.itemKey = value
            item.isSelected = value == "1"
            shown()
        }
    }

    /**
     * Sets option's cmd to the option row: the rows of its cmd and type select it and parent
     * takes its value before shown runs.
     */
    protected fun choose(
        option: SettingItemContent,
        rows: List<SettingItemContent>,
        parent: SettingItemContent? = null,
        failed: (Throwable) -> Unit = showFailure,
        shown: () -> Unit
    ) {
        val cmd = option.cmd ?: return
        val value = option.itemKey ?: return
        write(cmd, value, failed = failed) {
            rows.filter { it.cmd == cmd && it.itemType == option.itemType }.forEach { it.isSelected = it.itemKey == value }
            parent?.itemKey = value
            parent?.itemVal = option.itemVal
            shown()
        }
    }

    companion object {
        /**
         * The loading type that opens the base activity's loading dialog.
         */
        const val LOADING_DIALOG = 31

        /**
         * Cmds that open a screen of their own from the settings list (SetManagerAct).
         */
        val SCREEN_CMDS = setOf(
            "2104", "2221", "2391", "2392", "2395", "2396", "2397", "8500", "10001", "10002", "10004",
            "40001", "2226", "3004", "3010", "3011", "3012", "3108", "8206", "10007", "10009"
        )

        /**
         * Cmds whose screen opens from a value row.
         */
        val LIST_CMDS = setOf("10008", "10010", "10011")

        val HDR_CMDS = setOf("2392", "2393", "10013")
    }
}
