/*
 * Lists GPS settings and sends changes chosen by tapping to the presenter. onCreate reads the
 * "menu_info" argument, onCreateView inflates the layout, initView builds the adapter, and
 * onLazyInitView calls presenter.loadData. updateList, onItemUpdated and onSettingSaved are the
 * view callbacks that fill or patch the list. A reported save hides the loading dialog and returns
 * the parent menu as a fragment result.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingGpsBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.san.SanDeviceSettingGPSInfoListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import listener.ItemClickListener
import mvp.SanDeviceSettingGPSInfoPresenter
import mvp.SanDeviceSettingGPSInfoView

class SanDeviceSettingGPSInfoFrag :
    BaseSanDeviceSettingFrag<SanDeviceSettingGPSInfoView, SanDeviceSettingGPSInfoPresenter>(),
    SanDeviceSettingGPSInfoView, ItemClickListener {

    /**
     * Set in onCreateView; initView reads it, so that order must hold or the lateinit access
     * throws.
     */
    private lateinit var deviceSettingGpsBinding: FragDeviceSettingGpsBinding
    /**
     * Stays null without the argument from create, which leaves the adapter unbuilt and turns the
     * list callbacks into no-ops.
     */
    private var menuInfo: SanMenuInfoBean? = null
    private var adapter: SanDeviceSettingGPSInfoListAdapter? = null

    override fun getCmd(): String? {
        return null
    }

    override fun isOverlayEnabled(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun create(menuInfo: SanMenuInfoBean): SanDeviceSettingGPSInfoFrag {
            val args = Bundle()
            args.putParcelable("menu_info", menuInfo)
            val fragment = SanDeviceSettingGPSInfoFrag()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(bundle: Bundle?) {
        menuInfo?.let {
            deviceSettingGpsBinding.c.toolbarTitle?.text = it.itemName
            adapter = SanDeviceSettingGPSInfoListAdapter().apply {
                setOnItemClickListener(this@SanDeviceSettingGPSInfoFrag)
            }
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // 自定义divider
            val divider = ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)
            dividerItemDecoration.setDrawable(divider!!)
            deviceSettingGpsBinding.b.adapter = adapter
            deviceSettingGpsBinding.b.setHasFixedSize(true)
            deviceSettingGpsBinding.b.addItemDecoration(dividerItemDecoration)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        deviceSettingGpsBinding = FragDeviceSettingGpsBinding.inflate(inflater, container, false)
        return deviceSettingGpsBinding.root
    }

    override fun onLazyInitView(bundle: Bundle?) {
        super.onLazyInitView(bundle)
        // The !! throws when menu_info was absent from the arguments.
        presenter.loadData(menuInfo!!)
    }

    override fun showLoading() {
        loadingDialog()?.setState(1)
    }

    override fun updateList(dataList: MutableList<SanMenuInfoBean>) {
        adapter?.setData(dataList)
    }

    override fun onItemUpdated(itemInfo: SanMenuInfoBean) {
        // Replaces one row through setItem, where updateList replaces the whole list.
        adapter?.setItem(itemInfo)
    }

    override fun createPresenter(): SanDeviceSettingGPSInfoPresenter {
        return SanDeviceSettingGPSInfoPresenter(requireContext())
    }

    /**
     * The saved row patches the list, while the result bundle carries the parent menuInfo, not the
     * saved item, under code -1.
     */
    override fun onSettingSaved(itemInfo: SanMenuInfoBean) {
        adapter?.setItem(itemInfo)
        loadingDialog()?.setState(0)
        val bundle = Bundle()
        bundle.putParcelable("menu_info", menuInfo)
        setFragmentResult(-1, bundle)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        val itemInfo = this.adapter?.list?.get(position)!!
        when {
            // The exact 3115 test runs first. The 3105 branch matches by substring, so a cmd that
            // has "3105" plus extra characters also lands there. Rows that match neither are
            // ignored.
            itemInfo.cmd == "3115" -> {
                // showResult gets the message ids before the presenter request is sent.
                showResult(-1, R.string.set_successfully, R.string.setting_failed)
                presenter.setGpsMode(itemInfo)
            }
            itemInfo.cmd.contains("3105") -> {
                showResult(-1, R.string.set_successfully, R.string.setting_failed)
                presenter.setGpsTime(itemInfo)
            }
        }
    }
}
