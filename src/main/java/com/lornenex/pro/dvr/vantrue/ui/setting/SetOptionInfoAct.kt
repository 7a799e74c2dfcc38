/*
 * Shows the options for the single setting row this screen holds, and forwards each tap to the
 * presenter as a selection. On finish it reports back to SetManagerAct with itemContent attached.
 * The result code is RESULT_RESET when the user confirmed a change that needed a dialog, so the
 * caller reloads everything; otherwise it is RESULT_OK, so the caller saves the returned row.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.control.SettingControl
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.ui.dialog.CommonAlertDialog
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetOptionPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetOptionView

class SetOptionInfoAct : BaseSetMangerAct<SetOptionView, SetOptionPresenter>(), SetOptionView {
    /**
     * Set to true only by the confirm dialog's positive button and never cleared, so one
     * confirmation makes the finish result RESET.
     */
    private var dataChanged = false

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        itemContent?.let { getPresenter().loadOption(it) }
    }

    override fun finishWithResult() {
        val result = Intent().apply {
            putExtra("set_item_content_info", itemContent)
        }

        if (dataChanged) {
            // SetManagerAct ignores the extra on RESET and reloads the whole list.
            setResult(SetManagerAct.RESULT_RESET, result)
        } else {
            setResult(Activity.RESULT_OK, result)
        }
    }

    override fun createPresenter(): SetOptionPresenter {
        return SetOptionPresenter(this)
    }

    override fun showSettingList(dataList: MutableList<SettingItemContent>) {
        adapter.setDataList(dataList)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, v: View, position: Int) {
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        val item = this.adapter.getItem(position)
        // Only cmd "2002" is checked with needsConfirm, which gets the tapped key and a lambda
        // that reads the presenter's current value.
        if (item.cmd == "2002") {
            if (SettingControl.needsConfirm(item.cmd, item.itemKey) { getPresenter().currentValue() }) {
                // After confirmation the tapped row is applied.
                confirmChange(item)
            } else {
                getPresenter().selectOption(item)
            }
        } else {
            getPresenter().selectOption(item)
        }
    }

    /**
     * Cancelling the dialog applies nothing and leaves dataChanged unchanged.
     */
    private fun confirmChange(info: SettingItemContent) {
        CommonAlertDialog.Builder()
            .withContentRes(R.string.resolution_automatically_change)
            .withContentGravity(17)
            .withPositiveCallback {
                dataChanged = true
                getPresenter().selectOption(info)
            }
            .create()
            .show(supportFragmentManager, "data_change_dialog")
    }

    override fun showResolutionError() {
        registerLoadingCallback {
            CommonAlertDialog.Builder()
                .withContentRes(R.string.setting_resolution_fail_tips)
                .withContentGravity(17)
                .withPositiveCallback { setResult(SetManagerAct.RESULT_RESET) }
                .create()
                .show(supportFragmentManager, "auto_hdr_turn_off_dialog")
        }
    }
}
