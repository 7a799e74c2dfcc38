/*
 * Runs a full-screen region picker dialog with one page of regions per tab. newInstance packs the
 * dict list and the translation map into arguments, and onCreate reads them back. onViewCreated
 * builds the pager adapter and asks the presenter to load the tabs. showTabs receives the list,
 * fills the adapter and links tab titles to the pager. The chosen region is set from outside
 * through setSelectedItem. The confirm button passes it to the listener given in setListener and
 * then closes the dialog.
 */
package com.lornenex.pro.dvr.vantrue.ui.store

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.bean.DictInfoBean
import com.lornenex.pro.dvr.vantrue.bean.RegionInfoItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.DialogRegionSelectorBinding
import com.lordenor.lib.mvp.MvpDialogFragment
import java.io.Serializable
import com.gyf.immersionbar.ImmersionBar
import com.lornenex.pro.dvr.vantrue.mvp.store.RegionTabPresenter
import com.lornenex.pro.dvr.vantrue.mvp.store.RegionTabView

class RegionTabSelectorDialog : MvpDialogFragment<RegionTabView, RegionTabPresenter>(), RegionTabView{

    /**
     * Filled from arguments in onCreate; onViewCreated requires it to be non-null.
     */
    private var dictList: ArrayList<DictInfoBean.Array01Bean.DictBean>? = null
    private var nightMode = Configuration.UI_MODE_NIGHT_NO
    lateinit var mDialogRegionBinding: DialogRegionSelectorBinding
    private var translateTab: MutableMap<String, String>? = null
    private var tabAdapter: RegionTabListAdapter? = null
    private var selectedItem: RegionInfoItemInfo? = null
    private var listener: OnRegionSelectedListener? = null

    companion object{
        const val KEY_DICT_LIST = "dict_list"
        const val KEY_TRANSLATE_TAB = "translate_tab"
        fun newInstance(
            dictList: ArrayList<DictInfoBean.Array01Bean.DictBean>,
            translateTab: Map<String, String>
        ): RegionTabSelectorDialog{
            return RegionTabSelectorDialog().apply{
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_DICT_LIST,dictList)
                    // The map must really be Serializable, or this cast throws.
                    putSerializable(KEY_TRANSLATE_TAB,translateTab as Serializable)
                }
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dictList = arguments?.getParcelableArrayList(KEY_DICT_LIST)
        // Expects the arguments from newInstance. If they are missing, the null result fails the
        // cast to a non-null map.
        translateTab = arguments?.getSerializable(KEY_TRANSLATE_TAB) as MutableMap<String, String>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDialogRegionBinding = DialogRegionSelectorBinding.inflate(inflater, container,false)
        return mDialogRegionBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Closes the dialog whenever it is paused while attached, for example when the app goes to
        // the background.
        if(isAdded){
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside touches do not close the dialog. Only the buttons and onPause do.
        isCancelable = false
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        window?.setDimAmount(0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateStatusBarMode()
        tabAdapter = RegionTabListAdapter(this,translateTab!!)
        mDialogRegionBinding.viewPagerArea.adapter = tabAdapter
        // The presenter gets the same list and map that the adapter was built with.
        presenter.loadTabs(dictList!!,translateTab!!)
        mDialogRegionBinding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        mDialogRegionBinding.btnOk.setOnClickListener {
            onConfirmClick(it)
        }
        // Turns off swiping, so pages change only through the tab layout.
        mDialogRegionBinding.viewPagerArea.isUserInputEnabled = false
    }

    private fun onConfirmClick(view: View) {
        // Does nothing until setSelectedItem has been called, so the dialog stays open.
        selectedItem?.also { item ->
            listener?.onSelectRegion(item)
            dismiss()
        }
    }

    override fun showTabs(list: ArrayList<DictInfoBean.Array01Bean.DictBean>) {
        tabAdapter?.setTabs(list)
        // The mediator's autoRefresh is true and smoothScroll is false. Tab titles follow adapter
        // changes, and a tab click jumps straight to its page. A new mediator is attached on every
        // call.
        TabLayoutMediator(mDialogRegionBinding.tabLayoutArea,mDialogRegionBinding.viewPagerArea,true,false){
            tab, i ->
            configureTab(list,tab,i)
        }.attach()
    }

    private fun configureTab(list: ArrayList<DictInfoBean.Array01Bean.DictBean>,tab:TabLayout.Tab,position:Int){
        tab.text = list[position].content
    }

    fun setStatusBarDark(dark: Boolean) {
        // Applies only to the view with id status_bar inside this dialog.
        ImmersionBar.with(this).statusBarView(R.id.status_bar)
            .statusBarDarkFont(dark)
            .init()
    }

    override fun hideLoading(type: Int, isHiddenChild: Boolean) {
    }

    override fun showLoading(type: Int, isShowChild: Boolean, delayMills: Int) {
    }

    override fun showError(code: Int, msg: String?, throwable: Throwable?) {
        // Errors are only logged; the dialog shows nothing to the user.
        if(throwable != null){
            throwable.printStackTrace()
        }
    }

    override fun createPresenter(): RegionTabPresenter {
        return RegionTabPresenter(requireContext())
    }

    // Dark status bar content only when the night mode is explicitly off
    fun updateStatusBarMode() {
        // Keeps only the night bits of uiMode. For example, NIGHT_YES gives isDay false, so the
        // status bar uses a light font.
        nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDay = nightMode == Configuration.UI_MODE_NIGHT_NO
        setStatusBarDark(isDay)
    }

    fun setListener(listener: OnRegionSelectedListener) {
        this.listener = listener
    }

    fun setSelectedItem(itemInfo: RegionInfoItemInfo) {
        this.selectedItem = itemInfo
    }

    interface OnRegionSelectedListener {
        fun onSelectRegion(itemInfo: RegionInfoItemInfo)
    }
}
