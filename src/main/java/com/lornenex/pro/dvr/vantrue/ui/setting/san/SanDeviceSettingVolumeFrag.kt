/*
 * Shows a volume picker for one SanMenuInfoBean. VolumePresenter loads the volume menu, and
 * showVolumeMenu fills the adapter with that menu's option list. The rows form a staircase, each
 * narrower than the one above, and every row width is derived from one shared itemWidth: the
 * RecyclerView's measured width minus edgePadding on both sides. Position 5 uses a separate mute
 * layout that still fits into the staircase. A tap sends the row's option and the menu to
 * setVolume, and onSaveSuccess or showSettingFailed then drives the loading dialog, with success
 * returning the updated menu as a fragment result.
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
import com.lornenex.app.lib.device.module.SanWiFiMenuInfo
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingVolumeMuteBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingVolumeNumberBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.VolumePresenter
import com.lornenex.pro.dvr.vantrue.mvp.setting.VolumeView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class SanDeviceSettingVolumeFrag : BaseSanDeviceSettingFrag<VolumeView, VolumePresenter>(),
    VolumeView, OnItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(menuInfo: SanMenuInfoBean): SanDeviceSettingVolumeFrag {
            return SanDeviceSettingVolumeFrag().apply {
                val args = Bundle()
                args.putParcelable("menu_info", menuInfo)
                arguments = args
            }
        }
    }

    private var menuInfo: SanMenuInfoBean? = null
    private lateinit var fragBinding: FragDeviceSettingChildListBinding
    private var adapter: VolumeListAdapter? = null
    /**
     * This and itemSpacing are read from dimen resources in initView and are used only to size the
     * rows.
     */
    private var edgePadding: Int = 0
    private var itemSpacing: Int = 0
    /**
     * This is the full row width, and 0 means not computed yet. It is set in showVolumeMenu or
     * lazily on the first NumberViewHolder bind, and reset in onDestroy.
     */
    private var itemWidth: Int = 0

    override fun createPresenter(): VolumePresenter {
        return VolumePresenter(requireActivity())
    }

    override fun getMenuTitle(): String? {
        return menuInfo?.cmd
    }

    override fun isMenuEnabled(): Boolean {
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
    ): View? {
        fragBinding = FragDeviceSettingChildListBinding.inflate(inflater, container, false)
        return fragBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getDimensionPixelOffset returns whole pixels, so all the width arithmetic stays in Int.
        edgePadding = resources.getDimensionPixelOffset(R.dimen.dp_12)
        itemSpacing = resources.getDimensionPixelOffset(R.dimen.dp_16)
        // When menuInfo is null, no adapter or title is set up, and onLazyInitView would then
        // throw at menuInfo!!.
        menuInfo?.let {
            fragBinding.toolbar.toolbarTitle?.text = it.itemName
            adapter = VolumeListAdapter().also { adapter ->
                adapter.setItemClickListener(this@SanDeviceSettingVolumeFrag)
            }
            val divide =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.setting_divider
                        )!!
                    )
                }
            fragBinding.recyclerSettingList.also { recyclerView ->
                recyclerView.adapter = adapter
                recyclerView.setHasFixedSize(true)
                recyclerView.addItemDecoration(divide)
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        getPresenter().loadVolumeMenu(menuInfo!!)
    }

    override fun showMenuInfo(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        getPresenter().loadVolumeMenu(menuInfo)
    }

    override fun showVolumeMenu(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        // The width is computed before setData, so the binds triggered by the new data see it. For
        // example, a measured width of 1000 px with edgePadding 12 gives 976.
        itemWidth = fragBinding.recyclerSettingList.measuredWidth - (edgePadding * 2)
        // The adapter's view types assume the mute option sits at index 5 of this option list.
        adapter?.setData(this.menuInfo!!.menuListBean.option)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
        // The cast matches the adapter's declared item type. The current menu is passed along so
        // the presenter can apply the chosen option to it.
        getPresenter().setVolume(
            this.adapter!!
                .getItem(position) as SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean,
            menuInfo!!
        )
    }

    override fun showSettingFailed() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun onSaveSuccess(menuInfo: SanMenuInfoBean) {
        // The dialog shows success first, then the returned menu is stored and posted under
        // "menu_info", so the caller receives the saved state.
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
        this.menuInfo = menuInfo
        setFragmentResult(Activity.RESULT_OK, Bundle().apply {
            putParcelable("menu_info", this@SanDeviceSettingVolumeFrag.menuInfo)
        })
    }

    /**
     * It is an inner class so that its holders can read the fragment's itemWidth, itemSpacing,
     * edgePadding and fragBinding.
     */
    inner class VolumeListAdapter :
        BaseRecyclerAdapter<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean, BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>>() {

        init {
            // Only clicks on fl_item_content reach onItemClick.
            addChildClickViewIds(R.id.fl_item_content)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean> {
            // viewType 1 comes only from getItemViewType at position 5, and every other position
            // gets the number layout.
            if (viewType == 1) {
                val holder = MuteViewHolder(
                    ItemSettingVolumeMuteBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
                // Both layouts go through bindViewClickListener, so either kind of row can report
                // taps.
                bindViewClickListener(holder, viewType)
                return holder
            }
            val holder = NumberViewHolder(
                ItemSettingVolumeNumberBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            bindViewClickListener(holder, viewType)
            return holder
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>,
            position: Int
        ) {
            holder.bind(getData()[position])
        }

        // The item at position 5 uses the mute layout
        override fun getItemViewType(position: Int): Int {
            // Lists with fewer than six options never show the mute layout.
            return if (position == 5) 1 else 0
        }
    }

    inner class NumberViewHolder constructor(val binding: ItemSettingVolumeNumberBinding) :
        BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>(binding.root) {
        override fun bind(data: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
            // itemWidth holds the full row width shared by all holders; each row derives its own
            // width from its position.
            if (itemWidth == 0) {
                itemWidth = fragBinding.recyclerSettingList.measuredWidth - edgePadding * 2
            }
            // Each following item is drawn narrower than the one before it
            if (bindingAdapterPosition > 0) {
                // Positions after 5 count one extra step so they sit below the mute row. With
                // itemWidth 1000 and itemSpacing 16: position 1 gives 968, position 4 gives 872,
                // position 5 (mute) gives 808, and position 6 uses 7 steps, giving 776.
                val steps = if (bindingAdapterPosition > 5) bindingAdapterPosition + 1 else bindingAdapterPosition
                // Position 0 is never assigned here, so it keeps the width from its layout.
                binding.flItemContent.layoutParams.width = itemWidth - itemSpacing * 2 * steps
            }
            // The selection state chooses the label: selected rows show the large text and others
            // the small one. INVISIBLE keeps the space of the hidden label.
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

    inner class MuteViewHolder constructor(val binding: ItemSettingVolumeMuteBinding) :
        BaseViewHolder<SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean>(binding.root) {

        override fun bind(data: SanWiFiMenuInfo.SanItemBean.SanMenuListBean.SanOptionBean) {
            // At position 5 this is (5-1) steps of 2*itemSpacing plus 4*itemSpacing, the same as 6
            // steps, which keeps the staircase even. Unlike NumberViewHolder, this holder does not
            // compute itemWidth when it is still 0.
            binding.itemContent.layoutParams.width =
                itemWidth - itemSpacing * 2 * (bindingAdapterPosition - 1) - itemSpacing * 4
            binding.itemContent.isSelected = data.isSelected
            // The state icon counts as selected only when this row is selected and its id is
            // "off", and in that case it is hidden; otherwise it stays visible.
            binding.volumeState.isSelected = data.isSelected && data.id == "off"
            binding.volumeState.visibility =
                if (binding.volumeState.isSelected) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        menuInfo = null
        adapter = null
        // Resetting to 0 makes the next bind recompute the width if the adapter is used again.
        itemWidth = 0
        edgePadding = 0
        itemSpacing = 0
    }
}
