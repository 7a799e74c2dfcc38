/*
 * Volume picker for one setting. The setting is read from the launch intent and used to title the
 * toolbar. The screen then has the presenter load its options, which come back as
 * showVolumeOptions. A tap sends the chosen option and the setting to presenter.updateVolume.
 * VolumeAdapter draws each option as a bar whose width shrinks with its position, using the width
 * measured once after layout; position 5 uses a separate mute layout.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DashcamMenuOptionInfo
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.DeviceSettingListBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingVolumeMuteBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingVolumeNumberBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetVolumePresenter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetVolumeView

class SetVolumeAct : BaseViewBindingAct<SetVolumeView, SetVolumePresenter, DeviceSettingListBinding>(),
	SetVolumeView, OnItemClickListener {

	var settingItem : SettingItemContent? = null
	override fun createPresenter(): SetVolumePresenter {
		return SetVolumePresenter(this)
	}

	override fun createBinding(): DeviceSettingListBinding {
		return DeviceSettingListBinding.inflate(layoutInflater)
	}

	override fun onViewBindingReady(savedInstanceState: Bundle?) {
		super.onViewBindingReady(savedInstanceState)
		// When the extra is missing, settingItem stays null, so the title is left as is and no
		// options are loaded.
		settingItem = IntentCompat.getParcelableExtra(intent, "set_item_content_info", SettingItemContent::class.java)
		settingItem?.itemName?.let {
			binding.toolbar.getToolbarTitle()?.text = it
		}
		binding.toolbar.setNavigationOnClickListener {
			finish()
		}
		binding.recyclerSettingList.adapter = adapter
		binding.recyclerSettingList.setHasFixedSize(true)
		// Posting defers the measurement until the list has been laid out; before that its width
		// is 0, so maxWidth is 0 until this runnable runs.
		binding.recyclerSettingList.post {
			initMaxWidth()
		}
		settingItem?.let{
			presenter.loadVolumeOptions(it)
		}
	}

	override fun showVolumeOptions(dataList: List<DashcamMenuOptionInfo>) {
		adapter.setDataList(dataList)
	}

	/**
	 * Lazy, so it is safe to use in onViewBindingReady even though it is declared later; this
	 * activity receives its item clicks.
	 */
	private val adapter : VolumeAdapter by lazy {
		VolumeAdapter().also {
			it.setOnItemClickListener(this)
		}
	}

	private var maxWidth = 0

	override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
		setLoadingRes(-1, R.string.set_successfully, R.string.setting_failed)
		val item = this.adapter.getItem(position)
		// settingItem!! throws if the intent had no setting, but in that case no options are
		// loaded to tap.
		presenter.updateVolume(item, settingItem!!)
	}

	private fun initMaxWidth(){
		val switchList = binding.recyclerSettingList
		maxWidth = (switchList.width - switchList.paddingStart - switchList.paddingEnd - 5)
	}
	private fun calcItemWidth(position: Int): Int {
		// Width shrinks linearly from maxWidth at position 0 to a quarter of it at position 5,
		// using integer math. For example, with maxWidth 400, position 1 gives 400 - 300*1/5 = 340
		// and position 5 gives 400 - 300 = 100.
		return maxWidth - (maxWidth - maxWidth / 4) * position / 5
	}

	private inner class VolumeAdapter :
		BaseRecyclerAdapter<DashcamMenuOptionInfo, BaseViewHolder<DashcamMenuOptionInfo>>() {

		init {
			addChildClickViewIds(R.id.fl_item_content)
		}

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): BaseViewHolder<DashcamMenuOptionInfo> {
			// viewType 1 comes only from getItemViewType at position 5, so that row alone gets the
			// mute layout.
			if (viewType == 1){
				val binding = ItemSettingVolumeMuteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				return MuteViewHolder(binding).apply {
					bindViewClickListener(this,viewType)
				}
			}else {
				val binding = ItemSettingVolumeNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				return NumberViewHolder(binding).apply {
					bindViewClickListener(this,viewType)
				}
			}
		}

		override fun onBindViewHolder(holder: BaseViewHolder<DashcamMenuOptionInfo>, position: Int) {
			holder.bind(getDataList()[position])
		}

		override fun getItemViewType(position: Int): Int {
			return if (position == 5) {
				1
			}else{
				0
			}
		}
	}

	private inner class NumberViewHolder(val binding : ItemSettingVolumeNumberBinding) : BaseViewHolder<DashcamMenuOptionInfo>(binding.root) {
		override fun bind(data: DashcamMenuOptionInfo) {
			binding.flItemContent.layoutParams.width = calcItemWidth(bindingAdapterPosition)
			binding.flItemContent.isSelected = data.isSelected
			binding.tvNameSmall.text = data.id
			binding.tvNameLarge.text = data.id
			// INVISIBLE rather than GONE keeps both labels' space reserved, so switching between
			// the large and small label does not change the row's layout.
			if (binding.flItemContent.isSelected) {
				binding.tvNameLarge.visibility = View.VISIBLE
				binding.tvNameSmall.visibility = View.INVISIBLE
			} else {
				binding.tvNameSmall.visibility = View.VISIBLE
				binding.tvNameLarge.visibility = View.INVISIBLE
			}
		}
	}

	private inner class MuteViewHolder(val binding : ItemSettingVolumeMuteBinding) : BaseViewHolder<DashcamMenuOptionInfo>(binding.root) {
		override fun bind(data: DashcamMenuOptionInfo) {
			binding.itemContent.layoutParams.width = calcItemWidth(bindingAdapterPosition)
			binding.itemContent.isSelected = data.isSelected
			// The state view is selected only when this option is selected and its id is "0". The
			// next line then hides it in that case and shows it in every other case.
			binding.volumeState.isSelected = data.isSelected && data.id == "0"
			binding.volumeState.visibility = if (binding.volumeState.isSelected) View.INVISIBLE else View.VISIBLE
		}
	}

	companion object {
		const val TAG = "SetVolumeAct"
	}
}
