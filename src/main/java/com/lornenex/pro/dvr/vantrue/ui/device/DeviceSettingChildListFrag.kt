/*
 * Shows the selectable options of one device menu setting and sends the option the user picks.
 * newInstance packs the menu bean, an optional condition bean and an optional parent bean into the
 * arguments, and onCreate reads them back before the view exists. onViewCreated builds the adapter
 * and asks the presenter to load options, which arrive through showOptionList. After a pick,
 * onOptionSet writes the chosen index and id into the menu bean and returns it to the caller as a
 * RESULT_OK fragment result. onItemClick decides whether a pick is refused, confirmed first or
 * sent at once.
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
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingChildListAdapter
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingChildListPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingChildListView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lornenex.app.lib.device.control.DeviceStateHolder
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lordenor.lib.utils.ToastUtils

class DeviceSettingChildListFrag :
    BaseDeviceSettingFrag<DeviceSettingChildListView, DeviceSettingChildListPresenter>(),
    DeviceSettingChildListView, OnItemClickListener {

    companion object {
        /**
         * Option indexes compared with the picked option's index in the "2002" branch of
         * onItemClick.
         */
        const val INDEX_4 = "4"
        const val INDEX_8 = "8"

        /**
         * The bundle keys here must match the ones read in onCreate. A null conditionalInfo, which
         * DeviceSettingChildToChildListFrag always passes, means the first onItemClick branch can
         * never match.
         */
        @JvmStatic
        fun newInstance(
            menuInfo: MenuInfoBean,
            conditionalInfo: MenuInfoBean? = null,
            menuInfoParent: MenuInfoBean? = null
        ): DeviceSettingChildListFrag {
            val frag = DeviceSettingChildListFrag()
            val bundle = Bundle().apply {
                putParcelable("menu_info", menuInfo)
                putParcelable("conditional_info", conditionalInfo)
                putParcelable("menu_parent_info", menuInfoParent)
            }
            frag.arguments = bundle
            return frag
        }
    }

    private lateinit var settingChildListBinding: FragDeviceSettingChildListBinding
    /**
     * The menu being edited: onOptionSet updates it in place and onDestroy clears it.
     */
    private var menuInfo: MenuInfoBean? = null
    /**
     * The second setting that the "2003" rule checks: its cmd and itemKey decide whether picking
     * option "0" is refused.
     */
    private var conditionalInfo: MenuInfoBean? = null
    private var menuParentInfo: MenuInfoBean? = null
    private var adapter: DeviceSettingChildListAdapter? = null

    override fun createPresenter(): DeviceSettingChildListPresenter {
        return DeviceSettingChildListPresenter(requireContext())
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun showOptionList(optionList: List<DeviceMenuOptionInfo>) {
        adapter?.setData(optionList)
    }

    override fun onOptionSet(option: DeviceMenuOptionInfo) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // The same bean instance is changed and sent back, so the caller receives the new itemKey
        // (option index) and itemVal (option id). If menuInfo is already null, the bundle carries
        // null.
        menuInfo?.apply {
            itemKey = option.index
            itemVal = option.id
        }
        val bundle = Bundle()
        bundle.putParcelable("menu_info", menuInfo)
        setFragmentResult(Activity.RESULT_OK, bundle)


    }

    /**
     * Returns null once onDestroy has cleared menuInfo.
     */
    override fun getMenuCmd(): String? = menuInfo?.cmd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")
        conditionalInfo = arguments?.getParcelable("conditional_info")
        menuParentInfo = arguments?.getParcelable("menu_parent_info")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so onViewCreated and the click handlers depend on this running
        // first.
        settingChildListBinding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return settingChildListBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no menu bean in the arguments, nothing is set up: the list gets no adapter and no
        // options are loaded.
        menuInfo?.apply {
            settingChildListBinding.toolbar.toolbarTitle?.text = this.itemName
            // The adapter is kept in the field so that showOptionList and onItemClick can reach
            // it, and this fragment receives its clicks.
            val adapter = DeviceSettingChildListAdapter().also {
                this@DeviceSettingChildListFrag.adapter = it
                it.setOnItemClickListener(this@DeviceSettingChildListFrag)
            }
            val itemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    val drawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)
                    setDrawable(drawable!!)
                }
            settingChildListBinding.recyclerSettingList.apply {
                this.adapter = adapter
                setHasFixedSize(true)
                addItemDecoration(itemDecoration)
            }
            // Loading starts only after the adapter is attached, so the presenter's showOptionList
            // call has somewhere to put the data.
            presenter.loadOptionList(this)
        }
    }

    /**
     * Sends the option only when the user confirms; leaving the dialog any other way sends
     * nothing.
     */
    private fun showDataChangeDialog(option: DeviceMenuOptionInfo) {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.resolution_automatically_change)
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                presenter.setOption(menuInfo!!, option)
            }
        })
        dialog.show(childFragmentManager, "data_change_dialog")
    }

    override fun isSettingEnabled(): Boolean = false

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // This runs before any branch, so it is also set for the refused pick that returns without
        // sending anything.
        setLoadingRes(
            Activity.RESULT_OK,
            R.string.set_successfully,
            R.string.setting_failed
        )
        // The adapter argument is ignored; the item is taken from the stored adapter by position.
        val bean = this.adapter!!.getItem(position) as DeviceMenuOptionInfo
        when {
            // Example: for menu "2003", picking index "0" while conditionalInfo has cmd "2380" and
            // itemKey "1" only shows a toast and sends nothing.
            menuInfo?.cmd == "2003" && bean.index == "0" && conditionalInfo?.cmd == "2380" && conditionalInfo?.itemKey == "1" -> {
                ToastUtils.show(R.string.tip_off_privacy_mode_off_loop_recording)
                return
            }

            // For "2002" on a dashcam outside the San family, picking INDEX_4 or INDEX_8 needs
            // confirmation only while the current option's index is "2". Any other current index
            // sends the option at once.
            menuInfo?.cmd == "2002" && !SanDeviceUtils.isSan(DeviceStateHolder.getState()) && (bean.index == INDEX_4 || bean.index == INDEX_8) -> {
                if (presenter.getCurrentOption().index == "2") {
                    // The resolution may change automatically, so ask for confirmation first
                    showDataChangeDialog(bean)
                } else {
                    presenter.setOption(menuInfo!!, bean)
                }
            }

            else -> presenter.setOption(menuInfo!!, bean)
        }

    }

}
