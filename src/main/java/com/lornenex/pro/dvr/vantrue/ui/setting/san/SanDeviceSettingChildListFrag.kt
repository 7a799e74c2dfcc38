/*
 * Shows the options of one device setting as a list and sends the tapped option to the presenter.
 * newInstance stores up to three menu beans in the arguments, and onCreate reads them back.
 * onViewCreated builds the adapter and marks the current key as selected. For cmd "10004" on N4 or
 * S2 models, it first sorts the options by id. The presenter answers through onOptionSelected or
 * onMenuInfoUpdated, which refresh the selection and return the edited menu bean as a fragment
 * result with code -1.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.SanDeviceSettingChildListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSettingChildPresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanSettingChildView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.app.lib.device.utils.SanDeviceUtils
import com.lordenor.lib.utils.ToastUtils

class SanDeviceSettingChildListFrag :
    BaseSanDeviceSettingFrag<SanSettingChildView, SanSettingChildPresenter>(),
    SanSettingChildView, OnItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(
            menuInfo: SanMenuInfoBean,
            conditionalInfo: SanMenuInfoBean? = null,
            menuInfoParent: SanMenuInfoBean? = null
        ): SanDeviceSettingChildListFrag {
            // The keys written here must match the ones read in onCreate; a null conditional or
            // parent bean is stored as null and read back as null.
            val args = Bundle()
            args.putParcelable("menu_info", menuInfo)
            args.putParcelable("conditional_info", conditionalInfo)
            args.putParcelable("menu_parent_info", menuInfoParent)
            val fragment = SanDeviceSettingChildListFrag()
            fragment.arguments = args
            return fragment
        }
    }

    override fun isMenuEnabled(): Boolean {
        return false
    }

    /**
     * Its itemKey is the index of the selected option; onOptionSelected rewrites itemKey and
     * itemVal in place before returning this bean as the result.
     */
    private var menuInfo: SanMenuInfoBean? = null
    /**
     * Read only on S2 models in onItemClick, where cmd "2380" with itemKey "1" counts as privacy
     * mode being on.
     */
    private var conditionalInfo: SanMenuInfoBean? = null
    /**
     * Used only to decide whether the id sort applies, when the parent's cmd is "10004".
     */
    private var menuParentInfo: SanMenuInfoBean? = null
    private var listAdapter: SanDeviceSettingChildListAdapter? = null
    /**
     * Assigned in onCreateView, so touching it earlier throws.
     */
    lateinit var settingChildListBinding: FragDeviceSettingChildListBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, the fields stay null, onViewCreated builds nothing and the
        // list stays empty.
        menuInfo = arguments?.getParcelable("menu_info")
        conditionalInfo = arguments?.getParcelable("conditional_info")
        menuParentInfo = arguments?.getParcelable("menu_parent_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        settingChildListBinding = FragDeviceSettingChildListBinding.inflate(inflater,container,false)
        return settingChildListBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
        listAdapter = null
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no menu bean, no adapter is created, so taps and presenter callbacks have no list
        // to update.
        menuInfo?.let { menuInfo ->
            with(settingChildListBinding) {
                toolbar.getToolbarTitle()?.text = menuInfo.itemName
                listAdapter = SanDeviceSettingChildListAdapter()
                listAdapter!!.setOnItemClickListener(this@SanDeviceSettingChildListFrag)
                // Selection is matched against the string itemKey; onOptionSelected later replaces
                // it with the chosen option's index.
                listAdapter?.selectedIndex = menuInfo.itemKey
                val itemDecoration =
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                val divider = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.setting_divider
                )!!
                itemDecoration.setDrawable(divider)
                recyclerSettingList.apply {
                    adapter = listAdapter
                    setHasFixedSize(true)
                    addItemDecoration(itemDecoration)
                }
                val model = presenter.getDeviceModel()
                // The sort runs when either this menu or its parent has cmd "10004", and only for
                // N4 or S2 models.
                if ("10004" == menuParentInfo?.cmd || "10004" == menuInfo.cmd) {
                    if (SanDeviceUtils.isN4(model) || SanDeviceUtils.isS2(
                            model
                        )
                    ) {
                        // order the options by their numeric id, falling back to text order
                        menuInfo.menuListBean?.option?.let {
                            // Sorts the bean's own option list in place before it reaches the
                            // adapter. For example, ids "2" and "10" give 2 - 10 = -8, so the
                            // comparator returns -1 and "2" comes first, whereas plain text order
                            // would put "10" first.
                            it.sortWith { firstItem, secondItem ->
                                if (null != firstItem.id) {
                                    if (secondItem == null) {
                                        return@sortWith 1
                                    } else if (secondItem.id == null) {
                                        return@sortWith -1
                                    }
                                    try {
                                        val result = firstItem.id!!.toFloat() - secondItem.id!!.toFloat()
                                        return@sortWith if (result == 0f) 0 else if (result > 0f) 1 else -1
                                    }catch (e:Exception){
                                        // If either id is not a number, toFloat throws and the two
                                        // ids are compared as strings instead.
                                        return@sortWith firstItem.id!!.compareTo(secondItem.id!!)
                                    }
                                }
                                // A null first id returns 0 against another null id and 1
                                // otherwise, so options with no id sort after those that have one.
                                if (secondItem?.id == null) 0 else 1
                            }
                        }

                    }

                }

                // The list is shown in its sorted order when the sort applied, and unsorted
                // otherwise.
                listAdapter?.setList( menuInfo.menuListBean?.option)
            }

        }
    }

    override fun createPresenter(): SanSettingChildPresenter {
        return SanSettingChildPresenter(requireContext())
    }

    /**
     * Returns the command code, not the item name shown in the toolbar.
     */
    override fun getMenuTitle(): String? {
        return menuInfo?.cmd
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }


    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // Sets the success and failure texts before the request; showSettingFailed or
        // onOptionSelected later sets the dialog state.
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        // Models other than S2 go through submitOption with no checks; S2 uses saveOption after
        // the privacy check below.
        if (!SanDeviceUtils.isS2(presenter.getDeviceModel())) {
            presenter.submitOption(menuInfo!!, listAdapter!!.getItem(position))
        } else {
            val option = listAdapter!!.getItem(position)
            // loop recording cannot be switched off while privacy mode is on
            if (menuInfo?.cmd == "2003" && option.index == "0") {
                // True only when the conditional bean is the privacy setting "2380" and its key is
                // "1".
                val isPrivate = conditionalInfo?.cmd == "2380" && conditionalInfo?.itemKey == "1"
                if(isPrivate){
                    ToastUtils.show(R.string.tip_off_privacy_mode_off_loop_recording)
                    return
                }

            }
            presenter.saveOption(menuInfo!!, listAdapter!!.getItem(position))
        }
    }

    override fun onOptionSelected(option: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // The adapter is redrawn in full because the old and new selected rows are not tracked
        // separately.
        listAdapter?.selectedIndex = option.index
        listAdapter?.notifyDataSetChanged()
        menuInfo?.itemKey = option.index
        // itemKey takes the option's index and itemVal its id, so the returned bean shows the new
        // choice.
        menuInfo?.itemVal = option.id
        val result = Bundle()
        result.putParcelable("menu_info", menuInfo)
        setFragmentResult(-1, result)
    }

    override fun onMenuInfoUpdated(menuInfo: SanMenuInfoBean) {
        // Replaces the whole bean, so later taps submit against the updated menu.
        this.menuInfo = menuInfo
        val result = Bundle()
        result.putParcelable("menu_info", this.menuInfo)
        setFragmentResult(-1, result)
        if (menuInfo.menuListBean == null) {
            // A bean with no option list leaves nothing to show, so the screen closes after
            // sending the result.
            _mActivity.onBackPressedSupport()
        } else {
            listAdapter?.selectedIndex = menuInfo.itemKey
            listAdapter?.setList(
                menuInfo.menuListBean.option
            )

        }

    }
}
