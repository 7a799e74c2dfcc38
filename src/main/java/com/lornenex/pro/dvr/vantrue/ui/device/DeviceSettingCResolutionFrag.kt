/*
 * Shows resolution choices for one device menu item whose command sits under a parent command, and
 * sends the chosen option to the device. newInstance stores the MenuInfoBean and the parent
 * command as arguments, and onCreate reads both back. When the bean is present, initView builds
 * the list and asks the presenter to load options for the item's cmd, itemKey and parentCmd.
 * Loaded options arrive in showOptionList. A click passes the bean and the tapped option to
 * presenter.setOption, and the outcome returns through onSetSuccess or onSetFailed, which update
 * the loading dialog.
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

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingCResolutionPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingCResolutionView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

class DeviceSettingCResolutionFrag :
    BaseDeviceSettingFrag<DeviceSettingCResolutionView, DeviceSettingCResolutionPresenter>(),
    DeviceSettingCResolutionView,
    OnItemClickListener {
    companion object {
        /**
         * Both values are needed later: initView unwraps parentCmd with !!, and onItemClick
         * unwraps menuInfo.
         */
        fun newInstance(menuInfo: MenuInfoBean, parentCmd: String): DeviceSettingCResolutionFrag =
            DeviceSettingCResolutionFrag().apply {
                arguments = Bundle().apply {
                    putParcelable("menu_info", menuInfo)
                    putString(PARENT_CMD, parentCmd)
                }
            }

        const val PARENT_CMD = "parent_cmd"
    }

    override fun getMenuCmd(): String? = menuInfo?.cmd
    override fun isSettingEnabled(): Boolean = false;

    private var menuInfo: MenuInfoBean? = null
    private var parentCmd: String? = null

    lateinit var settingChildListBinding: FragDeviceSettingChildListBinding

    private var adapter: DeviceSettingChildListAdapter? = null

    override fun createPresenter(): DeviceSettingCResolutionPresenter {
        return DeviceSettingCResolutionPresenter(requireContext())
    }

    override fun onSetFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onSetSuccess() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // Reports RESULT_OK with a null bundle, so the caller learns only that the change
        // succeeded.
        setFragmentResult(
            Activity.RESULT_OK,
            null
        )
    }

    /**
     * Does nothing if initView never created the adapter or after onDestroy cleared it.
     */
    override fun showOptionList(optionList: List<DeviceMenuOptionInfo>) {
        adapter?.setDataList(optionList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fields are cleared so that later presenter callbacks find a null adapter.
        menuInfo = null
        adapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        settingChildListBinding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return settingChildListBinding.root
    }

    override fun onItemClick(
        adapter: com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Every row, including position 0, triggers a request. The item is taken from the
        // fragment's own adapter, not the adapter parameter.
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        // menuInfo!! holds whenever rows exist, because initView creates the adapter only when
        // menuInfo is set.
        presenter.setOption(menuInfo!!, this.adapter!!.getItem(position) as DeviceMenuOptionInfo)
    }

    override fun initView(state: Bundle?) {
        menuInfo?.let {
            settingChildListBinding.toolbar.toolbarTitle?.text = it.itemName

            adapter = DeviceSettingChildListAdapter()
                .apply {
                    setOnItemClickListener(this@DeviceSettingCResolutionFrag)
                }

            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.setting_divider
                )!!
            )

            settingChildListBinding.recyclerSettingList.run {
                adapter = this@DeviceSettingCResolutionFrag.adapter
                setHasFixedSize(true)
                addItemDecoration(dividerItemDecoration)
            }

            // Loading starts here, right after the adapter is attached, rather than on lazy init.
            // parentCmd!! throws if that argument was missing.
            presenter.loadResolutionOptions(it.cmd, it.itemKey, parentCmd!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            menuInfo = it.getParcelable("menu_info")
            // A missing parent_cmd leaves parentCmd null, which later fails the !! in initView.
            parentCmd = it.getString(PARENT_CMD)
        }
    }
}
