/*
 * Renders the GPS information list, choosing a row layout from each item's itemType: 3 gives a
 * title-only row, 4 a selector row, 2 a switch row, and any other value a chart row fed from
 * itemVal. Each bind hands the item at that position to the holder built for its type. The
 * setting_item and fl_item_content ids are registered in init, and only the selector and switch
 * holders are passed to bindViewClickListener.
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
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildToChildContentBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingGpsInfoBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSpeedUnitSelectorBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter

class SanDeviceSettingGPSInfoListAdapter : BaseRecyclerAdapter<SanMenuInfoBean, BaseViewHolder<SanMenuInfoBean>>() {
    init {
        addClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    inner class NormalViewHolder(private val binding: ItemSettingGpsInfoBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(
            data: SanMenuInfoBean
        ) {
            // For example, itemVal "12, 34,5" becomes "12,34,5" and then the list ["12","34","5"],
            // while an empty itemVal yields a one-element list holding an empty string. Any
            // exception thrown here is dropped without logging.
            try {
                // itemVal holds comma-separated values; spaces are stripped before splitting
                binding.chartView.setDataList(data.itemVal.replace(" ", "").split(",").toMutableList())
            } catch (e: Exception) {
            }
        }
    }

    inner class SanSelectorViewHolder(private val binding: ItemSettingSpeedUnitSelectorBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        /**
         * The selector is marked selected only when itemKey is exactly "1".
         */
        override fun bind(data: SanMenuInfoBean) {
            binding.nameSmall.text = data.itemName
            binding.parkingMode.isSelected = data.itemKey == "1"
        }
    }

    inner class SanContentViewHolder(private val binding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            // Value text and arrow are both hidden for every item, so a type-3 row shows only its
            // title and takes no clicks, since its holder is never passed to
            // bindViewClickListener.
            binding.tvItemValue.visibility = View.INVISIBLE
            binding.arrowRightIcon.visibility = View.INVISIBLE
            binding.itemTitle.isSelected = true
            binding.itemTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            binding.itemTitle.text = data.itemName
        }
    }

    inner class SanSwitchViewHolder(private val binding: ItemSettingChildSwitchBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        /**
         * Binds the same way as SanDeviceSettingChildSwitchViewHolder: marquee title, switch
         * selected only for itemKey "1", and exceptions printed rather than thrown.
         */
        override fun bind(data: SanMenuInfoBean) {
            try {
                binding.itemTitle.isSelected = true
                binding.itemTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                binding.itemTitle.text = data.itemName
                binding.switchIcon.isSelected = data.itemKey == "1"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SanMenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        val vh: BaseViewHolder<SanMenuInfoBean> =
            when (viewType) {
                3 -> {
                    SanContentViewHolder(
                        ItemSettingChildToChildContentBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                }
                4 -> {
                    val vh =
                        SanSelectorViewHolder(
                            ItemSettingSpeedUnitSelectorBinding.inflate(
                                inflater,
                                parent,
                                false
                            )
                        )
                    bindViewClickListener(vh, viewType)
                    vh
                }
                2 -> {
                    val vh =
                        SanSwitchViewHolder(
                            ItemSettingChildSwitchBinding.inflate(
                                inflater,
                                parent,
                                false
                            )
                        )
                    bindViewClickListener(vh, viewType)
                    vh
                }
                else -> {
                    // The fallback covers every itemType except 2, 3 and 4, including 1, and these
                    // chart rows are created without a bindViewClickListener call.
                    NormalViewHolder(
                        ItemSettingGpsInfoBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                }
            }
        return vh
    }

    /**
     * The view type is itemType unchanged, so for example an item with itemType 4 is always bound
     * by a SanSelectorViewHolder.
     */
    override fun getItemViewType(position: Int): Int = (getData()[position].itemType)

    override fun onBindViewHolder(holder: BaseViewHolder<SanMenuInfoBean>, position: Int) {
        holder.bind(getData()[position])
    }
}
