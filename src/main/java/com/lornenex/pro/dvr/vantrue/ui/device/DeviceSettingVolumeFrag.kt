/*
 * Shows the options of one volume menu item as a list of rows whose widths shrink step by step,
 * and hands the chosen option back to the caller. newInstance stores the MenuInfoBean in the
 * arguments, onCreate reads it back, and initView sets the title and attaches the adapter.
 * onLazyInitView asks the presenter for the options, which arrive in showMenuOptions, where the
 * base row width is measured. A click sends the option to presenter.setMenuOption, and the
 * MenuOptionView callback onOptionSelected stores the option index in itemKey and returns the bean
 * through setFragmentResult.
 */
package com.lornenex.pro.dvr.vantrue.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.base.BaseDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.MenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingVolumeMuteBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingVolumeNumberBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.device.MenuOptionPresenter
import com.lornenex.pro.dvr.vantrue.mvp.device.MenuOptionView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

/**
 * 设备音量设置界面
 */
class DeviceSettingVolumeFrag :
    BaseDeviceSettingFrag<MenuOptionView, MenuOptionPresenter>(),
    MenuOptionView,
    OnItemClickListener {

    companion object {
        /**
         * The "menu_info" key must match the one read in onCreate and the one written in
         * onOptionSelected, or the bean is lost.
         */
        fun newInstance(menuInfo: MenuInfoBean): DeviceSettingVolumeFrag = DeviceSettingVolumeFrag().apply {
            arguments = Bundle().apply {
                putParcelable("menu_info", menuInfo)
            }
        }
    }

    private var menuInfo: MenuInfoBean? = null

    private lateinit var fragBinding: FragDeviceSettingChildListBinding

    private var adapter: MenuAdapter? = null
    /**
     * Width of the widest row: the list's measured width minus a small spacing on each side. Row
     * widths are derived from it by position.
     */
    private var itemWidth = 0

    private var smallSpacing = 0
    private var largeSpacing = 0

    override fun getMenuCmd(): String? {
        return menuInfo?.cmd
    }

    override fun isSettingEnabled(): Boolean {
        return false
    }

    override fun createPresenter(): MenuOptionPresenter = MenuOptionPresenter(requireActivity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the fragment was not built through newInstance, and the `!!` uses in
        // onLazyInitView and onItemClick then throw.
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragBinding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return fragBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        smallSpacing = resources.getDimensionPixelOffset(R.dimen.dp_12)
        largeSpacing = resources.getDimensionPixelOffset(R.dimen.dp_16)
        // Without a menuInfo, no adapter is created, so later adapter calls do nothing.
        menuInfo?.let {
            fragBinding.toolbar.toolbarTitle?.text = it.itemName
            adapter = MenuAdapter().apply {
                setOnItemClickListener(this@DeviceSettingVolumeFrag)
            }
            val divider = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!)
            }
            fragBinding.recyclerSettingList.run {
                adapter = this@DeviceSettingVolumeFrag.adapter
                setHasFixedSize(true)
                addItemDecoration(divider)
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Options are loaded only here, so the list stays empty until lazy init runs.
        presenter.loadMenuOptions(menuInfo!!)
    }

    override fun onOptionSelected(optionInfo: DeviceMenuOptionInfo) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        // The option's index, not its id, is written back as the item key before the bean is
        // returned with result code -1.
        menuInfo?.itemKey = optionInfo.index
        Bundle().run {
            putParcelable("menu_info", menuInfo)
            setFragmentResult(-1, this)
        }
    }

    override fun showMenuOptions(options: List<DeviceMenuOptionInfo>) {
        // Measured here because the list has been laid out by the time options arrive. For
        // example, a width of 1000 px with a small spacing of 30 px gives 940 px.
        itemWidth = fragBinding.recyclerSettingList.measuredWidth - smallSpacing * 2
        adapter?.setData(options)
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // The success and failure strings are handed to setLoadingRes before the request starts,
        // so they are set when the presenter reports back.
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        presenter.setMenuOption(
            this.adapter!!.getItem(position) as DeviceMenuOptionInfo,
            menuInfo!!,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
        adapter = null
        itemWidth = 0
        smallSpacing = 0
        largeSpacing = 0
    }

    private inner class MuteViewHolder(private val binding: ItemSettingVolumeMuteBinding) :
        BaseViewHolder<DeviceMenuOptionInfo>(binding.root) {

        /**
         * Rows are counted from 1 in (bindingAdapterPosition - 1). At position 5, the width works
         * out to itemWidth minus 12 large spacings.
         */
        override fun bind(data: DeviceMenuOptionInfo) {
            // The mute row is four large spacings narrower than the row before it, twice the step a
            // number row takes; the width follows from its position, not from earlier binds.
            binding.itemContent.layoutParams.width =
                itemWidth - largeSpacing * 2 * (bindingAdapterPosition - 1) - largeSpacing * 4
            binding.itemContent.isSelected = data.isSelected
            // The state icon counts as selected only when this option is the selected one and its
            // id is "0". In that case it is hidden instead of shown.
            binding.volumeState.isSelected = data.isSelected && data.id == "0"
            binding.volumeState.visibility =
                if (binding.volumeState.isSelected) View.INVISIBLE else View.VISIBLE
        }
    }

    private inner class NumberViewHolder(private val binding: ItemSettingVolumeNumberBinding) :
        BaseViewHolder<DeviceMenuOptionInfo>(binding.root) {

        override fun bind(data: DeviceMenuOptionInfo) {
            // If no measured width was stored yet, it is measured again here so rows do not
            // collapse to negative widths.
            if (itemWidth == 0) {
                itemWidth = fragBinding.recyclerSettingList.measuredWidth - smallSpacing * 2
            }
            // 第一项之后，每绑定一项宽度递减
            if (bindingAdapterPosition > 0) {
                // Rows after the mute row at position 5 skip one step, so they keep narrowing
                // below it. Position 6 gives 7 steps: with a large spacing of 40 px, 940 − 560 =
                // 380 px, which is 80 px under the mute row's 420 px.
                val steps = if (bindingAdapterPosition > 5) bindingAdapterPosition + 1 else bindingAdapterPosition
                binding.flItemContent.run {
                    layoutParams.width = itemWidth - largeSpacing * 2 * steps
                }
            }
            // The same id goes into both text views. Selection decides which one is visible, so
            // the large label marks the chosen level.
            binding.flItemContent.isSelected = data.isSelected
            binding.tvNameSmall.text = data.id
            binding.tvNameLarge.text = data.id
            if (binding.flItemContent.isSelected) {
                binding.tvNameLarge.visibility = View.VISIBLE
                binding.tvNameSmall.visibility = View.INVISIBLE
            } else {
                binding.tvNameSmall.visibility = View.VISIBLE
                binding.tvNameLarge.visibility = View.INVISIBLE
            }
        }
    }

    private inner class MenuAdapter : BaseRecyclerAdapter<DeviceMenuOptionInfo, BaseViewHolder<DeviceMenuOptionInfo>>() {

        init {
            // Only taps on fl_item_content are registered as child clicks. bindViewClickListener
            // attaches the handlers for each new holder.
            addChildClickViewIds(R.id.fl_item_content)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder<DeviceMenuOptionInfo> {
            // View type 1 comes from getItemViewType at position 5. Every other position gets a
            // NumberViewHolder.
            return if (viewType == 1) {
                MuteViewHolder(
                    ItemSettingVolumeMuteBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                ).also { bindViewClickListener(it, viewType) }
            } else {
                NumberViewHolder(
                    ItemSettingVolumeNumberBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                ).also { bindViewClickListener(it, viewType) }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<DeviceMenuOptionInfo>, position: Int) {
            // Binding reads the item by position from getData(), so the width formulas in the
            // holders depend on that same order.
            holder.bind(getData()[position])
        }

        // 第 6 项使用静音样式
        override fun getItemViewType(position: Int): Int {
            return if (position == 5) 1 else 0
        }
    }
}
