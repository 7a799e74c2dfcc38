/*
 * Shows a list of SettingItemContent options for one setting and applies the option the user taps.
 * Setup reads the parent item from the intent, titles the toolbar and calls the presenter's
 * loadItem. The presenter replies through showItemList with the rows. Tapping a row of itemType 6
 * sets the loading messages and calls setItem, and the presenter reports the changed item back
 * through showItemContent.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.DeviceSettingListBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.SetBatteryListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetBatteryPresenter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetBatteryView

class SetBatteryAct :
    BaseViewBindingAct<SetBatteryView, SetBatteryPresenter, DeviceSettingListBinding>(),
    SetBatteryView, OnItemClickListener {

    private val adapter by lazy {
        SetBatteryListAdapter().apply {
            setOnItemClickListener(this@SetBatteryAct)
        }
    }

    private var itemContent: SettingItemContent? = null

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // The parameter named adapter shadows the field, so this.adapter is used to read the
        // tapped row from this screen's own list.
        val itemContent = this.adapter.getData()[position]
        // Only rows with itemType 6 react; taps on any other row do nothing.
        if(itemContent.itemType == 6){
            // The success and failure string resources are set before the request so the loading
            // UI can report either outcome.
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            getPresenter().setItem(itemContent)
        }
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        itemContent = IntentCompat.getParcelableExtra(
            intent,
            "set_item_content_info",
            SettingItemContent::class.java
        )
        // A positive resource ID takes priority over the plain itemName for the title.
        if((itemContent?.itemNameRes?:0)>0){
            itemContent?.let {
                binding.toolbar.toolbarTitle?.text = getString(it.itemNameRes)
            }
        }else{
            itemContent?.itemName?.let {
                binding.toolbar.toolbarTitle?.text = it
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.recyclerSettingList.let {
            it.adapter = adapter
            it.setHasFixedSize(true)
        }
        // The !! throws if the intent carried no item, so this screen requires the extra, even
        // though the title code above tolerates null.
        getPresenter().loadItem(itemContent!!)
    }

    override fun createPresenter(): SetBatteryPresenter {
        return SetBatteryPresenter(this)
    }

    override fun createBinding(): DeviceSettingListBinding {
        return DeviceSettingListBinding.inflate(layoutInflater)
    }

    /**
     * Called by the presenter after loadItem with the full option list.
     */
    override fun showItemList(dataList: MutableList<SettingItemContent>) {
        adapter.setData(dataList)
    }

    /**
     * Called by the presenter with a single item, which goes to the adapter's updateItem rather
     * than setData.
     */
    override fun showItemContent(itemContent: SettingItemContent) {
        adapter.updateItem(itemContent)
    }
}
