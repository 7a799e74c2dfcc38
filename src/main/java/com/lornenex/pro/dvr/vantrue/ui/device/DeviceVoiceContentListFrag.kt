/*
 * Shows a device menu's selectable options as a divided list under a toolbar titled with the
 * menu's name. The menu info travels as a parcelable under the "menu_info" key from newInstance to
 * onCreate, and initView then hands it to the presenter. The presenter's loadOptions answers
 * through showOptions, which fills the adapter. The command this screen reports comes from the
 * presenter, not from the menu info.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.base.BaseDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.ui.device.adapter.VoiceContentListAdapter
import com.solleza.vantrue.R
import kotlin.jvm.JvmStatic
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceVoiceContentPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.DeviceVoiceContentView

class DeviceVoiceContentListFrag :
    BaseDeviceSettingFrag<DeviceVoiceContentView, DeviceVoiceContentPresenter>(),
    DeviceVoiceContentView {

    /**
     * Lazy, so one adapter instance is used by initView and also receives the options delivered
     * later through showOptions.
     */
    private val adapter: VoiceContentListAdapter by lazy { VoiceContentListAdapter() }
    /**
     * Assigned only in onCreateView, and initView reads it, so initView must run after the view
     * has been inflated.
     */
    private lateinit var fragBind: FragDeviceSettingChildListBinding
    override fun getMenuCmd(): String? = presenter.getCmd()

    private var menuInfo: MenuInfoBean? = null
    override fun createPresenter() = DeviceVoiceContentPresenter(requireContext())

    override fun showOptions(option: List<DeviceMenuOptionInfo>) {
        adapter.setList(option)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without menu info nothing is set up: no title, no list, and no options are requested.
        val info = menuInfo ?: return
        fragBind.toolbar.toolbarTitle?.text = info.itemName
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        divider.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.setting_divider
            )!!
        )
        fragBind.recyclerSettingList.run {
            // The qualified label is needed because inside run the bare name would refer to the
            // RecyclerView's own adapter property.
            adapter = this@DeviceVoiceContentListFrag.adapter
            setHasFixedSize(true)
            addItemDecoration(divider)
        }
        presenter.loadOptions(info)
    }

    companion object {

        @JvmStatic
        fun newInstance(menuInfo: MenuInfoBean): DeviceVoiceContentListFrag {
            return DeviceVoiceContentListFrag().apply {
                arguments = Bundle()
                arguments?.putParcelable("menu_info", menuInfo)
            }
        }
    }

    override fun isSettingEnabled(): Boolean {
        return false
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
        fragBind = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return fragBind.root
    }
}
