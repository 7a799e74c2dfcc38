/*
 * Shows the date and time sub-settings as a list whose row layout comes from each item's itemType
 * through getItemViewType. Types 1 and 3 use the arrow-style ChildViewHolder, type 2 reuses
 * SanDeviceSettingChildSwitchViewHolder, and every other type gets ChildSelectedViewHolder with a
 * selection icon. The setting_item and fl_item_content ids are registered in init, but only
 * holders of type 2, type 3 and the fallback are passed to bindViewClickListener, while type 1
 * holders are created without it.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchSelectorBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.app.lib.device.module.addClickScale
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SanDeviceSettingDateTimeListAdapter :
    BaseRecyclerAdapter<SanMenuInfoBean, BaseViewHolder<SanMenuInfoBean>>() {
    init {
        addClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    /**
     * Selection row whose name goes through TextResolver and whose icon is selected only when
     * itemKey equals "1", so a null or other key shows it unselected.
     */
    inner class ChildSelectedViewHolder(private val child: ItemSettingChildSwitchSelectorBinding) :
        BaseViewHolder<SanMenuInfoBean>(child.root) {
        override fun bind(data: SanMenuInfoBean) {
            child.tvNameSmall.text = data.itemName?.let {
                TextResolver.resolve(it, child.tvNameSmall.context)
            }
            child.parkingModeIcon.isSelected = data.itemKey == "1"
        }
    }

    inner class ChildViewHolder(private val binding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            // The value text is hidden for every item and the arrow only for type 1, so for
            // example itemType 3 shows title and arrow while itemType 1 shows just the title.
            binding.tvItemValue.visibility = View.INVISIBLE
            binding.arrowRightIcon.visibility =
                if (data.itemType != 1) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            binding.itemTitle.isSelected = true
            binding.itemTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            binding.itemTitle.text = data.itemName
            // The click scale is added on each bind of a type-3 row rather than once per holder,
            // and a holder bound only as type 1 never gets it.
            if (data.itemType == 3) {
                binding.settingItem.addClickScale()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SanMenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        val vh: BaseViewHolder<SanMenuInfoBean> =
            when (viewType) {
                // Type 1 shares the ChildViewHolder layout with type 3 but skips the
                // bindViewClickListener call that type 3 makes.
                1 -> {
                    ChildViewHolder(
                        ItemSettingChildToChildContentBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                }
                2 -> {
                    val vh =
                        SanDeviceSettingChildSwitchViewHolder(
                            ItemSettingChildSwitchBinding.inflate(
                                inflater,
                                parent,
                                false
                            )
                        )
                    bindViewClickListener(vh, viewType)
                    vh
                }
                3 -> {
                    val vh =
                        ChildViewHolder(
                            ItemSettingChildToChildContentBinding.inflate(
                                inflater,
                                parent,
                                false
                            )
                        )
                    bindViewClickListener(vh, viewType)
                    vh
                }
                else -> {
                    val vh: BaseViewHolder<SanMenuInfoBean> =
                        ChildSelectedViewHolder(
                            ItemSettingChildSwitchSelectorBinding.inflate(
                                inflater,
                                parent,
                                false
                            )
                        )
                    bindViewClickListener(vh, viewType)
                    vh
                }
            }
        return vh
    }

    /**
     * The raw itemType is used as the view type, so onCreateViewHolder needs a branch for each
     * itemType in the list; any value other than 1, 2 or 3 falls to the selector layout.
     */
    override fun getItemViewType(position: Int): Int = (getData()[position].itemType)

    override fun onBindViewHolder(
        holder: BaseViewHolder<SanMenuInfoBean>,
        position: Int
    ) {
        holder.bind(getData()[position])
    }
}
