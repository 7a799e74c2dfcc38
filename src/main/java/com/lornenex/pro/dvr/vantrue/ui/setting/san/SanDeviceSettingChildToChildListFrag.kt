/*
 * Shows one level of a device's nested settings menu as a list and passes changes made on deeper
 * pages back up to the caller. The menu bean comes from the fragment arguments in onCreate and
 * fills the adapter in initView. Tapping a row opens a child list page for a result. A JSON menu
 * list posted on EventBus starts a background coroutine: it waits on visibleChannel until
 * onSupportVisible signals, swaps in the matching entry, then waits on menuChannel for an item
 * from onFragmentResult before updating the row and setting its own result. Both channels are
 * shared fields, reset to null after use and cancelled in onDestroy.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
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
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingChildToChildListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDeviceSettingPresenter
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDeviceSettingView

class SanDeviceSettingChildToChildListFrag : BaseSanDeviceSettingFrag<SanDeviceSettingView, SanDeviceSettingPresenter>(),
    OnItemClickListener {
    companion object {
        const val TAG = "DeviceSettingChildToChi"

        /**
         * The bean goes under "menu_info", the key onCreate reads back, so it is in place before
         * initView builds the list.
         */
        fun newInstance(menuInfo: SanMenuInfoBean) =
            SanDeviceSettingChildToChildListFrag().apply {
                arguments = Bundle().apply {
                    putParcelable("menu_info", menuInfo)
                }
            }
    }

    private lateinit var childListBinding: FragDeviceSettingChildChildListBinding
    private var menuInfo: SanMenuInfoBean? = null
    private var adapter: SanDeviceSettingChildToChildListAdapter? = null
    override fun isMenuEnabled() = false

    // Signalled when the page becomes visible, so a pending list refresh can continue
    private var visibleChannel: Channel<Boolean>? = null
    // Carries the item returned from the child menu page
    private var menuChannel: Channel<SanMenuInfoBean>? = null

    override fun initView(bundle: Bundle?) {
        // With no bean in the arguments, no adapter is created, and every later adapter?. call
        // does nothing.
        menuInfo?.let {
            childListBinding.toolbar.run {
                toolbarTitle?.text = it.itemName
            }
            adapter = SanDeviceSettingChildToChildListAdapter(presenter.getDeviceModel())
            adapter?.setOnItemClickListener(this)
            childListBinding.recyclerList.adapter = adapter
            adapter?.setData(it.secondList)
        }
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val d = ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)
        divider.setDrawable(d!!)
        childListBinding.recyclerList.addItemDecoration(divider)
        // Registration here pairs with the unregister in onDestroy, so events posted before
        // initView are not received.
        EventBus.getDefault().run {
            register(this@SanDeviceSettingChildToChildListFrag)
        }
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter!!.getItem(position) as SanMenuInfoBean
        // Request code 1 is the case onFragmentResult handles, and this page's bean travels along
        // as the child's parent menu.
        startForResult(SanDeviceSettingChildListFrag.newInstance(item, menuInfoParent = menuInfo), 1)
    }

    override fun getMenuTitle() = menuInfo?.cmd

    override fun createPresenter() = SanDeviceSettingPresenter(requireContext())

    /**
     * An update without menuListBean closes the page; any other update replaces the rows with the
     * new secondList.
     */
    override fun onMenuInfoUpdated(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        when {
            menuInfo.menuListBean == null -> {
                _mActivity.onBackPressedSupport()
            }

            else -> {
                adapter?.setData(menuInfo.secondList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo =
            arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        childListBinding = FragDeviceSettingChildChildListBinding.inflate(
            inflater,
            container,
            false
        )
        return childListBinding.root
    }

    /**
     * Parsing and waiting run in a new IO scope that is not tied to the fragment's lifecycle, so
     * the main thread only hands the JSON over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataList(json: String) {
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            if (visibleChannel == null)
                // onSupportVisible sends only while this field is non-null, so a visibility change
                // before this point is not recorded and the receive below waits for the next one.
                visibleChannel = Channel()
            val menuInfos: List<SanMenuInfoBean> =
                Gson().fromJson(
                    json,
                    object : TypeToken<List<SanMenuInfoBean>>() {}.type
                )
            try {
                // Suspends until onSupportVisible sends true; if onDestroy cancels the channel,
                // receive throws and the catch below ends this step.
                visibleChannel?.receive()
                val temp = SanMenuInfoBean()
                temp.cmd = menuInfo!!.cmd
                // The lookup uses a bean carrying only cmd, so it finds an entry only when
                // SanMenuInfoBean's equality accepts that as a match.
                val index = menuInfos.indexOf(temp)
                if (index >= 0) {
                    val info = menuInfos[index]
                    withContext(Dispatchers.Main) {
                        this@SanDeviceSettingChildToChildListFrag.menuInfo = info
                        adapter?.setData(info.secondList)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (visibleChannel?.isEmpty == false) {
                    visibleChannel?.close()
                }
            } catch (e: Exception) {
            } finally {
                // Resetting to null stops onSupportVisible from sending, and the next event
                // creates a fresh channel.
                visibleChannel = null
            }
            if (menuChannel == null)
                // While this field is non-null, onFragmentResult passes returned items through it
                // instead of updating the adapter directly.
                menuChannel = Channel()
            try {
                val menu = menuChannel?.receive()
                // A null or unnamed item is ignored, but the finally block below still closes and
                // clears the channel.
                if (menu != null && menu.itemName != null) {
                    withContext(Dispatchers.Main) {
                        adapter?.updateItem(menu)
                        // secondList is rebuilt from the adapter, so the caller receives the whole
                        // updated list under the same key, with result code -1.
                        menuInfo?.secondList = adapter?.getData()
                        Bundle().run {
                            putParcelable("menu_info", menuInfo)
                            setFragmentResult(-1, this)
                        }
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
        menuInfo = null
        adapter = null
        EventBus.getDefault().run {
            unregister(this@SanDeviceSettingChildToChildListFrag)
        }
        // Cancelling makes any receive still suspended in an onDataList coroutine throw, which
        // that coroutine catches, so it exits instead of waiting forever.
        try {
            visibleChannel?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            visibleChannel = null
        }
        try {
            menuChannel?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            menuChannel = null
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == -1) {
                    val menu = data?.getParcelable<SanMenuInfoBean>("menu_info")
                    if (menu != null) {
                        // When an onDataList coroutine is waiting, the item is sent to it on IO;
                        // otherwise the row is updated here at once.
                        if (menuChannel != null) {
                            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                                menuChannel?.send(menu)
                            }
                        } else {
                            adapter?.updateItem(menu)
                        }
                    }
                    // For X4S models the returned item goes straight up as this page's result,
                    // even when it is null.
                    if (SanDeviceUtils.isX4S(presenter.getDeviceModel())) {
                        Bundle().run {
                            putParcelable("menu_info", menu)
                            setFragmentResult(-1, this)
                        }
                    }
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Only a pending onDataList coroutine is woken; when none is waiting, nothing is sent.
        if (visibleChannel != null) {
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                visibleChannel?.send(true)
            }
        }
    }
}
