/*
 * Shows a device setting's list of resolution entries, opens a child screen for a tapped entry and
 * returns the updated menu to the caller as a fragment result. The menu comes in as a parcelable
 * argument read in onCreate and is bound to the adapter in initView. It can later be replaced by
 * updateMenuInfo or by a JSON list delivered through EventBus. onDataList suspends first on
 * visibleChannel, which onSupportVisible feeds, and then on menuResultChannel, which
 * onFragmentResult feeds when the child returns. If no coroutine is waiting, onFragmentResult
 * applies the child's choice itself, and onDestroy unregisters from EventBus and cancels both
 * channels.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingResolutionListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDeviceSettingResolutionPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDeviceSettingResolutionView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class SanDeviceSettingResolutionFrag :
    BaseSanDeviceSettingFrag<SanDeviceSettingResolutionView, SanDeviceSettingResolutionPresenter>(),
    SanDeviceSettingResolutionView,
    OnItemClickListener {

    companion object {
        /**
         * The menu is stored under "menu_info", the same key that onCreate reads back and that
         * results use when handing the menu to the caller.
         */
        fun newInstance(menuInfo: SanMenuInfoBean): SanDeviceSettingResolutionFrag {
            val args = Bundle()
            args.putParcelable("menu_info", menuInfo)
            val fragment = SanDeviceSettingResolutionFrag()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var childListBinding: FragDeviceSettingChildChildListBinding
    private var menuInfo: SanMenuInfoBean? = null
    private var visibleChannel: Channel<Boolean>? = null
    private var menuResultChannel: Channel<SanMenuInfoBean>? = null

    private var adapter: SanDeviceSettingResolutionListAdapter? = null

    override fun isMenuEnabled(): Boolean = false
    override fun initView(savedInstanceState: Bundle?) {
        // Relies on onCreate having read the argument. Without one the adapter is never created,
        // and every later adapter call does nothing through its safe call.
        menuInfo?.let {
            adapter = SanDeviceSettingResolutionListAdapter()
            // itemKey is a string, the same form that results write back with position.toString().
            adapter?.selectedPosition = it.itemKey
            adapter?.setOnItemClickListener(this)
            childListBinding.recyclerList.adapter = adapter
            childListBinding.toolbar.toolbarTitle?.setText(it.itemName)
            adapter?.setData(it.secondList)
        }

        val divider =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        divider.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.setting_divider
            )!!
        )
        childListBinding.recyclerList.addItemDecoration(divider)
        EventBus.getDefault().register(this)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        (this.adapter?.getItem(position) as SanMenuInfoBean?)?.let {
            startForResult(SanDeviceSettingCResolutionFrag.newInstance(it), 1)
        }
    }

    override fun getMenuTitle(): String? {
        // cmd is also the key used to find this menu again in a JSON list in onDataList.
        return menuInfo?.cmd
    }


    override fun createPresenter(): SanDeviceSettingResolutionPresenter {
        return SanDeviceSettingResolutionPresenter(requireContext())
    }

    override fun updateMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        // With no menuListBean the screen closes instead of showing a stale list.
        if (menuInfo.menuListBean !== null) {
            adapter?.selectedPosition = menuInfo.itemKey
            adapter?.setData(menuInfo.secondList)
            adapter?.notifyDataSetChanged()
        } else {
            _mActivity.onBackPressedSupport()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        childListBinding = FragDeviceSettingChildChildListBinding.inflate(inflater,container,false)
        return childListBinding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataList(json: String) {
        // EventBus delivers on the main thread; the work runs in a main-thread coroutine because it
        // suspends on channels until the screen is visible and a child result arrives.
        CoroutineScope(Dispatchers.Main).launch {
            // The channel is created only while a refresh is pending, so onSupportVisible signals
            // only when someone will receive.
            if (visibleChannel == null) {
                visibleChannel = Channel()
            }
            val gson = Gson()
            val sic = object : TypeToken<List<SanMenuInfoBean>>() {}
            val mHList = withContext(Dispatchers.IO) { gson.fromJson<List<SanMenuInfoBean>>(json, sic.type) }
            try {
                // Wait until the fragment becomes visible again before applying the new list
                visibleChannel?.receive()
                // indexOf uses the bean's equals, so a match depends on how it compares this
                // probe, which holds only cmd.
                val menu = SanMenuInfoBean()
                menu.cmd = menuInfo!!.cmd
                val indexOf = mHList.indexOf(menu)
                // If no entry carries this cmd, the current menu and list stay as they are.
                if (indexOf >= 0) {
                    val info = mHList[indexOf]
                    withContext(Dispatchers.Main) {
                        menuInfo = info
                        adapter?.selectedPosition = info.itemKey
                        adapter?.setData(info.secondList)
                        adapter?.notifyDataSetChanged()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // The channel is reset to null on every path, so the next event starts with a
                // fresh one.
                if (visibleChannel?.isEmpty == false) {
                    visibleChannel?.close()
                }
            } catch (e: Exception) {
            } finally {
                visibleChannel = null
            }

            // A screen destroyed while waiting skips the result step entirely.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@launch
            if (menuResultChannel == null) {
                menuResultChannel = Channel()
            }

            // Wait for the item chosen in the child screen, then pass the updated menu back
            try {
                // Suspends until onFragmentResult sends the child's choice. For example, a child
                // result with position 2 sets selectedPosition and itemKey to "2".
                val menuInfo = menuResultChannel?.receive()
                menuInfo?.let {
                    withContext(Dispatchers.Main) {
                        adapter?.selectedPosition = it.position.toString()
                        this@SanDeviceSettingResolutionFrag.menuInfo?.itemKey = it.position.toString()
                        this@SanDeviceSettingResolutionFrag.menuInfo?.itemVal = it.itemVal
                        adapter?.updateItem(it)
                        adapter?.notifyDataSetChanged()
                        val result = Bundle()
                        // secondList takes the adapter's data, so the returned menu carries the
                        // item updated by updateItem.
                        this@SanDeviceSettingResolutionFrag.menuInfo?.secondList =
                            adapter?.getData()
                        result.putParcelable("menu_info", this@SanDeviceSettingResolutionFrag.menuInfo)
                        setFragmentResult(Activity.RESULT_OK, result)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // Clearing the channel makes later child results take the direct branch in
                    // onFragmentResult.
                    menuResultChannel?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    menuResultChannel = null
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping these references makes any late callback's safe calls do nothing.
        menuInfo = null
        adapter = null
        EventBus.getDefault().unregister(this)
        try {
            // Cancelling makes a receive suspended in onDataList throw, and onDataList's own catch
            // blocks handle it.
            visibleChannel?.cancel()
        } catch (e: Exception) {
        } finally {
            visibleChannel = null
        }
        try {
            menuResultChannel?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            menuResultChannel = null
        }

    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Request code 1 is the child screen opened by onItemClick, and other codes are ignored.
        when (requestCode){
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val menuInfo = data?.getParcelable<SanMenuInfoBean>("menu_info")
                    menuInfo?.let { info->
                        if (menuResultChannel != null) {
                            CoroutineScope(Dispatchers.Main).launch { menuResultChannel?.send(info) }
                        }else{
                            this.menuInfo?.let {
                                adapter?.selectedPosition = info.position.toString()
                                adapter?.updateItem(info)
                                adapter?.notifyDataSetChanged()
                                // itemKey keeps the position as a string, matching the
                                // selectedPosition given to the adapter.
                                it.itemKey = info.position.toString()
                                it.itemVal = info.itemVal
                                it.secondList = adapter?.getData()
                                val result = Bundle()
                                result.putParcelable("menu_info", it)
                                setFragmentResult(Activity.RESULT_OK, result)
                            }
                        }
                    }
                }
            }
            else ->{

            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Channel() is a rendezvous channel, so this send suspends until onDataList's receive
        // takes it, and it is skipped when no refresh is pending.
        if (visibleChannel != null) {
            CoroutineScope(Dispatchers.Main).launch { visibleChannel?.send(true) }
        }
    }

}
