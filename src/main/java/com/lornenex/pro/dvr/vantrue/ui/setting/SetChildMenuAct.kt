/*
 * Lists the child settings of the base class's itemContent and returns that parent item to the
 * caller as the activity result. A tap either sets a value through SetChildMenuPresenter or opens
 * the option page or the HDR timer page. Both pages answer through resultLauncher into onResult,
 * which hands the returned data to the presenter. itemContent is shared state:
 * onSettingItemChanged copies a "2392" child's itemKey into it, and onItemClick reads that key
 * back.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetChildMenuPresenter
import com.lordenor.lib.utils.LogManager
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetChildMenuView

class SetChildMenuAct : BaseSetMangerAct<SetChildMenuView, SetChildMenuPresenter>(), SetChildMenuView {

    /**
     * The launcher is a property initializer, so it is registered during construction; AndroidX
     * requires registration before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onResult(it)
    }

    private fun onResult(result: ActivityResult) {
        // HDR时间选择页返回
        if (result.resultCode == 2305) {
            val selectVal = result?.data?.getStringExtra("select_val")
            // An empty or missing value only logs and returns, without setting loading texts or
            // calling the presenter.
            if (selectVal.isNullOrEmpty()) {
                LogManager.d(TAG, "没有获取到hdr时间")
                return
            }
            setLoadingRes(
                loadingRes = -1,
                successRes = R.string.set_successfully,
                failedRes = R.string.setting_failed,
            )
            presenter.setHdrTime(selectVal, itemContent!!)
        } else {
            val detailContent = result.data?.let {
                IntentCompat.getParcelableExtra(it, "set_item_content_info", SettingItemContent::class.java)
            }
            // Cancelled results, or results without the parcelable, are ignored, so the list keeps
            // its current values.
            if (result.resultCode == RESULT_OK && detailContent != null) {
                presenter.updateItemContent(detailContent)
            }
        }
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        itemContent?.let {
            presenter.loadChildItems(it)
        }
    }

    override fun onSettingItemChanged(itemInfo: SettingItemContent) {
        // The block is passed to registerLoadingCallback; it mirrors the new key into the parent
        // and rebuilds the activity result.
        registerLoadingCallback {

            if (itemInfo.cmd == "2392") {
                itemContent?.itemKey = itemInfo.itemKey
            }

            val result = Intent()
            result.putExtra("set_item_content_info", itemContent)
            setResult(RESULT_OK, result)
            // Only switching a "2392" child to key "1" leads on to the timer page. The call is
            // posted 500 ms later through the toolbar view, so it runs on the main thread.
            if (itemInfo.cmd == "2392" && itemInfo.itemKey == "1") {
                binding.toolbar.postDelayed({
                    openHdrTimer(itemInfo)
                }, 500)

            }

        }
    }

    override fun updateItem(itemInfo: SettingItemContent) {
        adapter.refreshItem(itemInfo);
    }

    override fun setItemList(dataList: MutableList<SettingItemContent>) {
        adapter.setDataList(dataList)
    }

    override fun createPresenter(): SetChildMenuPresenter {
        return SetChildMenuPresenter(this)
    }

    fun openHdrTimer(itemInfo: SettingItemContent) {
        val intent = Intent()
        intent.action = "com.solleza.vantrue.cloud.SetHdrTimerAct"
        intent.setPackage(packageName)
        intent.putExtra("def_date", itemInfo.itemVal)
        resultLauncher.launch(intent)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        setLoadingRes(
            loadingRes = -1,
            successRes = R.string.set_successfully,
            failedRes = R.string.setting_failed,
        )
        val itemInfo = this.adapter.getItem(position)
        when (itemInfo.itemType) {
            6, 10 -> {
                presenter.setItemValue(itemInfo)

            }

            11 -> {
                if (itemInfo.cmd == "2392") {
                    // Reads the key mirrored in onSettingItemChanged. While it is "1", the tap
                    // opens the timer page prefilled with itemVal instead of setting a value.
                    if (itemContent?.itemKey == "1") {
                        openHdrTimer(itemInfo)
                        return
                    }
                }
                presenter.setItemValue(itemInfo)
            }

            else -> {
                // Any other item type opens the option page, and its edited item comes back
                // through the second branch of onResult.
                val intent = Intent()
                intent.action = "com.solleza.vantrue.cloud.SetOptionInfoAct"
                intent.setPackage(packageName)
                intent.putExtra("set_item_content_info", itemInfo)
                resultLauncher.launch(intent)
            }
        }
    }

    companion object {
        const val TAG = "SetChildMenuAct"
    }
}
