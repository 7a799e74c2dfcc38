/*
 * Screen that lists switch rows for one menu item. initView sets up SwitchAdapter and asks the
 * presenter to load rows for the item, and the rows arrive through setData. Tapping a row sets the
 * loading texts and passes that row to presenter.setRotate. updateItem then sets the loading
 * dialog to success, hands the updated row to the adapter and returns the screen's menu item to
 * the previous screen with result -1. SwitchViewHolder draws each row and takes the switch state
 * from the item key.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.device.RotateListPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.RotateListView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

class DeviceSettingRotateListFrag :
    BaseDeviceSettingFrag<RotateListView, RotateListPresenter>(),
    RotateListView,
    OnItemClickListener {
    private var menuInfo: MenuInfoBean? = null
    private lateinit var fragBind: FragDeviceSettingChildListBinding
    /**
     * Created in initView only when menuInfo is present and cleared in onDestroy. The calls that
     * use it through ?. do nothing while it is null.
     */
    private var adapter: SwitchAdapter? = null
    override fun createPresenter(): RotateListPresenter {
        return RotateListPresenter(requireActivity())
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun updateItem(menuInfo: MenuInfoBean) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // The updated row goes to the adapter before the result is sent back.
        adapter?.refreshItem(menuInfo)

        val bundle = Bundle()
        // Sends this.menuInfo, the screen's own item, not the updated row received as the
        // parameter. The previous screen therefore gets the parent item under "menu_info".
        bundle.putParcelable("menu_info", this.menuInfo)
        setFragmentResult(-1, bundle)
    }

    override fun setData(dataList: List<MenuInfoBean>) {
        adapter?.setNewData(dataList)
    }

    override fun initView(bundle: Bundle?) {
        menuInfo?.let { menuInfo ->
            fragBind.toolbar.toolbarTitle?.text = menuInfo.getItemName()
            adapter = SwitchAdapter()
            adapter!!.setOnItemClickListener(this)
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!
            )
            fragBind.recyclerSettingList.let {
                it.setAdapter(adapter)
                // Tells RecyclerView that changes to the adapter's content do not change the
                // list's own size, so it can skip relayout of the list itself.
                it.setHasFixedSize(true)
                it.addItemDecoration(dividerItemDecoration)
            }
            // The whole menu item is passed to the presenter, not only its command.
            presenter.loadRotateList(menuInfo)
        }
    }

    override fun onItemClick(
        adapter: BaseRecyclerAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The loading texts are set first so the dialog has its success and failure messages ready
        // for the outcome of setRotate.
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        presenter.setRotate(this.adapter!!.getItem(position))
    }

    override fun isSettingEnabled(): Boolean {
        return false
    }

    override fun getMenuCmd(): String? {
        return menuInfo?.getCmd()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.menuInfo = this.arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        this.fragBind = FragDeviceSettingChildListBinding.inflate(layoutInflater, viewGroup, false)
        return this.fragBind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        this.menuInfo = null
        this.adapter = null
    }

    inner class SwitchAdapter : BaseRecyclerAdapter<MenuInfoBean, SwitchViewHolder>() {
        init {
            // Registers the row's root view id so that a tap on it reaches the listener set in
            // initView, which is onItemClick.
            addClickViewId(R.id.setting_item)
        }
        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            i: Int,
        ): SwitchViewHolder {
            val binding = ItemSettingChildSwitchBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            val holder = SwitchViewHolder(binding)
            // Click listeners are attached once, when the holder is created, not on each bind.
            bindViewClickListener(holder, i)
            return holder
        }

        override fun onBindViewHolder(
            switchViewHolder: SwitchViewHolder,
            i: Int,
        ) {
            // Each row is bound from the adapter's current data at position i.
            switchViewHolder.bind(getData()[i])
        }
    }

    inner class SwitchViewHolder(private val binding: ItemSettingChildSwitchBinding) : BaseViewHolder<MenuInfoBean>(binding.root) {
        override fun bind(menuInfo: MenuInfoBean) {
            // The switch shows as on only when the key is exactly "1". "0", any other text or null
            // shows it as off.
            binding.switchIcon.isSelected = menuInfo.getItemKey() == "1"
            binding.itemTitle.text = menuInfo.getItemName()
        }
    }

    companion object {
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingRotateListFrag {
            // Uses the same "menu_info" key that onCreate reads.
            return DeviceSettingRotateListFrag().apply {
                arguments = Bundle().apply {
                    putParcelable("menu_info", menuInfo)
                }
            }
        }
    }
}
