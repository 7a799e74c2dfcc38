/*
 * Shows the sub-settings of one setting entry, which arrives as a SettingItemContent in the
 * "set_item_content_info" intent extra. The entry gives the toolbar title and is handed to the
 * presenter's loadItems, which fills the list through setItems. A row tap sets the success and
 * failure messages, then passes the row to the presenter's sendCommand or toggleSwitch. The
 * presenter then refreshes that single row through updateItem.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.DeviceSettingListBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.SetGpsInfoAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetGpsInfoView
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetGpsInfoPresenter

class SetGpsInfoAct : BaseViewBindingAct<SetGpsInfoView, SetGpsInfoPresenter, DeviceSettingListBinding>(),
    SetGpsInfoView, OnItemClickListener {

    /**
     * Read from the intent in onViewBindingReady, and stays null if the extra is missing.
     */
    private var settingItem: SettingItemContent? = null

    /**
     * Built on first use, and registers the activity as click listener so row taps reach
     * onItemClick.
     */
    private val adapter: SetGpsInfoAdapter by lazy {
        SetGpsInfoAdapter().apply {
            setOnItemClickListener(this@SetGpsInfoAct)
        }
    }

    fun getSettingAdapter(): SetGpsInfoAdapter {
        return adapter
    }


    override fun createBinding(): DeviceSettingListBinding {
        return DeviceSettingListBinding.inflate(layoutInflater)
    }


    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, itemView: View, position: Int) {
        position.let {
            val item = getSettingAdapter().getData()[it] as SettingItemContent
            // The messages must be set before dispatching, so that the presenter's outcome shows
            // the matching success or failure string. The loading slot gets -1 instead of a string
            // resource.
            setLoadingRes(
                loadingRes = -1,
                successRes = R.string.set_successfully,
                failedRes = R.string.setting_failed
            )
            // Only two rows act: cmd "3115" sends a command for any item type, while cmd "3105"
            // toggles only when itemType is 6. Any other row does nothing beyond the messages set
            // above.
            when {
                item.cmd == "3115" -> {
                    getPresenter().sendCommand(item)
                }

                (item.cmd == "3105" && item.itemType == 6) -> {
                    getPresenter().toggleSwitch(item)
                }

            }


        }
    }


    @Suppress("DEPRECATION")
    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        settingItem =
            IntentCompat.getParcelableExtra(intent, "set_item_content_info", SettingItemContent::class.java)
        // A positive name resource wins. For example, itemNameRes 0 or null falls back to
        // itemName, and if that is also null the toolbar title is left as it is.
        if ((settingItem?.itemNameRes ?: 0) > 0) {
            settingItem?.itemNameRes?.let { nameRes ->
                binding.toolbar.toolbarTitle?.text = getString(nameRes)
            }
        } else {
            settingItem?.let {
                val title = it.itemName
                if (title != null) {
                    binding.toolbar.toolbarTitle?.text = title
                }
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.setting_divider)!!)
        binding.recyclerSettingList.apply {
            adapter = getSettingAdapter()
            setHasFixedSize(true)
            addItemDecoration(divider)
        }


        // Items come back asynchronously through setItems.
        getPresenter().loadItems(settingItem!!)
    }

    override fun createPresenter(): SetGpsInfoPresenter {
        return SetGpsInfoPresenter(this)
    }

    override fun updateItem(itemContent: SettingItemContent) {
        getSettingAdapter().refreshItem(itemContent)
    }

    /**
     * Replaces the whole list, while updateItem only refreshes one existing row.
     */
    override fun setItems(dataList: List<SettingItemContent>) {
        getSettingAdapter().setNewData(dataList)
    }


}
