/*
 * Shows certification entries in a three-column grid. Setup attaches the adapter and grid layout,
 * then asks CertificationPresenter to load. The presenter answers through showCertifications,
 * whose list of Ints is handed to the adapter.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.databinding.DeviceSettingCertificationBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.CertificationListAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.CertificationPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.CertificationView

class CertificationAct :
    BaseViewBindingAct<CertificationView, CertificationPresenter, DeviceSettingCertificationBinding>(),
    CertificationView {
    private val adapter by lazy {
        CertificationListAdapter()
    }

    /**
     * Called by the presenter; the Int list goes to the adapter unchanged.
     */
    override fun showCertifications(dataList: MutableList<Int>) {
        adapter.setData(dataList)
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Three columns scrolling vertically, not reversed; for example, seven entries fill rows
        // of 3, 3 and 1.
        val layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerSettingList.let {
            it.adapter = adapter
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
        }
        // Loading starts only after the adapter is attached, so the data delivered to
        // showCertifications lands in a ready list.
        getPresenter().loadCertifications()
    }

    override fun createPresenter(): CertificationPresenter {
        return CertificationPresenter(this)
    }

    override fun createBinding(): DeviceSettingCertificationBinding {
        return DeviceSettingCertificationBinding.inflate(layoutInflater)
    }
}
