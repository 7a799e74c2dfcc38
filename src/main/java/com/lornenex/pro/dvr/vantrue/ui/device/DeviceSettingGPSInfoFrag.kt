/*
 * Shows the sub-items of one GPS-related menu entry in a divided list and lets the user set them
 * through DeviceSettingGpsPresenter. The entry arrives as a Parcelable under "menu_info" from
 * newInstance and is read back in onCreate. In initView it titles the toolbar and decides whether
 * the adapter is created, and onLazyInitView passes it to the presenter's loadMenuList. The
 * presenter answers through updateList for the whole list and updateItem for a single row, and
 * both do nothing until initView has created the adapter. Taps are routed by the item's cmd to
 * setMenuItem or setSubMenuItem, and finishWithResult hands the same entry back under the same
 * key.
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
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingGpsBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingGPSInfoListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingGpsPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingGpsView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class DeviceSettingGPSInfoFrag :
    BaseDeviceSettingFrag<DeviceSettingGpsView, DeviceSettingGpsPresenter>(),
    DeviceSettingGpsView,
    OnItemClickListener {

    /**
     * Assigned in onCreateView; initView reads it, so reaching initView before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragDeviceSettingGpsBinding

    /**
     * Null when the fragment was built without newInstance arguments; then initView creates no
     * adapter and the non-null assertion in onLazyInitView throws.
     */
    private var menuInfo: MenuInfoBean? = null

    private var listAdapter: DeviceSettingGPSInfoListAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(menuInfo: MenuInfoBean) = DeviceSettingGPSInfoFrag().apply {
            arguments = Bundle().apply {
                // This key must match the one read in onCreate and the one written in
                // finishWithResult.
                putParcelable("menu_info", menuInfo)
            }
        }
    }

    override fun updateList(dataList: MutableList<MenuInfoBean>) {
        listAdapter?.setNewData(dataList)
    }

    override fun getMenuCmd(): String? {
        return null
    }

    override fun createPresenter(): DeviceSettingGpsPresenter {
        return DeviceSettingGpsPresenter(requireContext())
    }

    override fun isSettingEnabled(): Boolean {
        return false
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun finishWithResult() {
        setFragmentResult(Activity.RESULT_OK, Bundle().also {
            it.putParcelable("menu_info", menuInfo)
        })
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, which is the list last passed to
        // updateList.
        val itemInfo = listAdapter?.data?.get(position)!!
        // An exact match on "3115" is checked before the substring test below; items whose cmd
        // matches neither case are ignored and show no loading state.
        when{
            itemInfo.cmd == "3115" -> {
                setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                presenter.setMenuItem(itemInfo)
            }
            itemInfo.cmd.contains("3105") -> {
                setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                presenter.setSubMenuItem(itemInfo)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        menuInfo?.let {
            binding.toolbar.toolbarTitle?.text = it.itemName
            listAdapter = DeviceSettingGPSInfoListAdapter().also { adapter ->
                adapter.setOnItemClickListener(this)
            }
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.setting_divider
                )!!
            )
            binding.recyclerSettingList.run {
                adapter = listAdapter
                setHasFixedSize(true)
                addItemDecoration(dividerItemDecoration)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragDeviceSettingGpsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        presenter.loadMenuList(menuInfo!!)
    }

    override fun updateItem(itemInfo: MenuInfoBean) {
        listAdapter?.refreshItem(itemInfo)
    }

}
