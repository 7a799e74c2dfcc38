/*
 * Shows a parking-mode settings list for one SanMenuInfoBean, which is passed in through the
 * fragment arguments and replaced whenever showMenuInfo is called. When the fragment first becomes
 * visible, onLazyInitView asks ParkingModePresenter to load that menu's entries, and setDataList
 * hands them to the list adapter. A tap goes to either selectItem or selectChildItem, depending on
 * which view in the row was clicked. The ParkingModeView callbacks then update the loading dialog,
 * and on success the current menu is posted back as a fragment result.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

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
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingParkingModeListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.ParkingModePresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.ParkingModeView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class SanDeviceSettingSettingParkingModeFrag :
    BaseSanDeviceSettingFrag<ParkingModeView, ParkingModePresenter>(),
    ParkingModeView,
    OnItemClickListener {

    companion object {
        /**
         * The menu is stored under "menu_info", the same key that onCreate reads back and that
         * finishWithResult uses for the result bundle.
         */
        fun newInstance(menuInfo: SanMenuInfoBean): SanDeviceSettingSettingParkingModeFrag {
            return SanDeviceSettingSettingParkingModeFrag().apply {
                val args = Bundle()
                args.putParcelable("menu_info", menuInfo)
                arguments = args
            }
        }
    }

    /**
     * This is null until onCreate reads the arguments, it can be replaced by showMenuInfo, and it
     * is cleared in onDestroy. onItemClick asserts it is non-null.
     */
    private var menuInfo: SanMenuInfoBean? = null
    /**
     * It is assigned in onCreateView, so initView and onLazyInitView must run after view creation
     * or this access throws.
     */
    private lateinit var binding: FragDeviceSettingParkingModeBinding
    private var adapter: SanDeviceSettingParkingModeListAdapter? = null

    override fun createPresenter(): ParkingModePresenter {
        return ParkingModePresenter(requireActivity())
    }

    override fun getMenuTitle(): String? {
        return menuInfo?.cmd
    }
    override fun isMenuEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stays null when there are no arguments or no "menu_info" entry. In that case
        // onLazyInitView loads nothing, and a tap would throw at menuInfo!!.
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragDeviceSettingParkingModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter starts without data, so rows appear only once setDataList is called.
        adapter = SanDeviceSettingParkingModeListAdapter().apply {
            setItemClickListener(this@SanDeviceSettingSettingParkingModeFrag)
        }
        binding.recyclerView.setAdapter(adapter)
        val divide = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be resolved.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!)
        }
        binding.recyclerView.addItemDecoration(divide)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Without a menu, the title is not set and no list is requested.
        menuInfo?.let { menu ->
            binding.toolbar.toolbarTitle?.text = menu.itemName
            getPresenter().loadMenuList(menu)
        }
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun setDataList(dataList: List<SanMenuInfoBean>) {
        adapter?.setData(dataList)
    }

    override fun finishWithResult() {
        // The result carries the current menuInfo, which may be the version set by showMenuInfo,
        // and is set before the dialog switches to success.
        setFragmentResult(Activity.RESULT_OK, Bundle().apply {
            putParcelable("menu_info", menuInfo)
        })
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
    }

    override fun showMenuInfo(menuInfo: SanMenuInfoBean) {
        // Later taps and the result bundle use this replacement menu.
        this.menuInfo = menuInfo
        getPresenter().loadMenuList(menuInfo)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        // A tap on the view with id setting_item goes to selectItem, and any other clicked view of
        // the row goes to selectChildItem. Both calls pass the same parent menu and the tapped
        // row's bean.
        if (view.id == R.id.setting_item) {
            getPresenter().selectItem(
                menuInfo!!,
                this.adapter!!
                    .getItem(position) as SanMenuInfoBean
            )
        } else {
            getPresenter().selectChildItem(
                menuInfo!!,
                this.adapter!!
                    .getItem(position) as SanMenuInfoBean
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once these are cleared, the adapter?. calls in setDataList become no-ops.
        menuInfo = null
        adapter = null
    }
}
