/*
 * Displays a grid of certification entries, each identified by an Int value. initView sets up a
 * three-column GridLayoutManager, an adapter constructed with this fragment, and a grid divider.
 * Once the data has been loaded, the presenter hands the list back through showCertifications, and
 * the list adapter renders it.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingCertificationBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingCertificationListAdapter
import com.lornenex.pro.dvr.vantrue.widget.MediaGridLayoutDivider

import com.lornenex.pro.dvr.vantrue.mvp.setting.CertificationPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.CertificationView

class DeviceSettingCertificationFrag :
    BaseMVPFragment<CertificationView, CertificationPresenter>(),
    CertificationView {

    /**
     * Stays null until initView runs. While it is null, showCertifications silently drops its
     * data.
     */
    private var listAdapter: DeviceSettingCertificationListAdapter? = null

    private lateinit var deviceSettingCertificationBinding: FragDeviceSettingCertificationBinding

    override fun createPresenter(): CertificationPresenter {
        return CertificationPresenter(requireContext())
    }

    override fun showCertifications(dataList: MutableList<Int>) {
        listAdapter?.setDataList(dataList)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Loading starts on lazy init. Results go to listAdapter through showCertifications.
        presenter.loadCertifications()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        deviceSettingCertificationBinding =
            FragDeviceSettingCertificationBinding.inflate(inflater, container, false)
        return deviceSettingCertificationBinding.root
    }

    override fun initView(state: Bundle?) {
        // Uses a span count of 3, so seven entries fill rows of 3, 3 and 1.
        val gridLayoutManager = GridLayoutManager(_mActivity, 3)
        listAdapter = DeviceSettingCertificationListAdapter(this)

        deviceSettingCertificationBinding.recyclerView.run {
            adapter = listAdapter
            setHasFixedSize(true)
            layoutManager = gridLayoutManager

            addItemDecoration(MediaGridLayoutDivider(_mActivity))
        }
    }

}
