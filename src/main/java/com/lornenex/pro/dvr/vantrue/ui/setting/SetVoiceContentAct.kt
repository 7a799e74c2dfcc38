/*
 * Lists the voice content settings of one item through the presenter, which calls back with
 * showDataList. Tapping a row does nothing.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.os.Bundle
import android.view.View
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetVoiceContentPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetVoiceContentView

class SetVoiceContentAct : BaseSetMangerAct<SetVoiceContentView, SetVoiceContentPresenter>(),
    SetVoiceContentView {
    override fun createPresenter(): SetVoiceContentPresenter {
        return SetVoiceContentPresenter(this)
    }

    override fun showDataList(dataList: List<SettingItemContent>) {
        adapter.setDataList(dataList)
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        // When itemContent is null, nothing is requested and the list stays empty instead of
        // throwing.
        itemContent?.let {
            presenter.loadSettingList(it)
        }
    }

    override fun onSettingItemClick(
        adapter: BaseRecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {

    }
}
