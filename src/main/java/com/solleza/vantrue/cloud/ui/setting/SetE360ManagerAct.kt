/*
 * Lists setting items in a RecyclerView and opens a detail screen for the tapped item. initViews
 * swaps the list's first item decoration for a divider decoration, then asks the presenter to load
 * the items. The items arrive through showSettingItems and replace the adapter's data.
 */
package com.solleza.vantrue.cloud.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.solleza.vantrue.bean.RegisterMessage
import com.solleza.vantrue.cloud.bean.SettingItemContent
import com.solleza.vantrue.cloud.mvp.setting.p.SetManagerPresenter
import com.solleza.vantrue.widget.DividerSettingItemDecoration
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import contract.SettingManagerView

import res.R

@RegisterMessage(
    mqttFlag = true,
    socketFlag = true,
    tutkFlag = true,
)
class SetE360ManagerAct : BaseSetMangerAct<SettingManagerView, SetManagerPresenter>(), SettingManagerView {

    override fun createPresenter() = SetManagerPresenter(this)

    override fun showSettingItems(dataList: List<SettingItemContent>) {
        getSettingAdapter().setList(dataList)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val decoration = DividerSettingItemDecoration(this, LinearLayoutCompat.VERTICAL, resources.getDimensionPixelOffset(R.dimen.dp_40)).apply {
            setDrawable(ContextCompat.getDrawable(this@SetE360ManagerAct, R.drawable.setting_divider)!!)
        }
        binding.recyclerSettingList.apply {
            // A decoration must already be at index 0, because RecyclerView throws for an
            // out-of-range index.
            removeItemDecorationAt(0)
            addItemDecoration(decoration)
        }
        presenter.loadSettingItems()
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        val dataList = getSettingAdapter().dataList
        // The cast holds as long as the adapter is filled only through showSettingItems.
        val infoData = dataList[position] as SettingItemContent
        Intent().apply {
            // The screen is launched by an action string limited to this app's package, and the
            // clicked item is passed as an extra.
            action = "com.solleza.vantrue.cloud.SetManagerAct"
            setPackage(packageName)
            putExtra("set_item_content_info", infoData)
            startActivity(this)
        }
    }

}
