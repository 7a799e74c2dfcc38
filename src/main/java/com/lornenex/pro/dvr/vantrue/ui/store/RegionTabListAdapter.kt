/*
 * Pages a ViewPager2 by region tab, creating one RegionListFrag per tab from that tab's dict data
 * and the shared translation map. setTabs replaces the whole tab list and sends change
 * notifications. createFragment and getItemCount read that same list.
 */
package com.lornenex.pro.dvr.vantrue.ui.store

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lornenex.pro.dvr.vantrue.bean.DictInfoBean

class RegionTabListAdapter(
    fragment: Fragment,
    val translateTab: Map<String, String>
) : FragmentStateAdapter(fragment){

    private val tabs: MutableList<DictInfoBean.Array01Bean.DictBean> = mutableListOf()
    /**
     * Both branches empty the list and refill it with tabList; they differ only in the
     * notification sent. With 3 old tabs and a different 2-tab list, this reports range 0–3
     * changed and then 0–2 inserted. An equal list reports 0–3 removed and then 0–3 inserted.
     */
    fun setTabs(tabList: List<DictInfoBean.Array01Bean.DictBean>){
        val itemCount = tabs.size
        if(tabs != tabList){
            tabs.clear()
            notifyItemRangeChanged(0,itemCount)
            if(tabList.isNotEmpty()){
                tabs.addAll(tabList)
            }
        }else{
            tabs.clear()
            notifyItemRangeRemoved(0,itemCount)
            if(tabList.isNotEmpty()){
                tabs.addAll(tabList)
            }
        }
        notifyItemRangeInserted(0,tabs.size)
    }

    override fun createFragment(position: Int): Fragment {
        // Walks array.array.dict of the tab at this position to build that page's fragment.
        val arrays = tabs[position].array
        val dict = arrays.array.dict
        return RegionListFrag.newInstance(dict, translateTab)
    }

    override fun getItemCount(): Int = tabs.size
}
