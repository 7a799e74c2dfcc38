/*
 * Shows the settings under one resolution item and lets the user change them. Once the view
 * binding is ready, the list's first item decoration is replaced by a drawable divider and the
 * presenter loads entries from itemContent, which come back through showDataList. Type 5 rows are
 * sent straight to presenter.updateSetting. Type 3 rows open the screen registered for an in-app
 * action through resultLauncher. handleResult then either returns itemContent and reloads the
 * list, or passes result code 16 up to this screen's own caller.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.ui.dialog.CommonAlertDialog
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetResolutionPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetResolutionView

class SetResolutionAct : BaseSetMangerAct<SetResolutionView, SetResolutionPresenter>(),
    SetResolutionView {
    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; every result goes to handleResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleResult(this, result)
        }


    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        binding.recyclerSettingList.let { recyclerView ->
            val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(this, R.drawable.setting_divider)
            divider.setDrawable(drawable!!)
            //清除默认分割线
            recyclerView.removeItemDecorationAt(0)
            // The custom divider is added after the decoration at index 0 is removed; that removal
            // throws IndexOutOfBoundsException if the list has no decoration yet.
            recyclerView.addItemDecoration(divider)
        }
        // itemContent!! throws when it is null, whereas SetVoiceContentAct simply skips loading in
        // that case.
        presenter.loadSettingList(itemContent!!)
    }

    override fun returnResult() {
        setResult(RESULT_OK, Intent().also {
            it.putExtra("set_item_content_info", itemContent)
        })
    }

    override fun createPresenter(): SetResolutionPresenter {
        return SetResolutionPresenter(this)
    }

    override fun showDataList(dataList: List<SettingItemContent>) {
        adapter.setDataList(dataList)
    }

    override fun onSettingItemClick(
        adapter: BaseRecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads from the activity's own adapter, since the parameter named adapter shadows the
        // property.
        val item: SettingItemContent = this.adapter.getItem(position)
        if (item.itemType == 5) {
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.updateSetting(item)
        } else if (item.itemType == 3) {
            val intent = Intent()
            intent.action = "com.solleza.vantrue.cloud.SetResolutionOptionListAct"
            // setPackage keeps the implicit action within this app, and the tapped row travels as
            // the set_item_content_info extra.
            intent.setPackage(packageName)
            intent.putExtra("set_item_content_info", item)
            resultLauncher.launch(intent)
        }
    }

    override fun showResolutionOptions() {
        registerLoadingCallback {
            CommonAlertDialog.Builder().withContentRes(R.string.setting_resolution_fail_tips)
                .withContentGravity(Gravity.CENTER)
                .withPositiveCallback {
                    // Result code 16 is set without data; handleResult recognises the same code
                    // coming back from the option screen.
                    setResult(16)
                }
                .create()
                .show(
                    supportFragmentManager,
                    "auto_hdr_turn_off_dialog"
                )
        }
    }

    companion object {
        const val TAG = "SetResolutionAct"
        /**
         * Example: a child that finishes with RESULT_OK and a parcelable item triggers
         * returnResult and a reload. RESULT_OK without an item, RESULT_CANCELED, or any code other
         * than 16 does nothing.
         */
        private fun handleResult(animActivity: SetResolutionAct, result: ActivityResult) {
            val item = if (null != result.data) {
                IntentCompat.getParcelableExtra(
                    result.data!!, "set_item_content_info", SettingItemContent::class.java
                )
            } else {
                null
            }
            if (result.resultCode == RESULT_OK && null != item) {
                animActivity.returnResult()
                // The reload uses this screen's itemContent; the returned item only decides
                // whether this branch runs.
                animActivity.presenter.loadSettingList(animActivity.itemContent!!)
            } else if (result.resultCode == 16) {
                animActivity.setResult(result.resultCode)
            }
        }
    }
}
