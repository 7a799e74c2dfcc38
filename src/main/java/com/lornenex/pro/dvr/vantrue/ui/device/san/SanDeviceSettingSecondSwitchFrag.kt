/*
 * A settings screen that lists the second-level switch options of one menu entry, which is handed
 * over as a parcelled SanMenuInfoBean through newInstance. onCreate reads the bean back,
 * onCreateView inflates the layout, and onInitView sets the toolbar title and fills the list from
 * the bean's secondList. A tap sends the tapped child bean to the presenter. The presenter answers
 * through showLoading, refreshItem and showMenuInfo. The bean in menuInfo is the shared state
 * here, and getCmd also reads it.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.san

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.san.SanDeviceSettingChildSwitchListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import presenter.SanSecondSwitchPresenter
import presenter.SanSecondSwitchView
import listener.ItemClickListener

class SanDeviceSettingSecondSwitchFrag : BaseSanDeviceSettingFrag<SanSecondSwitchView, SanSecondSwitchPresenter>(), SanSecondSwitchView, ItemClickListener {
    companion object {
        private const val ARG_MENU_INFO = "menu_info"
        /**
         * The bean goes into the arguments bundle so the framework can restore it when it
         * recreates the fragment.
         */
        fun newInstance(menuInfo: SanMenuInfoBean): SanDeviceSettingSecondSwitchFrag {
            val f = SanDeviceSettingSecondSwitchFrag()
            f.arguments = Bundle().apply {
                putParcelable(ARG_MENU_INFO, menuInfo)
            }
            return f
        }
    }
    /**
     * Yields null before onCreate and after onDestroy, because menuInfo is null at those times.
     */
    override fun getCmd() = menuInfo?.cmd

    private var menuInfo: SanMenuInfoBean? = null
    private lateinit var mChildSwitchBinding: FragDeviceSettingChildSwitchBinding
    private var listAdapter: SanDeviceSettingChildSwitchListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments menuInfo stays null, so onInitView sets a null title and passes a null
        // list to refreshList.
        menuInfo = arguments?.getParcelable(ARG_MENU_INFO)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field, so onInitView must run after this point or
        // reading it throws.
        mChildSwitchBinding = FragDeviceSettingChildSwitchBinding.d(inflater, container,false)
        return mChildSwitchBinding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        mChildSwitchBinding.c.toolbarTitle?.text = menuInfo?.itemName
        // The fragment registers itself as the click listener, so every row tap arrives in
        // onItemClick.
        listAdapter = SanDeviceSettingChildSwitchListAdapter().apply {
            setItemClickListener(this@SanDeviceSettingSecondSwitchFrag)
        }
        listAdapter?.refreshList(menuInfo?.secondList)
        mChildSwitchBinding.b.adapter = listAdapter
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!
        dividerItemDecoration.setDrawable(drawable)
        mChildSwitchBinding.b.addItemDecoration(dividerItemDecoration)
    }

    override fun createPresenter() = SanSecondSwitchPresenter(requireContext())

    override fun onDestroy() {
        super.onDestroy()
        menuInfo =null
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // This runs on every tap, before the request is sent, and passes the success and failure
        // message resources.
        setFragmentResultListener(Activity.RESULT_OK,R.string.set_successfully, R.string.setting_failed)
        // The cast requires every adapter item to be a SanMenuInfoBean, and listAdapter is only
        // set once onInitView has run.
        val bean = listAdapter!!.getItem(position) as SanMenuInfoBean
        presenter.obtainSecondMenuIdInfo(bean)
    }

    override fun refreshItem(item: SanMenuInfoBean) {
        // 0 ends the loading state of the dialog
        getLoadingDialog()?.setState(0)
        // Only the changed item is updated through updateData; the rest of the list is not
        // reloaded.
        listAdapter?.updateData(item)
    }

    override fun showLoading() {
        // 1 shows the dialog as loading
        getLoadingDialog()?.setState(1)
    }

    override fun showMenuInfo(menuInfo: SanMenuInfoBean) {
        // The stored bean is replaced, so getCmd now reports the new bean's cmd and the whole list
        // is rebuilt from its secondList.
        this.menuInfo = menuInfo
        listAdapter?.refreshList(menuInfo.secondList)
    }

    override fun shouldInterceptBack(): Boolean {
        return false
    }
}
