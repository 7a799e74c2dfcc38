/*
 * Lists the child menus of one device setting and opens an option page for the one the user taps.
 * initView builds the adapter from the presenter's device model and asks the presenter for the
 * list, which comes back through showList. A tap starts DeviceSettingChildListFrag for a result
 * with request code 1 and passes this page's menu as the parent. onFragmentResult then replaces
 * that item in the adapter. Only on an X4S model does it also forward the changed bean to this
 * page's own caller.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.app.Activity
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
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingChildToChildListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingChildToChildListPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingChildToChildListView

class DeviceSettingChildToChildListFrag :
    BaseDeviceSettingFrag<DeviceSettingChildToChildListView, DeviceSettingChildToChildListPresenter>(),
    DeviceSettingChildToChildListView, OnItemClickListener {

    companion object {
        const val TAG = "DeviceSettingChildToChi"
        /**
         * Only the menu bean is stored; onCreate reads it back under the same key.
         */
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingChildToChildListFrag {
            val frag = DeviceSettingChildToChildListFrag()
            val bundle = Bundle().apply {
                putParcelable("menu_info", menuInfo)
            }
            frag.arguments = bundle
            return frag
        }
    }

    private lateinit var childListBinding: FragDeviceSettingChildChildListBinding
    private var menuInfo: MenuInfoBean? = null
    private var adapter: DeviceSettingChildToChildListAdapter? = null

    override fun createPresenter(): DeviceSettingChildToChildListPresenter {
        return DeviceSettingChildToChildListPresenter(requireContext())
    }

    override fun getMenuCmd(): String? = menuInfo?.cmd


    override fun showList(dataList: List<MenuInfoBean>) {
        adapter?.setData(dataList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        childListBinding = FragDeviceSettingChildChildListBinding.inflate(inflater, container, false)
        return childListBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Creating the adapter and loading the list depend on the menu bean. The divider below is
        // added even when the bean is null.
        menuInfo?.apply {
            childListBinding.toolbar.toolbarTitle?.text = this.itemName
            val adapter =
                DeviceSettingChildToChildListAdapter(presenter.getDeviceModel()).also {
                    this@DeviceSettingChildToChildListFrag.adapter = it
                    it.setOnItemClickListener(this@DeviceSettingChildToChildListFrag)
                }
            childListBinding.recyclerList.setAdapter(adapter)
            // Called after the adapter is attached, so showList has a target.
            presenter.loadMenuList(this)
        }
        val itemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)
                setDrawable(drawable!!)
            }
        childListBinding.recyclerList.apply {
            addItemDecoration(itemDecoration)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
        adapter = null
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        val bean = this.adapter!!.getItem(position) as MenuInfoBean
        // Request code 1 is the value onFragmentResult checks. This page's menu becomes the
        // child's parent info, and the child's conditional info is null.
        startForResult(DeviceSettingChildListFrag.newInstance(bean, null, menuInfo), 1)
    }

    override fun isSettingEnabled(): Boolean = false

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Results with any other request code, or any result code other than RESULT_OK, are
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // If the data holds no bean, no item is updated and menuInfo stays null.
            val menuInfo = data?.getParcelable<MenuInfoBean>("menu_info")?.also {
                adapter?.updateItem(it)
            }

            // Pass the changed item on to the previous page
            if (SanDeviceUtils.isX4S(presenter.getDeviceModel())) {
                // On X4S the forwarded bundle carries null when the child returned no bean.
                val bundle = Bundle().apply {
                    putParcelable("menu_info", menuInfo)
                }
                setFragmentResult(Activity.RESULT_OK, bundle)
            }
        }
    }
}
