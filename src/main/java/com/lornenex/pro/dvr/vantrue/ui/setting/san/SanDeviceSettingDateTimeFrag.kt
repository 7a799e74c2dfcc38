/*
 * Lists the date and time sub-settings of one menu and handles taps on them. create stores the
 * menu bean and onCreate reads it back. initView builds the adapter, and onLazyInitView asks the
 * presenter to load rows, which come back through onDataLoaded or updateList. A tap acts on the
 * row's cmd: "2214" saves, "2213" submits, and "3005" opens the time picker only when a "2213" row
 * is present whose itemKey is not "1". onDataLoaded returns the menu bean and the GPS flag as a
 * fragment result with code -255.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingDateTimeListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSettingDateTimePresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSettingDateTimeView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lordenor.lib.utils.ToastUtils

class SanDeviceSettingDateTimeFrag : BaseSanDeviceSettingFrag<SanSettingDateTimeView, SanSettingDateTimePresenter>(),
    SanSettingDateTimeView, OnItemClickListener {
    companion object Factory {
        fun create(menuInfo: SanMenuInfoBean): SanDeviceSettingDateTimeFrag {
            val args = Bundle()
            args.putParcelable("menu_info", menuInfo)
            val fragment = SanDeviceSettingDateTimeFrag()
            fragment.arguments = args
            return fragment
        }
    }

    private var menuInfo: SanMenuInfoBean? = null
    private var listAdapter: SanDeviceSettingDateTimeListAdapter? = null
    lateinit var settingChildListBinding: FragDeviceSettingChildListBinding
    /**
     * Set only by setGpsState and reported in onDataLoaded; it stays false until the presenter
     * calls setGpsState.
     */
    private var gpsEnabled = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        settingChildListBinding =
            FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return settingChildListBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Needs the bean stored by create; if it is missing, this throws.
        presenter.loadData(menuInfo!!)
    }


    override fun initView(savedInstanceState: Bundle?) {
        menuInfo?.let {
            with(settingChildListBinding) {
                toolbar.getToolbarTitle()?.setText(it.itemName)

                listAdapter = SanDeviceSettingDateTimeListAdapter().apply {
                    setOnItemClickListener(this@SanDeviceSettingDateTimeFrag)
                }
                val itemDecoration =
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                val divider = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.setting_divider
                )!!
                itemDecoration.setDrawable(divider)
                recyclerSettingList.apply {
                    adapter = listAdapter
                    setHasFixedSize(true)
                    addItemDecoration(itemDecoration)
                }
            }
        }
    }



    override fun createPresenter(): SanSettingDateTimePresenter {
        return SanSettingDateTimePresenter(requireContext())
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun showSettingSucceeded() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
    }

    override fun getMenuTitle(): String? {
        return null
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // Every row is a SanMenuInfoBean; if the adapter has no data list, the cast of null
        // throws.
        val item = listAdapter?.getData()?.get(position) as SanMenuInfoBean

        when (item.cmd) {
            "2214" -> {
                setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                presenter.saveOption(item)
            }

            "2213" -> {
                setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                presenter.submitOption(item)
            }

            "3005" -> {
                //過濾獲取gps option
                val filter = SanMenuInfoBean().apply {
                    cmd = "2213"
                }
                var index = -1
                index = listAdapter?.getData()?.indexOf(filter) ?: -1
                if (index >= 0) {
                    val gspOption = listAdapter?.getData()?.get(index) as SanMenuInfoBean
                    // An itemKey of "1" shows the GPS-closed tip and blocks the picker; a missing
                    // GPS row shows the same tip.
                    if (gspOption.itemKey == "1") {
                        ToastUtils.show(R.string.tips_gps_close)
                        return
                    }
                    start(SanSetTimePickerPickerFrag())
                } else {
                    ToastUtils.show(R.string.tips_gps_close)
                }
            }
        }
    }

    override fun updateList(dataList: List<SanMenuInfoBean>) {
        // Only replaces the rows; unlike onDataLoaded, it sets no dialog state and sends no
        // result.
        listAdapter?.setList(dataList)
    }

    override fun isMenuEnabled(): Boolean {
        return false
    }


    override fun onDataLoaded(dataList: List<SanMenuInfoBean>) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        listAdapter?.setList(dataList)
        val result = Bundle()
        result.putParcelable("menu_info", menuInfo)
        result.putBoolean("gps_state", gpsEnabled)
        // Sends the bean unchanged from the arguments together with the current GPS flag.
        setFragmentResult(-255, result)
    }

    override fun setGpsState(enabled: Boolean) {
        this.gpsEnabled = enabled
    }
}
