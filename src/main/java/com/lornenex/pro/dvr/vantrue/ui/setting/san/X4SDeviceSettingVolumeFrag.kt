/*
 * Shows a device's volume options as a vertical list whose rows narrow step by step, and sends the
 * chosen option to the presenter. The menu arrives as a parcelable "menu_info" argument, is read
 * in onCreate and drives the toolbar title and the adapter in initView. A load is started from
 * onLazyInitView, and the options reach the adapter through showOptions. A click goes through
 * selectOption, and finishWithResult hands the updated menu back under the same "menu_info" key
 * with RESULT_OK.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingVolumeMuteBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingVolumeNumberBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDeviceSettingVolumePresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SanDeviceSettingVolumeView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class X4SDeviceSettingVolumeFrag : BaseSanDeviceSettingFrag<SanDeviceSettingVolumeView, SanDeviceSettingVolumePresenter>(), SanDeviceSettingVolumeView, OnItemClickListener {
    private var menuInfo: SanMenuInfoBean? = null
    /**
     * Full row width in pixels: list width minus both edge spacings. Zero means not yet measured;
     * the number rows fill it in lazily.
     */
    private var itemWidth = 0
    private lateinit var fragBind: FragDeviceSettingChildListBinding
    private var adapter: OptionAdapter? = null
    private var edgeSpacing = 0;
    private var itemSpacing = 0;

    /**
     * Runs after onCreateView has set fragBind. When menuInfo is null, no adapter is built, and a
     * later onItemClick would throw on adapter!!.
     */
    override fun initView(savedInstanceState: Bundle?) {
        edgeSpacing = resources.getDimensionPixelOffset(R.dimen.dp_12)
        itemSpacing = resources.getDimensionPixelOffset(R.dimen.dp_16)
        menuInfo?.also {
            fragBind.toolbar.toolbarTitle?.text = it.itemName
            adapter = OptionAdapter().apply {
                setOnItemClickListener(this@X4SDeviceSettingVolumeFrag)
            }
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)!!)
            }
            fragBind.recyclerSettingList.run {
                adapter = this@X4SDeviceSettingVolumeFrag.adapter
                setHasFixedSize(true)
                addItemDecoration(divider)
            }
        }
    }

    override fun showOptions(menuInfo: SanMenuInfoBean) {
        // Measures here because the list has a measured width by the time options are shown, which
        // initView cannot rely on.
        itemWidth = fragBind.recyclerSettingList.measuredWidth - edgeSpacing * 2
        adapter?.setData(this.menuInfo!!.menuListBean.option)
    }

    /**
     * Supplies the menu's cmd field, not its itemName, as the title to the base class.
     */
    override fun getMenuTitle(): String? = this.menuInfo?.cmd

    override fun isMenuEnabled(): Boolean = false

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    /**
     * Stores the returned menu so later clicks and the fragment result use the updated state.
     */
    override fun finishWithResult(menuInfo: SanMenuInfoBean) {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        this@X4SDeviceSettingVolumeFrag.menuInfo = menuInfo
        val bundle = Bundle().apply {
            putParcelable("menu_info", this@X4SDeviceSettingVolumeFrag.menuInfo)
        }
        setFragmentResult(Activity.RESULT_OK, bundle)
    }

    override fun createPresenter(): SanDeviceSettingVolumePresenter {
        return SanDeviceSettingVolumePresenter(requireActivity())
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, pos: Int) {
        // The -1 is passed as the first loading resource, alongside the success and failure
        // messages that the loading dialog shows.
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        presenter.selectOption(this.adapter!!.getItem(pos), menuInfo!!)
    }

    /**
     * Replaces the menu and reloads at once, so the list can be refreshed without recreating the
     * fragment.
     */
    override fun setMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        presenter.loadOptions(menuInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragBind = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return fragBind.root
    }

    /**
     * Clears the cached widths, so a fresh measurement is taken if the fragment is created again.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.menuInfo = null
        adapter = null
        itemWidth = 0
        edgeSpacing = 0
        itemSpacing = 0
    }

    /**
     * Needs menuInfo from the arguments, so it throws if the fragment was not built through
     * newInstance.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        presenter.loadOptions(menuInfo!!)
    }

    inner class OptionAdapter : BaseRecyclerAdapter<SanOptionBean, BaseViewHolder<SanOptionBean>>() {
        init {
            // Registers the row container as the clickable view, so clicks anywhere on it reach
            // onItemClick through bindViewClickListener.
            addClickViewId(R.id.fl_item_content)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SanOptionBean> {
            if (viewType == 1) {
                val muteBinding = ItemSettingVolumeMuteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val muteHolder = MuteViewHolder(muteBinding)
                bindViewClickListener(muteHolder, viewType)
                return muteHolder
            }
            val binding = ItemSettingVolumeNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = NumberViewHolder(binding)
            bindViewClickListener(holder, viewType)
            return holder
        }

        override fun onBindViewHolder(holder: BaseViewHolder<SanOptionBean>, position: Int) {
            holder.bind(data[position])
        }

        /**
         * The mute layout is fixed to the sixth row. Every other position uses the number layout,
         * whatever the option data holds.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 5) 1 else 0
        }
    }

    inner class NumberViewHolder(val binding: ItemSettingVolumeNumberBinding) : BaseViewHolder<SanOptionBean>(binding.root) {
        override fun bind(data: SanOptionBean) {
            // Falls back to measuring here if showOptions has not set the width before the first
            // bind.
            if (itemWidth == 0) {
                itemWidth = fragBind.recyclerSettingList.measuredWidth - edgeSpacing * 2
            }
            //不等于第一个的时候 宽度都减少
            if (bindingAdapterPosition > 0) {
                // Row 0 keeps its layout width. Rows after the mute row skip one step, because the
                // mute row takes up two steps. With itemWidth 1000 and itemSpacing 20, row 3 gets
                // 1000 - 40 * 3 = 880, and row 6 gets steps 7, so 1000 - 280 = 720.
                val steps = if (bindingAdapterPosition > 5) bindingAdapterPosition + 1 else bindingAdapterPosition
                binding.flItemContent.layoutParams.width = itemWidth - itemSpacing * 2 * steps
            }
            binding.flItemContent.isSelected = data.isSelected
            binding.tvNameSmall.text = data.id
            binding.tvNameLarge.text = data.id
            // Both labels stay laid out, and only visibility swaps. INVISIBLE keeps the row height
            // the same whether or not the row is selected.
            if (binding.flItemContent.isSelected) {
                binding.tvNameLarge.visibility = View.VISIBLE
                binding.tvNameSmall.visibility = View.INVISIBLE
            } else {
                binding.tvNameSmall.visibility = View.VISIBLE
                binding.tvNameLarge.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Uses itemWidth as left by showOptions or an earlier number row. It never measures on its
     * own.
     */
    inner class MuteViewHolder(val binding: ItemSettingVolumeMuteBinding) : BaseViewHolder<SanOptionBean>(binding.root) {
        override fun bind(data: SanOptionBean) {
            // The mute row is four spacings narrower than the row before it; the width follows from
            // its position, not from earlier binds. After 848 that gives 784.
            binding.itemContent.layoutParams.width =
                itemWidth - itemSpacing * 2 * (bindingAdapterPosition - 1) - itemSpacing * 4
            binding.itemContent.isSelected = data.isSelected
            // The icon is marked selected only when this row is chosen and its index is "off". In
            // that case the icon is hidden, and in every other case it is shown.
            binding.volumeState.isSelected = data.isSelected && data.index == "off"
            binding.volumeState.visibility = if (binding.volumeState.isSelected) View.INVISIBLE else View.VISIBLE
        }
    }

    companion object {
        /**
         * Puts the menu under the key that onCreate reads and finishWithResult also uses.
         */
        fun newInstance(menuInfo: SanMenuInfoBean): X4SDeviceSettingVolumeFrag {
            val args = Bundle().apply {
                putParcelable("menu_info", menuInfo)
            }
            return X4SDeviceSettingVolumeFrag().apply {
                arguments = args
            }
        }
    }
}
