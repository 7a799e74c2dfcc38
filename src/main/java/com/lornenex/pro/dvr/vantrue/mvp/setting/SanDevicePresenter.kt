package com.lornenex.pro.dvr.vantrue.mvp.setting

import android.content.Context
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.manager.DeviceManagerUtils
import com.lornenex.app.lib.device.module.SanMenuModuleList
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.app.lib.novatek.sunmu.SunMuDeviceImpl
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the San/SunMu dashcam's menu (the model's menu order, the option lists and the current
 * values) into SanMenuInfoBean rows, and writes settings through the device manager.
 */
open class SanDevicePresenter<V : SanDeviceView>(context: Context) : BaseUrlPresenter<V>(context) {

    protected val deviceManager by lazy { DeviceManagerImpl(mBuilder) }

    protected val sanDevice by lazy { SunMuDeviceImpl(mBuilder) }

    /**
     * The cmds the list opens a screen of its own for; their rows show no value.
     */
    private val screenCmds = setOf(
        "2002", "2101", "2104", "2106", "10003", "2221", "2226", "3004", "3108", "10009",
        "40001", "10001", "10002", "3010", "3011", "3012", "10004", "10005", "10006", "10012",
        "10013", "10007"
    )

    fun getDeviceType(): String = DeviceManagerUtils.getDeviceManagerByCache()

    fun getDeviceModel(): String = deviceManager.getConnectInfo().ssid ?: ""

    fun loadMenuList() {
        observe(loadMenu()) { list -> ifViewAttached { it.showMenuList(list) } }
    }

    protected val showFailure: (Throwable) -> Unit = { err -> ifViewAttached { it.showError(-1, err.message, err) } }

    /**
     * Runs a device call and hands its answer to show on the main thread; a failure goes to the view.
     */
    protected fun <T : Any> observe(call: Observable<T>, show: (T) -> Unit): Disposable =
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(show, showFailure)

    /**
     * Runs a device call with the loading dialog open; done runs once it answers, before the
     * dialog closes with success, failed before it closes with failure.
     */
    protected fun <T : Any> request(call: Observable<T>, failed: (Throwable) -> Unit = showFailure, done: (T) -> Unit) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withLoadingDialog()
            .subscribe({ result ->
                done(result)
                ifViewAttached { it.hideLoading(LOADING_DIALOG, true) }
            }, { err ->
                failed(err)
                ifViewAttached { it.hideLoading(LOADING_DIALOG, false) }
            })
    }

    protected fun loadMenu(): Observable<MutableList<SanMenuInfoBean>> =
        sanDevice.getSanMenuList().flatMap { menu ->
            sanDevice.getSanSettingInfoList().flatMap { info ->
                sanDevice.getSanDeviceSettingInfo().map { values -> buildRows(menu, info, values) }
            }
        }

    private fun buildRows(
        menu: SanMenuModuleList,
        info: SanWiFiMenuInfo,
        values: Map<String, String>
    ): MutableList<SanMenuInfoBean> {
        val rows = mutableListOf<SanMenuInfoBean>()
        menu.item?.forEachIndexed { position, module ->
            val row = buildRow(position.toLong(), module.cmd.toString(), info, values)
            val options = module.option
            if (!options.isNullOrEmpty()) {
                row.secondOption = options
                row.secondList = options.mapIndexed { i, option ->
                    buildRow(i.toLong(), option.cmd, info, values).also { it.parentCmd = row.cmd }
                }
            }
            rows.add(row)
        }
        return rows
    }

    protected fun buildRow(
        position: Long,
        cmd: String,
        info: SanWiFiMenuInfo,
        values: Map<String, String>
    ): SanMenuInfoBean {
        val item = info.itemList?.firstOrNull { it.cmd == cmd }
        val options = item?.menuList?.option ?: emptyList()
        val value = values[cmd]
        val type = when {
            cmd in screenCmds -> SanMenuInfoBean.MENU_TYPE_NORMA
            options.size == 2 && options.all { it.index == "0" || it.index == "1" } -> SanMenuInfoBean.MENU_TYPE_SWITCH
            else -> SanMenuInfoBean.MENU_TYPE_CONTENT
        }
        options.forEach { it.isSelected = it.index == value }
        return SanMenuInfoBean(position, cmd, type).also {
            it.itemName = item?.name ?: cmd
            it.menuListBean = item?.menuList
            it.itemKey = value
            it.itemVal = options.firstOrNull { o -> o.index == value }?.id
        }
    }

    /**
     * Writes value for the row's cmd; the row takes the new value once the dashcam accepts it.
     */
    protected fun writeValue(
        bean: SanMenuInfoBean,
        value: String,
        str: String = "",
        failed: (Throwable) -> Unit = showFailure,
        done: (SanMenuInfoBean) -> Unit
    ) = request(deviceManager.deviceSetting(bean.cmd, value, str), failed) {
        bean.itemKey = value
        bean.menuListBean?.option?.let { options ->
            options.forEach { it.isSelected = it.index == value }
            bean.itemVal = options.firstOrNull { it.index == value }?.id ?: bean.itemVal
        }
        done(bean)
    }

    /**
     * Turns an on/off row over, like writeValue.
     */
    protected fun flip(bean: SanMenuInfoBean, failed: (Throwable) -> Unit = showFailure, done: (SanMenuInfoBean) -> Unit) =
        writeValue(bean, if (bean.itemKey == "1") "0" else "1", failed = failed, done = done)

    /**
     * Shows the screen's loading dialog while the command runs; the caller ends it with
     * hideLoading(LOADING_DIALOG, success), which shows the screen's success or failure text.
     */
    protected fun <T : Any> Observable<T>.withLoadingDialog(): Observable<T> =
        doOnSubscribe { ifViewAttached { it.showLoading(LOADING_DIALOG, false, 0, false) } }

    /**
     * The row of cmd read fresh from the dashcam; a row under a parent is looked up in the
     * parents' lists.
     */
    protected fun loadMenuItem(cmd: String): Observable<SanMenuInfoBean> =
        loadMenu().map { list ->
            list.firstOrNull { it.cmd == cmd }
                ?: list.flatMap { it.secondList ?: emptyList() }.first { it.cmd == cmd }
        }

    companion object {
        /** The loading type that shows the loading dialog (BaseMVPFragment.showLoading). */
        const val LOADING_DIALOG = 31
    }
}
