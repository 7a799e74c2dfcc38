/*
 * Second-level resolution screen. It titles the toolbar "resolution" and asks the presenter to
 * load options from itemContent. Taps on type 5 rows set the loading texts and send
 * presenter.updateSetting; rows of any other type are ignored. Its result travels back to
 * SetResolutionAct.handleResult: RESULT_OK with itemContent makes the parent reload its list, and
 * code 16 from the dialog's positive button is forwarded further up.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.ui.dialog.CommonAlertDialog
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetResolutionOptionPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetResolutionView

class SetResolutionOptionListAct :
    BaseSetMangerAct<SetResolutionView, SetResolutionOptionPresenter>(),
    SetResolutionView {
    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)

        binding.toolbar.getToolbarTitle()?.text = getString(R.string.resolution)
        // itemContent!! throws if it is null, before any loading starts.
        presenter.loadSettingList(itemContent!!)
    }

    override fun createPresenter(): SetResolutionOptionPresenter {
        return SetResolutionOptionPresenter(this)
    }

    override fun returnResult() {
        setResult(RESULT_OK, Intent().also {
            // The extra key must match the one handleResult reads; otherwise the parent treats the
            // result as having no item and does not reload.
            it.putExtra("set_item_content_info", itemContent)
        })
    }

    override fun showDataList(dataList: List<SettingItemContent>) {
        adapter.setDataList(dataList)
    }

    override fun onSettingItemClick(
        adapter: BaseRecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item: SettingItemContent = this.adapter.getItem(position)
        if (item.itemType == 5) {
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.updateSetting(item)
        }
    }

    override fun showResolutionOptions() {
        registerLoadingCallback {
            CommonAlertDialog.Builder().withContentRes(R.string.setting_resolution_fail_tips)
                .withContentGravity(Gravity.CENTER)
                .withPositiveCallback {
                    setResult(16)
                }
                .create()
                .show(
                    supportFragmentManager,
                    "auto_hdr_turn_off_dialog"
                )
        }
    }
}
