/*
 * The region picker's area tabs, shown once their titles are set.
 */
package com.lornenex.pro.dvr.vantrue.mvp.store

import com.lornenex.pro.dvr.vantrue.bean.DictInfoBean
import com.lordenor.lib.mvp.MvpView

interface RegionTabView : MvpView {
    fun showTabs(list: ArrayList<DictInfoBean.Array01Bean.DictBean>)
}
