/*
 * Displays a device's system information as a list with dividers. initView builds the adapter and
 * the list. The presenter is asked for data only in the lazy-init hook, and its results come back
 * through showSystemInfo. If the presenter reports a sensor-count change, the screen calls
 * backHome instead of showing data.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingSystemInfoBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.DeviceSettingSystemInfoListAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSystemInfoView
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSystemInfoPresenter

/**
 * 系统信息
 */
class SanSetSystemInfoFrag: BaseMVPFragment<SanSystemInfoView,SanSystemInfoPresenter>(), SanSystemInfoView {

    private lateinit var mDeviceInfoBinding: FragDeviceSettingSystemInfoBinding
    private var infoAdapter: DeviceSettingSystemInfoListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDeviceInfoBinding = FragDeviceSettingSystemInfoBinding.inflate(inflater, container, false)
        return mDeviceInfoBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        infoAdapter = DeviceSettingSystemInfoListAdapter()

        mDeviceInfoBinding.recyclerSettingList.apply {
            // The adapter is attached before the presenter is asked for anything, so
            // showSystemInfo always has a target once initView has run.
            adapter = infoAdapter
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            divider.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_wifi_password
                )!!
            )
            addItemDecoration(divider)
            setHasFixedSize(true)
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The load starts from the lazy hook, which runs after initView has created the adapter.
        presenter.loadSystemInfo()
    }

    override fun createPresenter(): SanSystemInfoPresenter = SanSystemInfoPresenter(requireContext())

    override fun showSystemInfo(list: MutableList<DeviceSystemInfo>) {
        // infoAdapter is null only before initView, so any list delivered earlier is dropped by
        // the safe call.
        infoAdapter?.setData(list)
    }

    override fun onSensorNumChanged() {
        // Leaves through backHome and passes this return-code string as fromInfo, rather than
        // reloading the list.
        backHome(fromInfo = "WIFIAPP_RET_SENSOR_NUM_CHANGED")
    }
}
