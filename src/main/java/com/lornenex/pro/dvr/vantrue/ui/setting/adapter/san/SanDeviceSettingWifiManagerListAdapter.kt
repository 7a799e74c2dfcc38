/*
 * Drives a list of settings rows and maps each bean's itemType to one of five row kinds. Type 2 is
 * a switch, 3 is an entry with a right arrow, 4 is a selector, and 5 is a block showing name, SSID
 * and password; any other type is a plain category title. Only types 2, 3 and 4 are passed to
 * setupClickListeners, so info and category rows get none of the base adapter's click setup.
 * onBindViewHolder hands each bean to its holder's bind, and each row kind reads itemName, itemKey
 * and itemVal in its own way.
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
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingSpeedUnitSelectorBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingWifiInfoBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.utils.TextResolver

class SanDeviceSettingWifiManagerListAdapter :
    BaseRecyclerAdapter<SanMenuInfoBean, BaseViewHolder<SanMenuInfoBean>>() {

    init {
        // These are the same two row ids that the parking-mode adapter registers, and they are
        // given once at construction.
        addClickViewIds(R.id.setting_item, R.id.fl_item_content)
    }

    override fun getItemViewType(position: Int): Int {
        // itemType is used directly as the RecyclerView view type and selects the branch in
        // onCreateViewHolder.
        return getData()[position].itemType
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SanMenuInfoBean> {
        val inflater = LayoutInflater.from(parent.context)
        // Type 3 and the else branch inflate the same layout and differ only in whether bind shows
        // the arrow. Example: itemType 7 lands in else and shows just a title.
        return when (viewType) {
            2 -> {
                val binding = ItemSettingChildSwitchBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                val holder = SwitchViewHolder(binding)
                setupClickListeners(holder, viewType)
                holder
            }

            3 -> {
                val binding =
                    ItemSettingChildToChildContentBinding.inflate(inflater, parent, false)
                val holder = ContentViewHolder(binding)
                setupClickListeners(holder, viewType)
                holder
            }

            4 -> {
                val binding = ItemSettingSpeedUnitSelectorBinding.inflate(
                    inflater, parent, false
                )
                val holder = SelectorViewHolder(binding)
                setupClickListeners(holder, viewType)
                holder
            }

            5 -> {
                val binding = ItemSettingWifiInfoBinding.inflate(
                    inflater, parent, false
                )
                // Unlike types 2 to 4, this row has no setupClickListeners call, so it gets no
                // click wiring from the base adapter.
                ExpandViewHolder(binding)
            }

            else -> {
                //只显示类别
                val binding = ItemSettingChildToChildContentBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // Category rows are also left out of setupClickListeners.
                NormalViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SanMenuInfoBean>, i: Int) {
        holder.bind(getData()[i])
    }

    inner class SwitchViewHolder(
        private val binding: ItemSettingChildSwitchBinding
    ) : BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            try {
                binding.itemTitle.isSelected = true
                binding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.itemTitle.text = data.itemName
                // Unlike the parking-mode adapter, this adapter takes switch state from itemKey ==
                // "1" rather than from itemVal.
                binding.switchIcon.isSelected = data.itemKey == "1"
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    inner class NormalViewHolder(private val binding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            // INVISIBLE hides the value and arrow but keeps the space they take in the layout.
            binding.tvItemValue.visibility = View.INVISIBLE
            binding.arrowRightIcon.visibility = View.INVISIBLE
            binding.itemTitle.isSelected = true
            binding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.itemTitle.text = data.itemName
        }
    }

    inner class ContentViewHolder(private val binding: ItemSettingChildToChildContentBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            binding.tvItemValue.visibility = View.INVISIBLE
            // The only difference from NormalViewHolder is that the arrow is visible.
            binding.arrowRightIcon.visibility = View.VISIBLE
            binding.itemTitle.isSelected = true
            binding.itemTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.itemTitle.text = data.itemName
        }
    }

    inner class SelectorViewHolder(private val binding: ItemSettingSpeedUnitSelectorBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            // A null itemName leaves the text null; otherwise the name is passed through
            // TextResolver.
            binding.nameSmall.text = data.itemName?.let {
                TextResolver.resolve(it, binding.nameSmall.context)
            }
            // The row is selected only when itemKey is exactly "1".
            binding.parkingMode.isSelected = data.itemKey == "1"
        }
    }

    inner class ExpandViewHolder(private val binding: ItemSettingWifiInfoBinding) :
        BaseViewHolder<SanMenuInfoBean>(binding.root) {
        override fun bind(data: SanMenuInfoBean) {
            // itemKey supplies the SSID text and itemVal the password text, and both are shown as
            // stored without TextResolver.
            binding.tvNameSmall.text = data.itemName
            binding.tvSsid.text = data.itemKey
            binding.tvPwd.text = data.itemVal
        }
    }
}
