/*
 * Shows the list loaded by SetE360ManagerPresenter and opens SetManagerAct, found by intent action
 * within this package, for the tapped item.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetE360ManagerPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetE360ManagerView

class SetE360ManagerAct : BaseSetMangerAct<SetE360ManagerView, SetE360ManagerPresenter>(),
    SetE360ManagerView {
    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)

        // Loads without reading any intent data.
        presenter.loadItems()
    }

    override fun createPresenter(): SetE360ManagerPresenter {
        return SetE360ManagerPresenter(this)
    }

    override fun setItemList(dataList: MutableList<SettingItemContent>) {
        this.adapter.setDataList(dataList)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // Passes the tapped item under "set_item_content_info". startActivity is used, so no
        // result comes back to this screen.
        val itemContent = this.adapter.getDataList()[position] as SettingItemContent
        val intent = Intent()
        intent.action = "com.solleza.vantrue.cloud.SetManagerAct"
        intent.setPackage(packageName)
        intent.putExtra("set_item_content_info", itemContent)
        startActivity(intent)
    }
}
