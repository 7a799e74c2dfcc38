/*
 * Shows the GPS settings rows for one device menu entry and sends a tapped row to
 * GpsInfoPresenter. newInstance stores the entry under "menu_info", onCreate reads it back,
 * onCreateView inflates the binding, initView builds the adapter, and onLazyInitView asks the
 * presenter to load rows, which arrive through showList. Tapped rows are routed by their cmd.
 * Results come back through onSettingSuccess, showSettingFailed and updateItem, which update the
 * adapter row and the loading dialog.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration

import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingGpsBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingGPSInfoListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import com.lornenex.pro.dvr.vantrue.mvp.setting.GpsInfoPresenter

import com.lornenex.pro.dvr.vantrue.mvp.setting.GpsInfoView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class SanDeviceSettingGPSInfoFrag : BaseSanDeviceSettingFrag<GpsInfoView, GpsInfoPresenter>(), GpsInfoView,
    OnItemClickListener {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragDeviceSettingGpsBinding
    /**
     * Stays null if the fragment was not built through newInstance; then initView creates no
     * adapter and every adapter?. call below does nothing.
     */
    private var menuInfo: SanMenuInfoBean? = null
    private var adapter: SanDeviceSettingGPSInfoListAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(menuInfo: SanMenuInfoBean) = SanDeviceSettingGPSInfoFrag().apply {
            arguments = Bundle().apply {
                // The same "menu_info" key is read in onCreate and reused for the result bundle in
                // onSettingSuccess.
                putParcelable("menu_info", menuInfo)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no menu entry the whole block is skipped: there is no title and no adapter, so the
        // list stays empty.
        menuInfo?.let {
            binding.toolbar.toolbarTitle?.text = it.itemName
            adapter = SanDeviceSettingGPSInfoListAdapter()
            adapter?.setOnItemClickListener(this@SanDeviceSettingGPSInfoFrag)
            //Add the divider
            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be resolved.
            itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!)
            binding.recyclerSettingList.apply {
                // Inside apply, a bare adapter means the RecyclerView's own property, so the
                // qualified this is needed to assign the fragment's field to it.
                adapter = this@SanDeviceSettingGPSInfoFrag.adapter
                setHasFixedSize(true)
                addItemDecoration(itemDecoration)
            }
        }
    }


    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // Set gps info event
        val itemInfo = this.adapter?.getData()?.get(position)!!
        // The exact-match test comes first, so "3115" never reaches the contains test. For
        // example, "3105" or any longer cmd containing it goes to setGpsMode. Any other cmd does
        // nothing and shows no loading state.
        if (itemInfo.cmd == "3115") {
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.setGpsEnable(itemInfo)
        } else if (itemInfo.cmd.contains("3105")) {
            setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
            presenter.setGpsMode(itemInfo)
        }
    }

    override fun showList(dataList: List<SanMenuInfoBean>) {
        adapter?.setData(dataList)
    }

    override fun createPresenter(): GpsInfoPresenter {
        return GpsInfoPresenter(requireContext())
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    /**
     * Updates the row, then marks success, then posts the entry the fragment was opened with, not
     * the changed row, under "menu_info".
     */
    override fun onSettingSuccess(itemInfo: SanMenuInfoBean) {
        adapter?.updateItem(itemInfo)
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        setFragmentResult(-1, bundleOf("menu_info" to menuInfo))
    }

    /**
     * Replaces a row without changing the loading dialog state.
     */
    override fun updateItem(itemInfo: SanMenuInfoBean) {
        adapter?.updateItem(itemInfo)
    }

    override fun getMenuTitle(): String? {
        return null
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
        // This requires menuInfo; a fragment created without the "menu_info" argument throws here.
        presenter.loadGpsInfo(menuInfo!!)
    }

    override fun isMenuEnabled(): Boolean {
        return false
    }

}
