/*
 * Shows a battery setting screen as a list whose first row displays the dashcam voltage and whose
 * other rows are options the user can pick. The SanMenuInfoBean arrives under the "menu_info"
 * argument. initView builds the title and adapter from it, and onLazyInitView then asks the
 * presenter for the full menu and the current voltage. The answers come back through onMenuInfo,
 * which rebuilds the rows, and onVoltageInfo, which fills in row 0. A tap on an option row goes to
 * the presenter, and onOptionChanged or showSettingFailed moves the loading dialog to its final
 * state. Each loaded or changed menu is handed to the caller as fragment result -1.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DashcamVoltageInfo
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingBatteryAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.mvp.setting.BatteryPresenter

import com.lornenex.pro.dvr.vantrue.mvp.setting.BatterySettingView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class SanDeviceSettingBatteryFrag :
    BaseSanDeviceSettingFrag<BatterySettingView, BatteryPresenter>(), BatterySettingView,
    OnItemClickListener {

    companion object {
        /**
         * Packs the menu under "menu_info" in the fragment arguments, which the framework keeps
         * across recreation; onCreate reads it back.
         */
        fun newInstance(menuInfo: SanMenuInfoBean): SanDeviceSettingBatteryFrag {
            return SanDeviceSettingBatteryFrag().apply {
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
     * onOptionChanged.
     */
    private var menuInfo: SanMenuInfoBean? = null
    private var adapter: SanDeviceSettingBatteryAdapter? = null

    override fun createPresenter(): BatteryPresenter {
        return BatteryPresenter(requireContext())
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onVoltageInfo(info: DashcamVoltageInfo) {
        // Only the first row is touched. Its id field is reused to hold the voltage, so the
        // placeholder "0" set in onMenuInfo becomes the reported value.
        if (adapter?.getItemCount()!! > 0) {
            // the first row shows the current voltage
            val item = adapter?.getItem(0)
            item?.id = info.voltage
            if (item != null) {
                adapter?.refreshItem(item)
            }
        }
    }

    override fun onOptionChanged(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // Marks the confirmed option, copies its index and id into the menu bean, and returns the
        // whole bean to the caller as result -1.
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
        // The row is read and cast before the position check, so row 0, the voltage placeholder,
        // is cast too but never sent.
        val item =
            this.adapter!!.getItem(position)
                    as SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean
        // the voltage row at position 0 is not selectable
        if (position > 0) {
            // Sets the dialog texts for success and failure before the request; onOptionChanged or
            // showSettingFailed later picks one of them.
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            getPresenter().setOption(item)
        }
    }

    override fun getMenuTitle(): String? {
        // The title is the bean's command field, not its display name.
        return menuInfo?.cmd
    }

    override fun isMenuEnabled(): Boolean {
        return false
    }

    override fun onMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        val data = mutableListOf<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>()
        val bt = Bundle().apply {
            putParcelable("menu_info", this@SanDeviceSettingBatteryFrag.menuInfo)
        }
        // The loaded menu is published to the caller at once, even if the user never changes
        // anything.
        setFragmentResult(-1, bt)
        val ml = menuInfo.menuListBean
        // With no option list there is nothing to show, so the screen is left through the back
        // handler.
        if (ml == null) {
            _mActivity.onBackPressedSupport()
        } else {
            // placeholder row that later shows the voltage
            val infoBean = SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean()
            // The placeholder shifts every option down one row. With three options the list has
            // four rows, and positions 1 to 3 are the options, which is the offset onItemClick
            // relies on.
            infoBean.setId("0")
            infoBean.setIndex("-1")
            data.add(infoBean)
            val item = ml.option

            data.addAll(item)
            // The selection comes from the stored itemKey and is set before setData fills the
            // rows.
            adapter?.selectedIndex = menuInfo.itemKey
            adapter?.setData(data)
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
        binding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter and drops the menu and adapter references.
        getPresenter().release()
        menuInfo = null
        adapter = null
    }

    /**
     * Sets the title, adapter and dividers from the argument bean but leaves the list empty; the
     * rows appear only when onMenuInfo runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        menuInfo?.run {
            binding.toolbar.toolbarTitle?.text = itemName
            adapter = SanDeviceSettingBatteryAdapter().apply {
                this.setOnItemClickListener(this@SanDeviceSettingBatteryFrag)
            }
            adapter?.selectedIndex = itemKey
            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)
            itemDecoration.setDrawable(dividerDrawable!!)

            binding.recyclerSettingList.run {
                adapter = this@SanDeviceSettingBatteryFrag.adapter
                setHasFixedSize(true)
                addItemDecoration(itemDecoration)
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Requests the full menu and then the voltage. onVoltageInfo writes into row 0 only once
        // the list has rows.
        getPresenter().loadMenuInfo(menuInfo!!)
        getPresenter().loadVoltage()
    }

}
