/*
 * Handles a tap in the map-change popup by closing the popup, then passing the tapped row index
 * and the file the activity is currently showing to the activity's presenter.
 */
package com.lornenex.pro.dvr.vantrue.ui.preview.playback

import android.view.View
import android.widget.PopupWindow

import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class MapItemClickListener(
    private val window: PopupWindow,
    private val act: VantrueVideoPlayAct,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseRecyclerAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        window.dismiss()
        act.presenter.changeMap(
            position,
            act.fileList[act.currentPosition],
        )
    }
}
