/*
 * Lists the date, time and GPS related items of one device menu and acts on taps. initView builds
 * the adapter, onLazyInitView asks the presenter for the items, and the presenter delivers them
 * through showList. Taps on "2213" or "2214" go to the presenter. The presenter reports the GPS
 * state through setGpsState and signals completion through onSaveResult. onSaveResult returns the
 * menu bean and that state to the caller with result code -255. A tap on "3005" opens the time
 * picker page only when a "2213" item exists and its itemKey is not "1".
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
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingDateTimeListAdapter
import com.lornenex.pro.dvr.vantrue.ui.setting.san.SanSetTimePickerPickerFrag
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingDateTimePresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingDateTimeView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lordenor.lib.utils.ToastUtils

class DeviceSettingDateTimeFrag :
    BaseDeviceSettingFrag<DeviceSettingDateTimeView, DeviceSettingDateTimePresenter>(),
    DeviceSettingDateTimeView, OnItemClickListener {

    companion object {
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingDateTimeFrag {
            val frag = DeviceSettingDateTimeFrag()
            val bundle = Bundle().apply {
                putParcelable("menu_info", menuInfo)
            }
            frag.arguments = bundle
            return frag
        }
    }

    private lateinit var settingChildListBinding: FragDeviceSettingChildListBinding
    private var menuInfo: MenuInfoBean? = null
    private var adapter: DeviceSettingDateTimeListAdapter? = null
    /**
     * The last value the presenter reported. It stays false until setGpsState runs and is sent
     * back in onSaveResult.
     */
    private var gpsState = false

    override fun setGpsState(state: Boolean) {
        gpsState = state
    }

    override fun createPresenter(): DeviceSettingDateTimePresenter {
        return DeviceSettingDateTimePresenter(requireContext())
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onSaveResult() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        val bundle = Bundle().apply {
            putParcelable("menu_info", menuInfo)
            putBoolean("gps_state", gpsState)
        }
        // The result code is -255, not RESULT_OK, so the receiving page has to test for -255 to
        // read this bundle.
        setFragmentResult(-255, bundle)
    }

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
        settingChildListBinding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return settingChildListBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no menu bean, the list is left without an adapter and taps never arrive.
        menuInfo?.let { menu ->
            settingChildListBinding.toolbar.toolbarTitle?.text = menu.itemName
            val adapter = DeviceSettingDateTimeListAdapter().also {
                this@DeviceSettingDateTimeFrag.adapter = it
                it.setOnItemClickListener(this@DeviceSettingDateTimeFrag)
            }
            val itemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    val drawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)
                    setDrawable(drawable!!)
                }
            settingChildListBinding.recyclerSettingList.apply {
                this.adapter = adapter
                setHasFixedSize(true)
                addItemDecoration(itemDecoration)
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The !! requires the menu_info argument; without it this throws a NullPointerException
        // instead of loading.
        presenter.loadMenuList(menuInfo!!)
    }

    override fun isSettingEnabled(): Boolean = false

    /**
     * Returns null, unlike the other two setting pages, which return their menu's cmd.
     */
    override fun getMenuCmd(): String? = null

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // Items are read from the adapter's current data, so the "2213" lookup below sees the
        // latest itemKey.
        val dataList = this.adapter?.getData()
        val bean = dataList?.get(position) as MenuInfoBean
        when (bean.cmd) {
            "2213" -> {
                // The result code and the success and failure strings are registered before the
                // presenter is called.
                setLoadingRes(
                    Activity.RESULT_OK,
                    R.string.set_successfully,
                    R.string.setting_failed
                )
                presenter.updateGpsState(bean)
            }

            "2214" -> {
                setLoadingRes(
                    Activity.RESULT_OK,
                    R.string.set_successfully,
                    R.string.setting_failed
                )
                presenter.updateMenuItem(bean)
            }

            "3005" -> {
                // The time picker opens only while the "2213" item is not switched on
                val data = MenuInfoBean().apply {
                    cmd = "2213"
                }
                val i = dataList?.indexOf(data as Any) ?: -1
                if (i >= 0) {
                    val model = dataList?.get(i) as MenuInfoBean
                    // Example: an itemKey of "1" shows the toast, while "0" or any other value
                    // opens SanSetTimePickerPickerFrag.
                    if (model.itemKey == "1") {
                        ToastUtils.show(R.string.tips_gps_close)
                    } else {
                        start(SanSetTimePickerPickerFrag())
                    }
                } else {
                    // A list without the "2213" item shows the same toast, so the picker stays
                    // closed.
                    ToastUtils.show(R.string.tips_gps_close)
                }
            }

            else -> {}
        }
    }

}
