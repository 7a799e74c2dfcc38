/*
 * Shows the option list of one battery-related device menu and lets the user pick an entry. The
 * MenuInfoBean arrives through the "menu_info" argument and is read in onCreate. initView builds
 * the adapter and list only when that bean is present. onLazyInitView hands the bean to the
 * presenter and asks it to load options, which come back through showOptionList. A click on any
 * row after the first goes to presenter.selectOption, and onSetSuccess or onSetFailed then update
 * the loading dialog; on success the bean is also sent back as a RESULT_OK fragment result.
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
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.base.BaseDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingBatteryAdapter

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingBatteryPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingBatteryView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

class DeviceSettingBatteryFrag :
    BaseDeviceSettingFrag<DeviceSettingBatteryView, DeviceSettingBatteryPresenter>(),
    DeviceSettingBatteryView,
    OnItemClickListener {
    companion object {
        /**
         * The bean is stored in the arguments so that onCreate can read it back, including after
         * the fragment is re-created.
         */
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingBatteryFrag =
            DeviceSettingBatteryFrag().apply {
                arguments = Bundle().apply {
                    putParcelable("menu_info", menuInfo)
                }
            }
    }

    override fun getMenuCmd(): String? = menuInfo?.cmd
    override fun isSettingEnabled(): Boolean = false

    private var menuInfo: MenuInfoBean? = null

    lateinit var settingChildListBinding: FragDeviceSettingChildListBinding

    private var adapter: DeviceSettingBatteryAdapter? = null

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // Throws if the fragment was created without a "menu_info" argument.
        presenter.setMenuInfo(menuInfo!!)
        presenter.loadOptionList()
    }

    override fun createPresenter(): DeviceSettingBatteryPresenter {
        return DeviceSettingBatteryPresenter(requireContext())
    }

    override fun onSetFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onSetSuccess() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        val bundle = Bundle()
        bundle.putParcelable("menu_info", menuInfo)
        // The caller receives the same menu bean it passed in, under the same key.
        setFragmentResult(
            Activity.RESULT_OK,
            bundle
        )
    }

    override fun showOptionList(optionList: List<DeviceMenuOptionInfo>) {
        // Does nothing while adapter is null, which happens when initView had no menu bean or
        // after onDestroy.
        adapter?.setDataList(optionList)
    }



    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released before the fields are cleared. A later showOptionList call
        // then finds no adapter.
        presenter.release()
        menuInfo = null
        adapter = null
    }

    override fun onItemClick(
        adapter: com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // this.adapter is the fragment's own list adapter, not the adapter parameter. The cast
        // expects every item to be a DeviceMenuOptionInfo.
        val info = this.adapter!!.getItem(position) as DeviceMenuOptionInfo
        val pos = position

        // Row 0 is never sent to the presenter. A click on position 2, for example, shows the
        // loading dialog and selects the third item.
        if (pos > 0) {
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.selectOption(info)
        }
    }

    override fun initView(state: Bundle?) {
        menuInfo?.let {
            settingChildListBinding.toolbar.toolbarTitle?.text = it.itemName
            adapter = DeviceSettingBatteryAdapter()
                .apply {
                    setOnItemClickListener(this@DeviceSettingBatteryFrag)
                }

            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
            // The !! throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.setting_divider
                )!!
            )

            settingChildListBinding.recyclerSettingList.run {
                // Inside run, the adapter on the left is the RecyclerView's property and the one
                // on the right is the fragment's field.
                adapter = this@DeviceSettingBatteryFrag.adapter
                setHasFixedSize(true)
                addItemDecoration(dividerItemDecoration)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            menuInfo = it.getParcelable("menu_info")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        .also {
            settingChildListBinding = it
        }
        .root
}
