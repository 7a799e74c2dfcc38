/*
 * Lists the device's system information as name and value rows. Setup reads a SettingItemContent
 * from the intent for the toolbar title, attaches a private adapter with a divider, then calls the
 * presenter's loadSystemInfo. The presenter answers through showSystemInfo, which gives the list
 * to the adapter. Each DeviceSystemInfo row shows itemName as its title and itemValue as its
 * value.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.DeviceSettingListBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSystemInfoBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.DashcamSystemInfoPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.DashcamSystemInfoView

class DashcamSystemInfoAct :
    BaseViewBindingAct<DashcamSystemInfoView, DashcamSystemInfoPresenter, DeviceSettingListBinding>(),
    DashcamSystemInfoView {

    private val adapter by lazy {
        DeviceSettingSystemInfoListAdapter()
    }

    /**
     * Only itemName is read here; itemNameRes is not used for the title.
     */
    private var itemContent: SettingItemContent? = null

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        // Uses the same key string as BaseSetMangerAct.EXTRA_ITEM_CONTENT_INFO, written out as a
        // literal.
        itemContent = IntentCompat.getParcelableExtra(
            intent,
            "set_item_content_info",
            SettingItemContent::class.java
        )
        itemContent?.itemName?.let {
            binding.toolbar.toolbarTitle?.text = it
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.recyclerSettingList.let {
            it.adapter = adapter
            val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            divider.setDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.divider_wifi_password
                )!!
            )
            it.addItemDecoration(divider)
            it.setHasFixedSize(true)
        }
        // Loading starts after the adapter is attached, so showSystemInfo fills a list that is
        // already in place.
        getPresenter().loadSystemInfo()
    }

    override fun createPresenter(): DashcamSystemInfoPresenter {
        return DashcamSystemInfoPresenter(this)
    }

    override fun createBinding(): DeviceSettingListBinding {
        return DeviceSettingListBinding.inflate(layoutInflater)
    }

    /**
     * Called by the presenter with the rows to show.
     */
    override fun showSystemInfo(list: MutableList<DeviceSystemInfo>) {
        adapter.setData(list)
    }

    private inner class DeviceSettingSystemInfoListAdapter :
        BaseRecyclerAdapter<DeviceSystemInfo, DeviceSettingSystemInfoListAdapter.ContentViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
            // Inflated with attachToRoot false because the RecyclerView attaches item views
            // itself.
            val binding = ItemSettingSystemInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ContentViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
            // The row's data is looked up by position in the adapter's current data list.
            holder.bind(getData()[position])
        }

        inner class ContentViewHolder(itemBiding: ItemSettingSystemInfoBinding) :
            BaseViewHolder<DeviceSystemInfo>(itemBiding.root) {

            private val binding: ItemSettingSystemInfoBinding = itemBiding

            override fun bind(data: DeviceSystemInfo) {
                // Any exception while setting either text is caught and ignored, so binding of
                // that row simply ends.
                try {
                    binding.titleText.text = data.itemName
                    binding.valueText.text = data.itemValue
                }catch (e: Exception){

                }
            }
        }
    }
}
