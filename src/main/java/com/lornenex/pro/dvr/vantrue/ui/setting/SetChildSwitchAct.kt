/*
 * Lists the switch-style children of the base class's itemContent and applies taps through
 * SetChildSwitchPresenter. Type-8 rows are toggled with switchItem, after a resolution warning
 * dialog when DeviceControlUtils.shouldConfirm returns true; other rows go to setItemValue. Each
 * refreshed row whose parent is a "2101" item rewrites the activity result. The result code tells
 * the caller whether the dialog was confirmed.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.control.DeviceControlUtils
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.ui.dialog.CommonAlertDialog
import com.lordenor.lib.bean.HdrSetException
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetChildSwitchPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetChildSwitchView

class SetChildSwitchAct : BaseSetMangerAct<SetChildSwitchView, SetChildSwitchPresenter>(),
    SetChildSwitchView {

    /**
     * Only the dialog's positive button sets this flag, and nothing clears it, so once confirmed
     * every later result from this screen uses code 16.
     */
    private var resolutionChanged = false

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        itemContent?.let {
            presenter.loadChildItems(it)
        }
    }

    override fun updateItem(itemInfo: SettingItemContent) {
        adapter.refreshItem(itemInfo)
        // Rows under any other parent leave the activity result untouched.
        if (itemInfo.parentItemContent?.cmd == "2101") {
            val intent = Intent()
            intent.putExtra("set_item_content_info", itemInfo.parentItemContent)
            if (resolutionChanged) {
                setResult(16, intent)
            } else {
                setResult(RESULT_OK, intent)
            }
        }
    }

    override fun createPresenter(): SetChildSwitchPresenter {
        return SetChildSwitchPresenter(this)
    }

    /**
     * switchItem is called only from the positive callback, so the confirmed row is not switched
     * without it.
     */
    fun showResolutionDialog(itemContent: SettingItemContent) {
        CommonAlertDialog.Builder()
            .withContentRes(R.string.resolution_automatically_change)
            .withContentGravity(Gravity.CENTER)
            .withPositiveCallback {
                resolutionChanged = true
                presenter.switchItem(itemContent)
            }
            .create().show(supportFragmentManager, "data_change_dialog")
    }

    override fun setItemList(dataList: MutableList<SettingItemContent>) {
        adapter.setDataList(dataList)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        val itemInfo = this.adapter.getItem(position)
        setLoadingRes(
            loadingRes = -1,
            successRes = R.string.set_successfully,
            failedRes = R.string.setting_failed
        )
        if (itemInfo.itemType == 8) {
            // Passes the state the row would switch to, the inverse of isSelected, plus a lambda
            // that reads the current resolution from the presenter.
            if (DeviceControlUtils.shouldConfirm(itemInfo.cmd, itemInfo.itemKey, !itemInfo.isSelected) {
                    presenter.getCurrentResolution()
                }) {
                // 需要确认时先提示分辨率会自动变化
                showResolutionDialog(itemInfo)
            } else {
                presenter.switchItem(itemInfo)
            }
        } else {
            presenter.setItemValue(itemInfo)
        }

    }


    override fun showError(resultCode: Int, errorMsg: String?, e: Throwable?) {
        // An HdrSetException shows its own dialog through registerLoadingCallback instead of the
        // base error handling, and that dialog's positive button does nothing more.
        if (e is HdrSetException) {
            registerLoadingCallback {
                CommonAlertDialog.Builder().withContentRes(R.string.setting_hdr_fail_tips)
                    .withContentGravity(Gravity.CENTER)
                    .withPositiveCallback {

                    }
                    .create().show(supportFragmentManager, "hdr_set_fail_dialog_tag")

            }
        } else {
            super.showError(resultCode, errorMsg, e)
        }
    }
}
