/*
 * Shows the dashcam's system information as a read-only list. Unlike the two setting screens, it
 * takes no "menu_info" argument and has no click handling. Loading starts in onLazyInitView with
 * presenter.loadSystemInfo. The presenter delivers the rows through showSystemInfo. If the
 * presenter reports that the sensor count changed, the screen leaves for home.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingSystemInfoBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingSystemInfoListAdapter

import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSystemInfoPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSystemInfoView

import com.lornenex.pro.dvr.vantrue.bean.DeviceSystemInfo

class DeviceSettingSystemInfoFrag : BaseMVPFragment<SanSystemInfoView, SanSystemInfoPresenter>(), SanSystemInfoView {
    /**
     * Inflated in onCreateView, then used by initView; as a lateinit, reading it earlier throws.
     */
    private lateinit var mDeviceInfoBinding: FragDeviceSettingSystemInfoBinding
    /**
     * Nullable, so rows delivered before initView are dropped through the ?. call.
     */
    private var listAdapter: DeviceSettingSystemInfoListAdapter? = null

    override fun createPresenter(): SanSystemInfoPresenter {
        return SanSystemInfoPresenter(requireContext())
    }

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = DeviceSettingSystemInfoListAdapter()
        listAdapter = adapter
        mDeviceInfoBinding.recyclerSettingList.run {
            setAdapter(adapter)
            val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The !! throws if divider_wifi_password cannot be resolved.
            decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_wifi_password)!!)
            addItemDecoration(decoration)
            // Declares that content changes don't alter the RecyclerView's own size, so adapter
            // updates skip a layout pass for it.
            setHasFixedSize(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDeviceInfoBinding = FragDeviceSettingSystemInfoBinding.inflate(inflater, container, false)
        return mDeviceInfoBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The request is sent only when lazy init fires, not when the view is first created.
        presenter.loadSystemInfo()
    }

    override fun onSensorNumChanged() {
        // Reacts only to the sensor-count change status, which leaves for home.
        backHome(fromInfo = "WIFIAPP_RET_SENSOR_NUM_CHANGED")
    }

    override fun showSystemInfo(list: MutableList<DeviceSystemInfo>) {
        // Replaces all rows with the presenter's list rather than merging into the old one.
        listAdapter?.setNewData(list)
    }
}
