/*
 * Second-level screen that lists resolution options under one menu item. initView creates the
 * adapter and asks the presenter to load the list for the item's command, and the rows reach the
 * adapter through setData. Tapping a row opens DeviceSettingCResolutionFrag with request code 1.
 * When that screen returns result -1, the list is loaded again. saveResult writes the chosen key
 * and value into the menu item and hands it back to the previous screen under "menu_info".
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingResolutionListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.device.ResolutionPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.ResolutionView

/**
 * 功能描述:二级菜单分辨率设置
 */
class DeviceSettingResolutionFrag :
    BaseDeviceSettingFrag<ResolutionView, ResolutionPresenter>(),
    ResolutionView,
    OnItemClickListener {
    private var menuInfo: MenuInfoBean? = null
    private var adapter: DeviceSettingResolutionListAdapter? = null
    private lateinit var childListBinding: FragDeviceSettingChildChildListBinding
    override fun createPresenter(): ResolutionPresenter {
        return ResolutionPresenter(requireContext())
    }

    /**
     * The row is taken from the fragment's own adapter field, not from the adapter parameter. If
     * that field is null, nothing opens. The parent command goes along with the row, and request
     * code 1 is what onFragmentResult checks for.
     */
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        val info = this.adapter?.getItem(position)
        info?.let {
            startForResult(
                DeviceSettingCResolutionFrag.newInstance(
                    it,
                    menuInfo!!.getCmd()
                ), 1
            )
        }
    }

    /**
     * Changes the shared menuInfo in place and then returns it to the previous screen with result
     * code -1. If menuInfo is null, nothing is returned.
     */
    override fun saveResult(index: String, id: String) {
        menuInfo?.setItemKey(index)
        menuInfo?.setItemVal(id)
        menuInfo?.let {
            val bundle = Bundle()
            bundle.putParcelable("menu_info", it)
            setFragmentResult(-1, bundle)
        }
    }

    override fun getMenuCmd(): String? {
        return menuInfo?.getCmd()
    }

    override fun isSettingEnabled(): Boolean {
        return false
    }

    override fun initView(bundle: Bundle?) {
        // Without a menu item, no adapter is created and nothing loads, but the divider below is
        // still added.
        menuInfo?.let { menuInfo ->
            adapter = DeviceSettingResolutionListAdapter()
            adapter!!.setOnItemClickListener(this)
            childListBinding.recyclerList.adapter = adapter
            childListBinding.toolbar.toolbarTitle?.text = menuInfo.getItemName()
            val cmd: String = menuInfo.getCmd()
            presenter.loadResolutionList(cmd)
        }
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!
        )
        childListBinding.recyclerList.addItemDecoration(dividerItemDecoration)
    }

    override fun setData(dataList: MutableList<MenuInfoBean>) {
        // The call is ignored if initView never created the adapter.
        adapter?.setNewData(dataList)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        childListBinding = FragDeviceSettingChildChildListBinding.inflate(layoutInflater, viewGroup, false)
        return childListBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, getMenuCmd returns null and setData does nothing.
        menuInfo = null
        adapter = null
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, bundle)
        // Only the result from the screen opened in onItemClick (request code 1, result -1)
        // triggers a reload. The reload passes an extra true, which the first load in initView
        // does not.
        if (requestCode == 1 && resultCode == -1) {
            presenter.loadResolutionList(menuInfo!!.getCmd(), true)
        }
    }

    companion object {
        const val TAG = "DeviceSettingResolution"

        @JvmStatic
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingResolutionFrag {
            val fragment = DeviceSettingResolutionFrag()
            val bundle = Bundle()
            bundle.putParcelable("menu_info", menuInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
