/*
 * Shows the options for one device setting and lets the user pick one. The menu bean comes in
 * under the "menu_info" argument. initView sets the title and fills the list straight from that
 * bean's option list. onMenuInfo later replaces the rows with a freshly loaded menu, or leaves the
 * screen if the menu has none. A tap sends the stored menu and the chosen option to the presenter,
 * and onOptionChanged or showSettingFailed settles the loading dialog. Both a loaded menu and a
 * confirmed choice are handed back to the caller as fragment result -1.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingChildListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.mvp.setting.CResolutionPresenter

import com.lornenex.pro.dvr.vantrue.mvp.setting.CResolutionSettingView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class SanDeviceSettingCResolutionFrag :
    BaseSanDeviceSettingFrag<CResolutionSettingView, CResolutionPresenter>(), CResolutionSettingView,
    OnItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(menuInfo: SanMenuInfoBean): SanDeviceSettingCResolutionFrag {
            return SanDeviceSettingCResolutionFrag().apply {
                val bt = Bundle().apply {
                    putParcelable("menu_info", menuInfo)
                }
                arguments = bt
            }
        }
    }

    private lateinit var binding: FragDeviceSettingChildListBinding
    /**
     * Starts as the argument bean, is replaced by onMenuInfo and is updated in place by
     * onOptionChanged. The whole bean is what goes back to the caller.
     */
    private var menuInfo: SanMenuInfoBean? = null
    private var adapter: SanDeviceSettingChildListAdapter? = null

    override fun createPresenter(): CResolutionPresenter {
        return CResolutionPresenter(requireContext())
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onOptionChanged(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // Moves the selection to the confirmed option and copies its index and id into the bean,
        // so the returned result carries the value the presenter accepted.
        adapter?.selectedIndex = option.index
        adapter?.notifyDataSetChanged()
        menuInfo?.itemKey = option.index
        menuInfo?.itemVal = option.id
        val bt = Bundle().apply {
            putParcelable("menu_info", menuInfo)
        }
        setFragmentResult(-1, bt)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // Every row here is an option, so any tapped position is sent on. The dialog texts for
        // success and failure are set before the request.
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        getPresenter().setOption(
            menuInfo!!,
            this.adapter!!.getItem(position)
                    as SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean
        )
    }

    override fun getMenuTitle(): String? {
        return menuInfo?.cmd
    }

    override fun isMenuEnabled(): Boolean {
        return false
    }

    override fun onMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        val bt = Bundle().apply {
            putParcelable("menu_info", this@SanDeviceSettingCResolutionFrag.menuInfo)
        }
        // Published at once, so the caller holds the loaded menu even if no option is changed.
        setFragmentResult(-1, bt)
        // No option list means nothing to pick, so the screen is closed through the back handler.
        if (menuInfo.menuListBean == null) {
            _mActivity.onBackPressedSupport()
        } else {
            adapter?.run {
                // The selection is set before the rows are replaced, so both come from the same
                // loaded bean.
                selectedIndex = menuInfo.itemKey
                setData(menuInfo.menuListBean.option)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the bean that newInstance stored in the arguments.
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the menu and adapter references when the fragment is destroyed.
        menuInfo = null
        adapter = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        menuInfo?.run {
            // Builds the list from the argument bean straight away, with itemKey as the selected
            // option; onMenuInfo may later replace both.
            binding.toolbar.toolbarTitle?.text = itemName
            adapter = SanDeviceSettingChildListAdapter().apply {
                this.setOnItemClickListener(this@SanDeviceSettingCResolutionFrag)
            }
            adapter?.selectedIndex = itemKey
            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)
            itemDecoration.setDrawable(dividerDrawable!!)

            binding.recyclerSettingList.run {
                adapter = this@SanDeviceSettingCResolutionFrag.adapter
                setHasFixedSize(true)
                addItemDecoration(itemDecoration)
            }
            // The rows are filled only after the adapter is attached to the RecyclerView, from the
            // option list in the argument bean.
            adapter?.setData(menuListBean.option)
        }
    }

}
