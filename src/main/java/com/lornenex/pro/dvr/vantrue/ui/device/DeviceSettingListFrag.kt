/*
 * Shows the device's top-level settings as a list and sends each tapped row to a child screen, a
 * confirm dialog or a presenter call, depending on the row's itemType and cmd. The presenter loads
 * the menu on first lazy init and pushes it back through setMenuList, and it reports row changes
 * through updateItem or refreshItem. Child screens opened with startForResult send their outcome
 * back to onFragmentResult, which either patches one row or reloads the whole list. The adapter is
 * created in initView, so presenter callbacks that arrive before that are silently dropped by the
 * null-safe calls.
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
import com.lornenex.pro.dvr.vantrue.base.BaseDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.crash.DeviceStateException
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingListBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.DeviceSettingListAdapter
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingListPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceSettingListView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lornenex.pro.dvr.vantrue.utils.TestUtils
import com.lornenex.pro.dvr.vantrue.utils.TextResolver
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lordenor.lib.utils.ToastUtils
import kotlin.random.Random

class DeviceSettingListFrag : BaseDeviceSettingFrag<DeviceSettingListView, DeviceSettingListPresenter>(), DeviceSettingListView, OnItemClickListener {
    /**
     * Assigned in onCreateView and read in initView, so initView must run after the view is
     * inflated or this lateinit throws.
     */
    private lateinit var settingListBinding: FragDeviceSettingListBinding
    /**
     * Nullable so presenter callbacks made before initView become no-ops instead of failing.
     */
    private var adapter: DeviceSettingListAdapter? =null
    /**
     * Not tied to the view lifecycle; only the cancel in onDestroy stops a pending auto-test
     * delay.
     */
    private val autoTestScope = CoroutineScope(Dispatchers.IO)

    override fun createPresenter(): DeviceSettingListPresenter {
        return DeviceSettingListPresenter(requireActivity())
    }

    // Auto test: when enabled for this page, leave it with RESULT_OK after a random delay
    private fun startAutoTest() {
        if (TestUtils.isTestMode()) {
            autoTestScope.launch(Dispatchers.IO) {
                // Proceeds only when the flag stored for this exact class is true; a missing entry
                // (null) or false ends the coroutine at once.
                if (TestUtils.states()[this@DeviceSettingListFrag.javaClass] != true) {
                    return@launch
                }
                // nextLong(6001) yields 0 to 6000, so the wait is 2000 to 8000 ms.
                delay(Random.nextLong(6001L) +2000L)
                // The activity result and back navigation are UI calls, so they are moved off the
                // IO dispatcher.
                withContext(Dispatchers.Main) {
                    _mActivity.setResult(Activity.RESULT_OK)
                    _mActivity.onBackPressedSupport()
                }
            }
        }
    }
    override fun setMenuList(dataList: MutableList<MenuInfoBean>) {
        adapter?.setData(dataList)
        // Runs on every list delivery, so each full reload can start another auto-test coroutine.
        startAutoTest()
    }
    override fun openChildItemList(itemInfo :MenuInfoBean, menuInfoBean: MenuInfoBean?) {
        // Request code 1 routes the child's result to the first and third branches of
        // onFragmentResult.
        startForResult(DeviceSettingChildListFrag.newInstance(itemInfo,menuInfoBean),1)
    }

    override fun updateItem(item: MenuInfoBean) {
        // A row update from the presenter also ends the loading dialog in its success state.
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        adapter?.updateItem(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R. drawable.setting_divider)
        itemDecoration.setDrawable(drawable!!)
        val adapter = DeviceSettingListAdapter(this)
        adapter.setItemClickListener(this)
        this.adapter = adapter
        settingListBinding.recyclerSettingList.run {
            setAdapter(adapter)
            // Fixed size lets the list skip re-measuring itself when rows change.
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragDeviceSettingListBinding.inflate(inflater, container, false).also { settingListBinding = it }.root

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // Relies on initView having set the adapter, because clicks come only from that adapter.
        val itemInfo = this.adapter!!.getItem(position) as MenuInfoBean
        // Type 1 rows only navigate or confirm, and an unlisted cmd does nothing; type 2 rows
        // apply through applySecondSetting; any other type applies directly unless its cmd has its
        // own screen.
        when (itemInfo.itemType) {
            1 -> {
                when (itemInfo.cmd) {
                    "3010" -> {
                        showConfirmDialog(R.string.all_data_deleted, itemInfo.cmd!!)
                    }

                    "3011" -> {
                        showConfirmDialog(R.string.restore_default_setting, itemInfo.cmd!!)
                    }

                    "3012" -> {
                        start(DeviceSettingSystemInfoFrag())
                    }

                    "2221" -> {
                        start(DeviceSettingCertificationFrag())
                    }
                    "3004" -> {
                        start(DeviceSettingWiFiPasswordFrag())
                    }
                    "40001",
                    "10001",
                    "10002"->{
                        startForResult(DeviceSettingChildToChildListFrag.newInstance(itemInfo), 1)
                    }
                    "10004"->{
                        presenter.handleSetting(itemInfo)
                    }
                    "10005",
                    "10006",
                    "10012",
                    "10013" -> {
                        startForResult(DeviceSettingSecondSwitchFrag.newInstance(itemInfo), 1)
                    }
                    "10007" -> {
                        startForResult(DeviceSettingDateTimeFrag.newInstance(itemInfo), 1)
                    }
                    "2106",
                    "10003"->{
                        startForResult(DeviceSettingRotateListFrag.newInstance(itemInfo), 1)
                    }

                    "10009"->{
                        startForResult(DeviceSettingGPSInfoFrag.newInstance(itemInfo), 1)
                    }

                    "2101"->{
                        // The only screen opened with request code 2, whose OK result always
                        // reloads the full list.
                        startForResult(DeviceSettingSettingParkingModeFrag.newInstance(itemInfo), 2)

                    }
                    "8206"->{
                        start(DeviceVoiceContentListFrag.newInstance(itemInfo))

                    }
                    "3108" -> {
                        startForResult(DeviceSettingVolumeFrag.newInstance(itemInfo), 1)
                    }
                    "2104" -> {
                        startForResult(DeviceSettingPlateNumberFrag.newInstance(itemInfo), 1)
                    }
                    "2226"->{
                        startForResult(DeviceSettingBatteryFrag.newInstance(itemInfo), 1)

                    }


                }
            }

            2 -> {
                // The loading texts are set before the presenter call that uses the loading
                // dialog.
                setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                presenter.applySecondSetting(itemInfo)
            }
            else -> {
                when(itemInfo.cmd){
                    "10008",
                    "10010" -> {
                        startForResult(DeviceSettingResolutionFrag.newInstance(itemInfo), 1)
                        // Returning skips the applySetting call below, so these rows only open
                        // their screen.
                        return
                    }
                    "10011"->{
                        startForResult(DeviceSettingWifiManagerFrag.newInstance(itemInfo), 1)
                        return
                    }
                }
                presenter.applySetting(itemInfo)
            }
        }
    }

    /**
     * For 3010 and 3011 the device action runs from the confirm listener; cancel only calls
     * setLoadingRes(-1, -1, -1) for 3010 and does nothing for 3011 or other commands.
     */
    private fun showConfirmDialog(resId: Int, cmdType: String) {
        val dialog = AppAlertDialog.newInstanceWithRes(resId)
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {
                if (cmdType == "3010") {
                    setLoadingRes(-1, -1, -1)
                }
            }
        })
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                if (cmdType == "3010") {
                    setLoadingRes(-1, R.string.format_success, R.string.format_failed)
                    presenter.formatSdCard()
                } else if (cmdType == "3011") {
                    setLoadingRes(R.string.restore_default_setting_dialog, R.string.restore_default_success, R.string.restore_default_failed)
                    presenter.restoreDefaults()
                }
            }
        })
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    /**
     * Both buttons dismiss and send the change; confirm passes true as the second argument.
     */
    private fun showAllDataDeletedDialog(item: MenuInfoBean) {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.all_data_deleted)
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {
                dialog.dismiss()
                presenter.changeSetting(item)
            }
        })
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                dialog.dismiss()
                presenter.changeSetting(item, true)
            }
        })
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun hideLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)

    }

    override fun showError(errorCode: Int, msg: String?, e: Throwable?) {
        // Every DeviceStateException is handled here and never reaches the base handler; only cmd
        // 2003 shows a toast, any other cmd is dropped without feedback.
        if (e is DeviceStateException) {
            if (e.cmd == "2003") {
                ToastUtils.showShort(R.string.tip_on_loop_recording_on_privacy_mode)
            }
        } else {
            super.showError(errorCode, msg, e)
        }
    }

    override fun onItemSelected(itemInfo: MenuInfoBean) {
        // Only cmd 2380 with key "0" needs confirmation; every other selection is sent at once.
        if (itemInfo.cmd == "2380" && itemInfo.itemKey == "0") {
            showAllDataDeletedDialog(itemInfo)
        } else {
            presenter.changeSetting(itemInfo)
        }

    }

    override fun showSdCardError(sdValue: String, cmd: String) {
        // Example: "0" and "3024" only toast; any other value opens the confirm dialog, and since
        // cmd is passed on, the format on confirm happens only when cmd is "3010".
        when (sdValue) {
            "0" -> {
                ToastUtils.showShort(R.string.sd_remove_hint)
            }

            "3024" -> {
                ToastUtils.showShort(R.string.sd_card_abnormal)
            }

            else -> {
                showConfirmDialog(R.string.all_data_deleted, cmd)
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Example: a request-1 OK result whose item has cmd "2114" reloads everything, while cmd
        // "3108" only replaces that one row; a result without "menu_info" changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val item = data?.getParcelable<MenuInfoBean>("menu_info")
            if (item != null) {
                if (item.cmd == "2114" ||item.cmd == "3008") {
                    setLoadingRes(-1, -1, -1)
                    presenter.loadSettings(true)
                } else {
                    adapter?.updateItem(item)
                }
            }
        }else if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            setLoadingRes(-1, -1, -1)
            presenter.loadSettings(true)
        } else if (requestCode == 1 && resultCode == -255){
            val item = data?.getParcelable<MenuInfoBean>("menu_info")
            val refreshAccelerator = data?.getBoolean("gps_state")
            if (refreshAccelerator == true){
                presenter.queryOption("3116")
            }
            if (item!=null)
            adapter?.updateItem(item)
        }
    }

    override fun refreshItem(itemInfo: MenuInfoBean) {
        adapter?.updateItem(itemInfo)
    }

    override fun isSettingEnabled(): Boolean {
        return true
    }

    /**
     * The list is requested once the fragment is first lazily initialised, reaching the adapter
     * through setMenuList.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        presenter.loadSettings(true,)
    }

    override fun getMenuCmd(): String? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here also cancels the auto-test coroutine's delay, so no result or back press
        // fires after the fragment is destroyed.
        TextResolver.clear()
        autoTestScope.cancel()
    }

    override fun openChildList(
        dataList: MutableList<MenuInfoBean>,
        itemInfo: MenuInfoBean,
    ) {
        // With exactly one entry that entry goes straight into DeviceSettingChildListFrag along
        // with the parent item; zero or several entries open DeviceSettingChildToChildListFrag
        // built from the parent item alone.
        if (dataList.size ==1){
            startForResult(DeviceSettingChildListFrag.newInstance(dataList[0], null, itemInfo), 1)
        }else{
            startForResult(DeviceSettingChildToChildListFrag.newInstance(itemInfo), 1)
        }

    }

}
