/*
 * Serves as the abstract base for setting-list screens built on the shared list layout. On setup
 * it reads a SettingItemContent from the intent to title the toolbar, then attaches a divider and
 * the lazily built list adapter. Row taps reach this activity through onItemClick and go on to
 * onSettingItemClick, which does nothing unless a subclass overrides it. Refresh requests are
 * forwarded to the presenter.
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
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.SettingListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.setting.SettingView
import com.lornenex.pro.dvr.vantrue.mvp.setting.SettingPresenter

abstract class BaseSetMangerAct<V : SettingView, P : SettingPresenter<V>> :
    BaseViewBindingAct<V, P, DeviceSettingListBinding>(), SettingView, OnItemClickListener {

    companion object {
        /**
         * Intent key under which the caller passes the SettingItemContent. The other setting
         * screens read the same string literal.
         */
        const val EXTRA_ITEM_CONTENT_INFO = "set_item_content_info"
    }

    /**
     * Stays null when the intent has no such extra, and the toolbar title is then left as it is.
     */
    var itemContent: SettingItemContent? = null

    /**
     * Built on first access during setup, with this activity as its row-tap listener.
     */
    val adapter by lazy {
        SettingListAdapter().apply {
            setOnItemClickListener(this@BaseSetMangerAct)
        }
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        itemContent = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_ITEM_CONTENT_INFO,
            SettingItemContent::class.java
        )
        // A positive string resource ID wins. Otherwise the plain itemName is used, and if that is
        // null too the title is left unchanged.
        if((itemContent?.itemNameRes?:0)>0){
            itemContent?.let {
                binding.toolbar.toolbarTitle?.text = getString(it.itemNameRes)
            }
        }else{
            itemContent?.itemName?.let {
                binding.toolbar.toolbarTitle?.text = it
            }
        }
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        divider.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.setting_divider
            )!!
        )

        val recyclerView = binding.recyclerSettingList
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(divider)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun createBinding(): DeviceSettingListBinding {
        return DeviceSettingListBinding.inflate(layoutInflater)
    }
    /**
     * A row tap goes to onSettingItemClick unless the screen handles onItemClick itself.
     */
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        onSettingItemClick(adapter, view, position)
    }

    /**
     * Subclasses override this to react to taps; the default ignores them.
     */
    open fun onSettingItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {}

    override fun onRefresh(refresh: Boolean, loadMore: Boolean) {
        // Only refresh reaches the presenter; load-more requests are ignored.
        if(refresh){
            getPresenter().refresh()
        }
    }
}
