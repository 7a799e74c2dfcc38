/*
 * Lists the dashcam settings that the presenter loads, and turns each tapped row into one of three
 * things: a child screen, a confirm dialog, or an in-place change made by the presenter. Child
 * screens are opened by an implicit intent action limited to this app's package, with the row
 * attached under "set_item_content_info". They answer through resultLauncher into handleResult.
 * handleResult saves a returned row, applies a returned command string, or reloads the whole list
 * on RESULT_RESET. Presenter failures come back through showError, which picks a dialog, a toast
 * or silence by the exception type.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.exception.SdCardException
import com.lornenex.app.lib.device.module.DashcamSetException
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.ui.dialog.CommonAlertDialog
import com.lordenor.lib.bean.HdrSetException
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetManagerPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetManagerView
import com.lordenor.lib.utils.ToastUtils

class SetManagerAct : BaseSetMangerAct<SetManagerView, SetManagerPresenter>(), SetManagerView {
    companion object {
        /**
         * Each constant is an intent action string, not a class reference. startSettingAct
         * launches it with setPackage(packageName), so only a matching intent filter inside this
         * app can receive it.
         */
        const val SET_CHILD_MENU_ACT = "com.solleza.vantrue.cloud.SetChildMenuAct"
        const val SET_CHILD_SWITCH_ACT = "com.solleza.vantrue.cloud.SetChildSwitchAct"
        const val SET_PLATE_NUMBER_ACT = "com.solleza.vantrue.cloud.SetPlatNumberAct"
        const val SET_OPTION_INFO_ACT = "com.solleza.vantrue.cloud.SetOptionInfoAct"
        const val SET_VOLUME_ACT = "com.solleza.vantrue.cloud.SetVolumeAct"
        const val SET_BATTERY_ACT = "com.solleza.vantrue.cloud.SetBatteryAct"
        const val SET_DATE_INFO_ACT = "com.solleza.vantrue.cloud.SetDateInfoAct"
        const val DASHCAM_SYSTEM_INFO_ACT = "com.solleza.vantrue.cloud.DashcamSystemInfoAct"
        const val SET_WIFI_INFO_ACT = "com.solleza.vantrue.cloud.SetWifiInfoAct"
        const val SET_WIFI_PASSWORD_ACT = "com.solleza.vantrue.cloud.SetWiFiPasswordAct"
        const val SET_VOICE_CONTENT_ACT = "com.solleza.vantrue.cloud.SetVoiceContentAct"
        const val SET_RESOLUTION_ACT = "com.solleza.vantrue.cloud.SetResolutionAct"
        const val CERTIFICATION_ACT = "com.solleza.vantrue.cloud.CertificationAct"
        const val SET_GPS_INFO_ACT = "com.solleza.vantrue.cloud.SetGpsInfoAct"
        /**
         * A custom result code that child screens such as SetOptionInfoAct set to ask for a full
         * reload. It differs from RESULT_OK (-1) and RESULT_CANCELED (0), so handleResult can tell
         * the three apart.
         */
        const val RESULT_RESET = 16
        const val EXTRA_CMD = "extra_cmd"
    }

    /**
     * Registered as a field initializer, so the registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleResult(it)
    }

    /**
     * RESULT_OK with a parcelable row takes precedence over a command string, and a result
     * carrying neither does nothing. RESULT_RESET reloads without reading the intent. Any other
     * code, including a back press, is ignored.
     */
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val itemInfo = result.data?.let {
                IntentCompat.getParcelableExtra(it, "set_item_content_info", SettingItemContent::class.java)
            }
            val cmd = result.data?.getStringExtra(EXTRA_CMD)

            if (itemInfo != null) {
                getPresenter().saveItemContent(itemInfo)
            } else if (cmd != null) {
                // The returned string is paired with the command of the adapter's current row, not
                // with any command from the result.
                getPresenter().applyChange(adapter.currentCmd(), cmd)
            }
        } else if (result.resultCode == RESULT_RESET) {
            // itemContent may be null, in which case the presenter receives a null cmd. The second
            // argument is passed only on this reset path.
            getPresenter().loadSetting(itemContent?.cmd, true)
        }
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        // Initial load, keyed by the same itemContent cmd that the reset path uses.
        getPresenter().loadSetting(itemContent?.cmd)
    }

    override fun updateItem(itemInfo: SettingItemContent) {
        adapter.updateItem(itemInfo)
    }

    override fun createPresenter(): SetManagerPresenter {
        return SetManagerPresenter(this)
    }

    override fun showSettingList(dataList: MutableList<SettingItemContent>) {
        adapter.setDataList(dataList)
    }

    /**
     * Dispatch is by itemType first, then by cmd. For example, type 0 with "2395" opens
     * SET_CHILD_MENU_ACT, and type 0 with an unlisted cmd falls to SET_CHILD_SWITCH_ACT. Type 1
     * with "10008" opens SET_RESOLUTION_ACT, and type 1 with an unlisted cmd opens
     * SET_OPTION_INFO_ACT.
     */
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, v: View, position: Int) {
        val item = this.adapter.getItem(position)
        when (item.itemType) {
            0 -> {
                when (item.cmd) {
                    "2104" -> {
                        startSettingAct(SET_PLATE_NUMBER_ACT, item)
                    }

                    "2221" -> {
                        startSettingAct(CERTIFICATION_ACT, item)
                    }

                    "2391",
                    "2392",
                    "2395",
                    "2396",
                    "2397",
                    "8500",
                    "10001",
                    "10002",
                    "10004",
                    "40001",
                    -> {
                        startSettingAct(SET_CHILD_MENU_ACT, item)
                    }

                    /** 电池 */
                    "2226" -> {
                        startSettingAct(SET_BATTERY_ACT, item)
                    }

                    "3004" -> {
                        startSettingAct(SET_WIFI_PASSWORD_ACT, item)
                    }

                    "3011" -> {
                        // These two rows open no screen. showConfirmDialog decides from the cmd
                        // which presenter action the positive button runs.
                        showConfirmDialog(R.string.restore_default_setting, item.cmd)
                    }

                    "3010" -> {
                        showConfirmDialog(R.string.all_data_deleted, item.cmd)
                    }

                    "3012" -> {
                        startSettingAct(DASHCAM_SYSTEM_INFO_ACT, item)
                    }

                    "3108" -> {
                        startSettingAct(SET_VOLUME_ACT, item)
                    }
                    /** 语音 */
                    "8206" -> {
                        startSettingAct(SET_VOICE_CONTENT_ACT, item)
                    }

                    "10007" -> {
                        startSettingAct(SET_DATE_INFO_ACT, item)
                    }

                    "10009" -> {
                        startSettingAct(SET_GPS_INFO_ACT, item)
                    }

                    else -> {
                        startSettingAct(SET_CHILD_SWITCH_ACT, item)
                    }
                }
            }

            2 -> {
                // The result messages are set before the presenter call, so the loading feedback
                // for this change uses them.
                setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                getPresenter().changeItem(item)
            }

            else -> {
                when (item.cmd) {
                    /** 分辨率|画质 */
                    "10008" -> {
                        startSettingAct(SET_RESOLUTION_ACT, item)
                    }

                    "10011" -> {
                        startSettingAct(SET_WIFI_INFO_ACT, item)
                    }

                    "10010" -> {
                        // Shares the resolution screen with "10008"; that child tells the two
                        // apart from the row it receives.
                        startSettingAct(SET_RESOLUTION_ACT, item)
                    }

                    else -> {
                        startSettingAct(SET_OPTION_INFO_ACT, item)
                    }
                }
            }
        }
    }

    /**
     * A no-op used as the dialog's cancel callback.
     */
    private object DefaultAction : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }

    /**
     * A no-op positive callback, so the button only closes the HDR failure dialog.
     */
    private object DismissAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Only "3010" formats storage. Every other cmd, including null, resets to defaults, so callers
     * must pass only "3010" or "3011".
     */
    fun showConfirmDialog(contentRes: Int, cmd: String?) {
        CommonAlertDialog
            .Builder()
            .withContentRes(contentRes)
            .withContentGravity(17)
            .withCancelCallback(DefaultAction)
            .withPositiveCallback {
                if (cmd == "3010") {
                    setLoadingRes(-1, R.string.format_success, R.string.format_failed)
                    getPresenter().formatStorage()
                } else {
                    // Unlike the format branch, this passes a real first resource instead of -1.
                    setLoadingRes(R.string.restore_default_setting_dialog, R.string.restore_default_success, R.string.restore_default_failed)
                    getPresenter().resetDefaults()
                }
            }
            .create()
            .show(supportFragmentManager, "format_reset_dialog_tag")
    }

    /**
     * The row is sent under the same key that handleResult reads back, so a child can return the
     * edited row unchanged in shape.
     */
    fun startSettingAct(action: String, info: SettingItemContent) {
        val intent = Intent()
        intent.action = action
        intent.setPackage(packageName)
        intent.putExtra("set_item_content_info", info)
        resultLauncher.launch(intent)
    }

    /**
     * An HdrSetException dialog is handed to registerLoadingCallback rather than shown at once. An
     * SdCardException gives a fixed toast. A DashcamSetException is not reported here. Anything
     * else shows msg, or a built-in fallback text when msg is null, and prints the stack trace if
     * there is one.
     */
    override fun showError(code: Int, msg: String?, throwable: Throwable?) {
        if (throwable is HdrSetException) {
            registerLoadingCallback {
                CommonAlertDialog.Builder()
                    .withContentRes(R.string.setting_hdr_fail_tips)
                    .withContentGravity(17)
                    .withPositiveCallback(DismissAction)
                    .create()
                    .show(supportFragmentManager, "hdr_set_fail_dialog_tag")
            }
        } else if (throwable is SdCardException) {
            ToastUtils.showToastRes(R.string.sd_card_abnormal)
        } else if (throwable !is DashcamSetException) {
            ToastUtils.showToast(msg ?: "\u672a\u77e5\u5f02\u5e38")
            throwable?.printStackTrace()
        }
    }
}
