/*
 * Shows the sub-items of one WiFi-related setting, which is received as a SettingItemContent
 * extra, in a list. The presenter loads the rows through loadItems and delivers them to showItems.
 * It pushes single-row changes back through updateItem, which the adapter applies. Tapping a row
 * sends it straight to the presenter or, for one kind of row, asks for confirmation first.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.DeviceSettingListBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.dialog.CommonAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.SetWifiInfoListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetWifiInfoView
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetWifiInfoPresenter

class SetWifiInfoAct : BaseViewBindingAct<SetWifiInfoView, SetWifiInfoPresenter, DeviceSettingListBinding>(),
    SetWifiInfoView, OnItemClickListener {

    private val adapter by lazy {
        SetWifiInfoListAdapter().apply {
            setItemClickListener(this@SetWifiInfoAct)
        }
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // The row is taken from the adapter's current list at the clicked position.
        val data = this.adapter.getItems().get(position)

        // Rows with cmd "2222" are submitted immediately. A row with cmd "2212" is submitted only
        // when its itemType is 6, and only after the dialog is confirmed. All other rows ignore
        // the click.
        if (data.cmd == "2222") {
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.submitItem(data)
        } else if (data.cmd == "2212" && data.itemType == 6) {
            showModeChangeDialog(data)
        }
    }

    private var setItemContent: SettingItemContent? = null

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)

        setItemContent = IntentCompat.getParcelableExtra(
            intent,
            "set_item_content_info",
            SettingItemContent::class.java
        )

        // The elvis operator binds tighter than >, so a missing extra or a resource id of 0 falls
        // through to the plain itemName text. If both are absent, the title is left unchanged.
        if (setItemContent?.itemNameRes ?: 0 > 0) {
            setItemContent?.let {
                val itemNameRes = it.itemNameRes
                binding.toolbar.toolbarTitle?.setText(getString(itemNameRes))
            }
        } else {
            setItemContent?.let {
                val itemName = it.itemName
                if (itemName != null) {
                    binding.toolbar.toolbarTitle?.setText(itemName)
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.recyclerSettingList.adapter = adapter
        binding.recyclerSettingList.setHasFixedSize(true)

        // The activity requires the "set_item_content_info" extra. Without it, this line throws a
        // NullPointerException.
        presenter.loadItems(setItemContent!!)
    }

    override fun createPresenter(): SetWifiInfoPresenter {
        return SetWifiInfoPresenter(this)
    }

    override fun createBinding(): DeviceSettingListBinding {
        return DeviceSettingListBinding.inflate(layoutInflater)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun updateItem(itemContent: SettingItemContent) {
        adapter.updateItem(itemContent)
    }


    /**
     * The mode change is sent only from the positive callback, so cancelling leaves the setting
     * untouched. The dialog is tagged with AppAlertDialog's class name.
     */
    private fun showModeChangeDialog(data: SettingItemContent) {
        CommonAlertDialog.Builder()
            .withContentRes(R.string.wifi_mode_change_dialog)
            .withPositiveCallback {
                setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                presenter.changeWifiMode(data)
            }
            .withCancelCallback { }
            .create()
            .show(supportFragmentManager, AppAlertDialog::class.java.name)
    }

    /**
     * The whole adapter list is replaced. updateItem is used for changes to single rows.
     */
    override fun showItems(dataList: List<SettingItemContent>) {
        adapter.setDataList(dataList)
    }

    companion object {
        const val TAG = "SetWifiInfoAct"
    }
}
