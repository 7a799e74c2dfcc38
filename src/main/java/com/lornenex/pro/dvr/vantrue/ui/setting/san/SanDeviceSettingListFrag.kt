/*
 * Shows a device's settings menu as a list and sends each row tap to a child screen, an in-place
 * toggle, a confirmation dialog or the presenter, chosen by the row's item type and command
 * string. Menu data arrives as a JSON string over EventBus. onDataList parses it and then parks on
 * refreshChannel until onSupportVisible sends a signal, so the first list is applied only once the
 * fragment is visible. The same coroutine then waits on menuChannel for one edited row. Child
 * screens report back through onFragmentResult, which either patches one row or reloads the whole
 * menu, and onDestroy unregisters from EventBus and cancels both channels.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.crash.DeviceStateException
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingListBinding
import com.lornenex.pro.dvr.vantrue.ui.dialog.AppAlertDialog
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDeviceSettingPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDeviceSettingView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lordenor.lib.utils.ToastUtils

class SanDeviceSettingListFrag :
    BaseSanDeviceSettingFrag<SanDeviceSettingView, SanDeviceSettingPresenter>(), SanDeviceSettingView, OnItemClickListener {
    private lateinit var settingListBinding: FragDeviceSettingListBinding
    /**
     * Nullable until initView builds it. onItemClick uses !! because clicks can only come from
     * this adapter once it is wired up.
     */
    private var adapter: SanDeviceSettingListAdapter? = null

    /**
     * Rendezvous channel (the default capacity of Channel()) that holds onDataList back until
     * onSupportVisible sends. onDataList creates it and nulls it after showing a list, so it is
     * null whenever no parsed list is waiting.
     */
    private var refreshChannel: Channel<Boolean>? = null

    /**
     * Rendezvous channel on which onDataList, after showing the list, waits for one edited row.
     * onFragmentResult sends into it only while it is non-null and otherwise refreshes the row
     * itself.
     */
    private var menuChannel: Channel<SanMenuInfoBean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        settingListBinding = FragDeviceSettingListBinding.inflate(inflater,container,false)
        return settingListBinding.root
    }

    override fun initView(bundle: Bundle?) {
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).also {
            // The !! makes a missing divider drawable crash here rather than silently draw no
            // dividers.
            it.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!)
        }
        adapter = SanDeviceSettingListAdapter(this).also {
            it.setItemClickListener(this)
        }
        settingListBinding.recyclerSettingList.also {
            it.adapter = adapter
            it.setHasFixedSize(true)
            it.addItemDecoration(itemDecoration)
        }
        // Registration comes after the adapter is built, so a list shown by onDataList finds an
        // adapter instead of being dropped by adapter?.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataList(json: String) {
        // A new scope per event, not tied to the fragment's lifecycle. The only thing that stops
        // it is onDestroy cancelling the channel the coroutine is suspended on.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            // An existing channel is reused so concurrent events share one gate. Nothing suspends
            // between here and the receive below, so the field is still non-null there.
            if (null == refreshChannel) {
                refreshChannel = Channel()
            }
            val type = object : TypeToken<List<SanMenuInfoBean>>() {}.type
            val list = Gson().fromJson<MutableList<SanMenuInfoBean>>(json, type)
            try {
                // Suspends until onSupportVisible sends; the Boolean itself is ignored. If
                // onDestroy cancels the channel meanwhile, receive throws a CancellationException,
                // which falls to the generic branch rather than the closed-channel one.
                refreshChannel?.receive()
                withContext(Dispatchers.Main) {
                    showMenuList(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A closed channel means another list already took the visible signal.
                if (e is ClosedReceiveChannelException) {
                    showMenuList(list)
                    return@launch
                }
            }
            try {
                // Closing, not just dropping, the channel is what wakes every other coroutine
                // still parked on it. Nulling it lets the next event start a fresh gate.
                refreshChannel?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                refreshChannel = null
            }
            // From here the coroutine outlives the shown list, waiting for a row edited in a child
            // screen.
            if (null == menuChannel) {
                menuChannel = Channel()
            }
            try {
                // Resolves when onFragmentResult sends an edited row. The channel is closed and
                // nulled after this single receive, so later results of that kind are refreshed
                // directly instead.
                val menuInfo = menuChannel?.receive()
                if (null != menuInfo) {
                    withContext(Dispatchers.Main) {
                        Log.e("DeviceSettingListFrag", "onDataList: data change")
                        adapter?.refreshItem(menuInfo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    menuChannel?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    menuChannel = null
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            // Cancelling rather than closing makes a suspended receive in onDataList throw
            // CancellationException, so it skips the closed-channel path that would still show a
            // list.
            refreshChannel?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            refreshChannel = null
        }
        try {
            menuChannel?.cancel()
        } catch (e: Exception) {
        } finally {
            menuChannel = null
        }
    }

    /**
     * Request code 1 comes from most child screens and 2 only from
     * SanDeviceSettingSettingParkingModeFrag. A resultCode of -1 equals Activity.RESULT_OK.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == -1) {
            val itemInfo: SanMenuInfoBean? = data?.getParcelable("menu_info")
            if (itemInfo != null) {
                // Rows with commands 2114 and 3008 are not patched in place; the whole menu is
                // reloaded from the presenter instead.
                if (itemInfo.cmd != "2114" && itemInfo.cmd != "3008") {
                    if (null != menuChannel) {
                        // send is a suspend call, so it runs in its own main-thread coroutine. On
                        // the rendezvous channel it resumes once the waiting onDataList coroutine
                        // takes the row.
                        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                            menuChannel?.send(itemInfo)
                        }
                    } else {
                        adapter?.refreshItem(itemInfo)
                    }
                } else {
                    setLoadingRes(-1, -1, -1)
                    presenter.loadData(true)
                }
            }
        } else if (requestCode == 2 && resultCode == -1) {
            // This screen's result always reloads the whole menu, whichever value changed.
            setLoadingRes(-1, -1, -1)
            presenter.loadData(true)
        } else if (requestCode == 1 && resultCode == -255) {
            // A -255 result on request 1 still carries the edited row. When gps_state is true, the
            // presenter is also asked to run command 3116 before the row is refreshed.
            val itemInfo = data?.getParcelable<SanMenuInfoBean>("menu_info")
            if (true == data?.getBoolean("gps_state")) {
                presenter.requestCmd("3116")
            }
            itemInfo?.let {
                adapter?.refreshItem(it)
            }
        }
    }

    override fun createPresenter(): SanDeviceSettingPresenter {
        return SanDeviceSettingPresenter(requireActivity())
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        presenter.loadData(true)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only SanMenuInfoBean rows, which is all that
        // showMenuList and refreshItem give it.
        val itemInfo = this.adapter!!.getItem(position) as SanMenuInfoBean
        // Type 1 opens a screen chosen by command, type 2 flips the value in place, and any other
        // type is handled here for a few commands or passed to the presenter.
        when (itemInfo.itemType) {
            1 -> {
                // A type-1 command with no case here falls through and the tap does nothing.
                when (itemInfo.cmd) {
                    "2002" -> {
                        // The S2 sets its resolution on its picture-in-picture rows, so 2002 opens no
                        // screen there.
                        if (SanDeviceUtils.isS2(presenter.getDeviceModel())) {
                            return
                        }
                        startForResult(SanDeviceSettingChildListFrag.newInstance(itemInfo), 1)
                    }
                    "2101" -> {
                        // Only this screen uses request code 2, so its result reloads the whole
                        // menu rather than one row.
                        startForResult(
                            SanDeviceSettingSettingParkingModeFrag.newInstance(itemInfo),
                            2
                        )
                    }
                    "2104" -> {
                        startForResult(
                            SunMuDeviceSettingPlateNumberFrag.newInstance(itemInfo),
                            1
                        )
                    }
                    "2106", "10003" -> {
                        startForResult(SanDeviceSettingRotateListFrag.newInstance(itemInfo), 1)
                    }
                    "2221" -> {
                        val intent = Intent()
                        // The action is resolved only within this app's own package, so only an
                        // activity declared in this app can answer it; no result comes back to
                        // refresh a row.
                        intent.action = "com.solleza.vantrue.cloud.CertificationAct"
                        intent.setPackage(requireContext().packageName)
                        startActivity(intent)
                    }
                    "2226" -> {
                        startForResult(SanDeviceSettingBatteryFrag.newInstance(itemInfo), 1)
                    }
                    "3004" -> {
                        // Opened with start, not startForResult, so returning from it refreshes
                        // nothing here, as with 3012 below.
                        start(SanSettingWiFiPasswordFrag())
                    }
                    "3108" -> {
                        if (!SanDeviceUtils.isS2(presenter.getDeviceModel())) {
                            startForResult(
                                X4SDeviceSettingVolumeFrag.newInstance(itemInfo),
                                1
                            )
                        } else {
                            startForResult(
                                SanDeviceSettingVolumeFrag.newInstance(itemInfo),
                                1
                            )
                        }
                    }
                    "10009" -> {
                        startForResult(SanDeviceSettingGPSInfoFrag.newInstance(itemInfo), 1)
                    }
                    "40001", "10001", "10002" -> {
                        startForResult(SanDeviceSettingChildToChildListFrag.newInstance(itemInfo), 1)
                    }
                    "3010" -> {
                        showConfirmDialog(R.string.all_data_deleted, "3010")
                    }
                    "3011" -> {
                        showConfirmDialog(R.string.restore_default_setting, "3011")
                    }
                    "3012" -> {
                        start(SanSetSystemInfoFrag())
                    }
                    "10004" -> {
                        // The model check is a case-insensitive substring match, so any model
                        // string containing e1 qualifies. With exactly one second-level entry, the
                        // single child list opens with the item as its own parent instead of the
                        // two-level list.
                        if (itemInfo.secondList.size == 1 && presenter.getDeviceModel().contains("E1", true)) {
                            startForResult(
                                SanDeviceSettingChildListFrag.newInstance(
                                    itemInfo,
                                    menuInfoParent = itemInfo
                                ), 1
                            )
                        } else {
                            startForResult(SanDeviceSettingChildToChildListFrag.newInstance(itemInfo), 1)
                        }
                    }
                    "10005", "10006", "10012", "10013" -> {
                        startForResult(SanDeviceSettingSecondSwitchFrag.newInstance(itemInfo), 1)
                    }
                    "10007" -> {
                        startForResult(SanDeviceSettingDateTimeFrag.create(itemInfo), 1)
                    }
                }
            }
            2 -> {
                // Loading texts are set before the switch so the dialog can report success or
                // failure for this toggle.
                setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
                presenter.switchItemValue(itemInfo)
            }
            else -> {
                // 10008, 10010 and 10011 open their own screens and return early. Every other row
                // of this type is handed to the presenter.
                when (itemInfo.cmd) {
                    "10008", "10010" -> {
                        startForResult(
                            SanDeviceSettingResolutionFrag.newInstance(itemInfo),
                            1
                        )
                        return
                    }
                    "10011" -> {
                        startForResult(
                            SanDeviceSettingWifiManagerFrag.create(itemInfo),
                            1
                        )
                        return
                    }
                }
                presenter.handleItemClick(itemInfo)
            }
        }
    }

    override fun openChildList(itemInfo: SanMenuInfoBean, bean: SanMenuInfoBean?) {
        // Uses request code 1, so the edited row returns through onFragmentResult like any other
        // child list.
        startForResult(SanDeviceSettingChildListFrag.newInstance(itemInfo, bean), 1)
    }

    override fun onMenuItemSelected(bean: SanMenuInfoBean) {
        // Only command 2380 with item key "0" asks first; every other selection is sent straight
        // away.
        if (bean.cmd == "2380" && bean.itemKey == "0") {
            showDeleteConfirm(bean)
        } else {
            presenter.sendCommand(bean)
        }
    }

    /**
     * Both buttons dismiss the dialog and send the command. They differ only in that confirm
     * passes true as the extra argument to sendCommand.
     */
    fun showDeleteConfirm(bean: SanMenuInfoBean) {
        val dialog = AppAlertDialog.newInstanceWithRes(R.string.all_data_deleted)
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {
                dialog.dismiss()
                presenter.sendCommand(bean)
            }
        })
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                dialog.dismiss()
                presenter.sendCommand(bean, true)
            }
        })
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }


    /**
     * Confirm acts only for 3010 (format, with format result texts) and 3011 (restore defaults,
     * with its own progress text). Any other cmd, such as one passed from handleSdState, leads to
     * no action, and cancel touches the loading texts only for 3010.
     */
    fun showConfirmDialog(msgId: Int, cmd: String) {
        val dialog = AppAlertDialog.newInstanceWithRes(msgId)
        dialog.setOnCancelListener(object : AppAlertDialog.CancelListener {
            override fun onAlertCancel() {
                if (cmd == "3010") {
                    setLoadingRes(-1, -1, -1)
                }
            }
        })
        dialog.setOnConfirmListener(object : AppAlertDialog.ConfirmListener {
            override fun onConfirm() {
                if (cmd == "3010") {
                    setLoadingRes(-1, R.string.format_success, R.string.format_failed)
                    presenter.formatSd()
                } else if (cmd == "3011") {
                    setLoadingRes(
                        R.string.restore_default_setting_dialog,
                        R.string.restore_default_success,
                        R.string.restore_default_failed
                    )
                    presenter.restoreDefault()
                }
            }
        })
        dialog.show(childFragmentManager, AppAlertDialog::class.java.name)
    }

    override fun showSettingLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun hideSettingLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
    }

    override fun showError(code: Int, msg: String?, error: Throwable?) {
        // Device-state errors never reach the base handler. Only command 2003 shows a toast, and
        // other commands of this type produce nothing.
        if (error is DeviceStateException) {
            if (error.cmd == "2003") {
                ToastUtils.showToast(R.string.tip_on_loop_recording_on_privacy_mode)
            }
        } else {
            super.showError(code, msg, error)
        }
    }

    override fun showMenuList(dataList: MutableList<SanMenuInfoBean>) {
        // Replaces the whole list. onDataList calls this only after the visibility signal or a
        // closed gate.
        adapter?.setNewData(dataList)
    }

    override fun updateMenuItem(itemInfo: SanMenuInfoBean) {
        adapter?.refreshItem(itemInfo)
    }

    override fun updateItem(item: SanMenuInfoBean) {
        // Unlike updateMenuItem, this also marks the loading dialog as succeeded before patching
        // the row.
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        adapter?.refreshItem(item)
    }


    override fun handleSdState(sdValue: String, cmd: String) {
        // Values "0" and "3024" only show a toast. Any other value leads to the confirmation
        // dialog for cmd.
        if (sdValue == "0") {
            //没装sd卡
            ToastUtils.showToast(R.string.sd_remove_hint)
        } else if (sdValue == "3024") {
            //sd卡异常
            ToastUtils.showToast(R.string.sd_card_abnormal)
        } else {
            showConfirmDialog(
                R.string.all_data_deleted,
                cmd
            )
        }
    }

    override fun getMenuTitle(): String? {
        return null
    }

    override fun isMenuEnabled(): Boolean {
        return true
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        //唤醒onDataList中等待刷新通道的协程
        if (null != refreshChannel) {
            CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                refreshChannel?.send(true)
            }
        }
    }

}
