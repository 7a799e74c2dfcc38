/*
 * Shows the date and time settings as a list and turns taps into presenter requests. onCreate
 * reads the SanMenuInfoBean from the "menu_info" argument, onCreateView inflates the layout,
 * initView builds the adapter, and onLazyInitView asks the presenter to load rows. updateList,
 * setGpsState and onSettingsSaved are the view callbacks that fill the list and report results.
 * Taps on the 2213 and 2214 rows send a change, while the 3005 row opens a time picker only when a
 * check on the 2213 row passes.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.device.DeviceSettingTimePickerPickerFrag
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.san.SanDeviceSettingDateTimeListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import listener.ItemClickListener
import mvp.SanDeviceSettingDateTimePresenter
import mvp.SanDeviceSettingDateTimeView
import util.ToastUtils

/** Date time Settings */
class SanDeviceSettingDateTimeFrag :
  BaseSanDeviceSettingFrag<SanDeviceSettingDateTimeView, SanDeviceSettingDateTimePresenter>(), SanDeviceSettingDateTimeView, ItemClickListener {

  /**
   * Assigned in onCreateView; initView reads it, so initView must run after onCreateView or the
   * lateinit access throws.
   */
  private lateinit var settingChildListBinding: FragDeviceSettingChildListBinding
  /**
   * Null if the fragment was built without create, in which case initView builds nothing and the
   * list updates in updateList and onSettingsSaved do nothing.
   */
  private var menuInfo: SanMenuInfoBean? = null
  private var adapter: SanDeviceSettingDateTimeListAdapter? = null

  override fun getCmd(): String? {
    return null
  }

  override fun isOverlayEnabled(): Boolean {
    return false
  }

  companion object {
    /**
     * Supplies the "menu_info" argument that onCreate reads back and onLazyInitView requires.
     */
    fun create(menuInfo: SanMenuInfoBean): SanDeviceSettingDateTimeFrag {
      val bundle = Bundle()
      bundle.putParcelable("menu_info", menuInfo)
      return SanDeviceSettingDateTimeFrag().apply { arguments = bundle }
    }
  }

  override fun initView(bundle: Bundle?) {
    menuInfo?.let {
      settingChildListBinding.c.toolbarTitle?.text = it.itemName
      adapter = SanDeviceSettingDateTimeListAdapter().apply {
        // Row taps come back to this fragment's onItemClick.
        setOnItemClickListener(this@SanDeviceSettingDateTimeFrag)
      }
      val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
      // 自定义divider
      val divider = ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)
      dividerItemDecoration.setDrawable(divider!!)
      settingChildListBinding.b.adapter = adapter
      settingChildListBinding.b.setHasFixedSize(true)
      settingChildListBinding.b.addItemDecoration(dividerItemDecoration)
    }
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    menuInfo = arguments?.getParcelable("menu_info")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    settingChildListBinding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
    return settingChildListBinding.root
  }

  override fun onLazyInitView(bundle: Bundle?) {
    super.onLazyInitView(bundle)
    // The !! throws when no menu_info argument was given; the rows themselves arrive later through
    // updateList.
    presenter.loadData(menuInfo!!)
  }

  override fun showLoading() {
    loadingDialog()?.setState(1)
  }

  override fun hideLoading() {
    loadingDialog()?.setState(0)
  }

  override fun updateList(dataList: MutableList<SanMenuInfoBean>) {
    adapter?.setData(dataList)
  }

  override fun createPresenter(): SanDeviceSettingDateTimePresenter {
    return SanDeviceSettingDateTimePresenter(requireContext())
  }

  override fun onSettingsSaved(dataList: List<SanMenuInfoBean>) {
    loadingDialog()?.setState(0)
    this.adapter?.setData(dataList)
    val bundle = Bundle()
    bundle.putParcelable("menu_info", menuInfo)
    bundle.putBoolean("gps_state", this.gpsState)
    // Returns the parent menu and gpsState under result code -255; gpsState stays false unless
    // setGpsState ran first.
    setFragmentResult(-255, bundle)
  }

    /**
     * Last flag passed to setGpsState; it is read only when a save is reported.
     */
    private var gpsState = false
  override fun setGpsState(state: Boolean) {
    gpsState = state
  }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
      // The !! throws if the adapter or its list is null, but taps only come from an adapter built
      // in initView.
      val itemInfo = this.adapter?.list?.get(position)!!
      when(itemInfo.cmd) {
        "2213" -> {
          // The success and failure message ids are handed to showResult before the request goes
          // out.
          showResult(-1, R.string.set_successfully, R.string.setting_failed)
          presenter.setDateFormat(itemInfo)
        }
        "2214" -> {
          showResult(-1, R.string.set_successfully, R.string.setting_failed)
          presenter.setTimeFormat(itemInfo)
        }
        "3005" -> {
          // Finds the 2213 row with indexOf on a bean that carries only that cmd, so the match
          // depends on how SanMenuInfoBean defines equality; a null adapter yields -1.
          val index = this.adapter?.list?.indexOf(SanMenuInfoBean().apply {
            cmd = "2213"
          })?:-1
          // Example: if the 2213 row has itemKey "1", tips_gps_close shows and nothing opens; if
          // it has "0", the picker opens; if there is no such row, the same tip shows.
          if (index >= 0) {
            if (this.adapter?.list?.get(index)!!.itemKey == "1") {
              ToastUtils.show(R.string.tips_gps_close)
              return
            }
          } else {
            ToastUtils.show(R.string.tips_gps_close)
            return
          }
          start(DeviceSettingTimePickerPickerFrag())
        }
      }
    }
}
