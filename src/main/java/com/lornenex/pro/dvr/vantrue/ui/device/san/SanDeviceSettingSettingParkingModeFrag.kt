/*
 * A parking-mode settings screen for one menu entry, passed in as a parcelled SanMenuInfoBean. Its
 * rows do not come from the bean directly: onLazyInitView asks the presenter for a sub-list, and
 * the result arrives in showSubList. A row tap sends the parent bean and the tapped child to one
 * of two presenter calls, chosen by which view was tapped. onSettingSaved posts the current bean
 * as a RESULT_OK fragment result and ends the loading state. menuInfo is shared by getCmd, the tap
 * handling and the saved result.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.san

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingParkingModeBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.san.SanDeviceSettingParkingModeListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import presenter.SanParkingModePresenter
import presenter.SanParkingModeView
import listener.ItemClickListener

class SanDeviceSettingSettingParkingModeFrag  : BaseSanDeviceSettingFrag<SanParkingModeView, SanParkingModePresenter>(),SanParkingModeView, ItemClickListener {
    companion object {
        private const val ARG_MENU_INFO = "menu_info"

        fun newInstance(menuInfo: SanMenuInfoBean): SanDeviceSettingSettingParkingModeFrag {
            val f = SanDeviceSettingSettingParkingModeFrag()
            f.arguments = Bundle().apply {
                putParcelable(ARG_MENU_INFO, menuInfo)
            }
            return f
        }
    }

    /**
     * Yields null before onCreate and after onDestroy, since menuInfo is null then.
     */
    override fun getCmd() = menuInfo?.cmd

    private var menuInfo: SanMenuInfoBean? = null
    private lateinit var parkingModeBinding: FragDeviceSettingParkingModeBinding
    private var listAdapter: SanDeviceSettingParkingModeListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no bean was supplied, onLazyInitView sets no title and requests no sub-list.
        menuInfo = arguments?.getParcelable(ARG_MENU_INFO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        parkingModeBinding = FragDeviceSettingParkingModeBinding.d(inflater, container,false)
        return parkingModeBinding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The adapter starts out empty here; its rows arrive later through showSubList.
        listAdapter = SanDeviceSettingParkingModeListAdapter().apply {
            setItemClickListener(this@SanDeviceSettingSettingParkingModeFrag)
        }
        parkingModeBinding.b.adapter = listAdapter
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!
        dividerItemDecoration.setDrawable(drawable)
        parkingModeBinding.b.addItemDecoration(dividerItemDecoration)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The title and the sub-list request wait until lazy init and run only when a bean is
        // present.
        menuInfo?.apply {
            parkingModeBinding.c.toolbarTitle?.text = itemName
            presenter.obtainSubList(this)
        }
    }

    /**
     * Unlike the switch screen, the presenter is built from the hosting activity.
     */
    override fun createPresenter() = SanParkingModePresenter(requireActivity())

    override fun showLoading() {
        // 1 shows the dialog as loading
        getLoadingDialog()?.setState(1)
    }

    override fun showMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        // The replaced bean triggers a new sub-list request, whose answer comes back through
        // showSubList.
        presenter.obtainSubList(menuInfo)
    }

    override fun showSubList(dataList: MutableList<SanMenuInfoBean>) {
        // The whole list is replaced by the presenter's result.
        listAdapter?.refreshList(dataList)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        setFragmentResultListener(Activity.RESULT_OK,R.string.set_successfully, R.string.setting_failed)
        // The tapped view's id picks the action: a tap on setting_item parses the chosen
        // parking-mode value, and any other clickable view in the row runs the state detection.
        if (view.id == R.id.setting_item) {
            // Both branches pass the parent bean together with the tapped child, and menuInfo!!
            // throws if no bean is held.
            presenter.parsingParkingModeValue(menuInfo!!,listAdapter!!.getItem(position) as SanMenuInfoBean)
        } else {
            presenter.detectionParkingModeState(menuInfo!!,listAdapter!!.getItem(position) as SanMenuInfoBean)
        }
    }

    override fun onSettingSaved() {
        // The result reuses the ARG_MENU_INFO key and carries the current bean, which may be one
        // that showMenuInfo put in place after creation.
        setFragmentResult(Activity.RESULT_OK, Bundle().apply {
            putParcelable(ARG_MENU_INFO, menuInfo)
        })
        // 0 ends the loading state of the dialog
        getLoadingDialog()?.setState(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
        // Once the adapter is cleared, any later showSubList call does nothing because of the ?.
        // call.
        listAdapter = null
    }

    override fun shouldInterceptBack(): Boolean {
        return false
    }
}
