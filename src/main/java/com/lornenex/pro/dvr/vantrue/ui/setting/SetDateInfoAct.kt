/*
 * Lists date, time and related items for the SettingItemContent passed in the intent and applies
 * taps through SetDateInfoPresenter. A "3005" tap opens a time picker unless the first row is
 * selected, and the picked value is reformatted and sent with setDateTime. "2213" rows set an
 * option and "2214" rows toggle a switch. setResultRefresh marks the caller's result with
 * extra_cmd "3116".
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.bean.SettingItemContent
import com.lornenex.pro.dvr.vantrue.databinding.DeviceSettingListBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.SetDateInfoAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetDateInfoPresenter
import com.lordenor.lib.utils.ToastUtils
import com.lornenex.pro.dvr.vantrue.mvp.setting.SetDateInfoView

class SetDateInfoAct : BaseViewBindingAct<SetDateInfoView, SetDateInfoPresenter, DeviceSettingListBinding>(),
    SetDateInfoView, OnItemClickListener {

    /**
     * Read from the intent once binding is ready. loadItems is called on it with a non-null
     * assertion, so a missing extra throws.
     */
    var selectedItem: SettingItemContent? = null

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        selectedItem = IntentCompat.getParcelableExtra(
            intent,
            "set_item_content_info",
            SettingItemContent::class.java
        )
        // A positive itemNameRes wins. Otherwise the plain itemName is used, and a null item
        // leaves the title unset.
        if ((selectedItem?.itemNameRes ?: 0 > 0)) {
            selectedItem?.itemNameRes?.let { titleRes -> binding.toolbar.toolbarTitle?.text = getString(titleRes) }
        } else {
            selectedItem?.itemName?.let { title -> binding.toolbar.toolbarTitle?.text = title }
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.setting_divider)!!
        )
        // Reading adapter here runs its lazy initializer, which registers this activity as the
        // click listener.
        binding.recyclerSettingList.apply {
            adapter = this@SetDateInfoAct.adapter
            setHasFixedSize(true)
            addItemDecoration(decoration)
        }

        presenter.loadItems(selectedItem!!)
    }

    override fun createPresenter(): SetDateInfoPresenter {
        return SetDateInfoPresenter(this)
    }


    private val adapter: SetDateInfoAdapter by lazy {
        SetDateInfoAdapter().also {
            it.setItemClickListener(this)
        }
    }


    override fun createBinding(): DeviceSettingListBinding {
        return DeviceSettingListBinding.inflate(layoutInflater)
    }

    override fun updateItem(itemContent: SettingItemContent) {
        adapter.refreshItem(itemContent)
    }

    /**
     * Only sets the result; it does not finish the activity.
     */
    override fun setResultRefresh() {
        val i = Intent()
        i.putExtra("extra_cmd", "3116")
        setResult(RESULT_OK, i)
    }

    override fun setItemList(dataList: MutableList<SettingItemContent>) {
        adapter.setDataList(dataList)
    }


    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        // Branches on the tapped row's cmd. setLoadingRes runs first, even when the cmd matches no
        // case.
        val itemContent = this.adapter.getDataList()[position] as SettingItemContent
        setLoadingRes(
            loadingRes = -1,
            successRes = R.string.set_successfully,
            failedRes = R.string.setting_failed
        )
        when (itemContent.cmd) {
            "3005" -> {
                try {
                    // Shadows the tapped item with the first row; when that row is selected, the
                    // picker is blocked with the GPS tip. Any exception in this block, such as an
                    // empty list or a row of another type, shows the same tip.
                    val itemContent = this.adapter.getDataList()[0] as SettingItemContent

                    if (itemContent.isSelected) {
                        ToastUtils.show(R.string.tips_gps_close)
                    } else {
                        val intent = Intent()
                        intent.action = "com.solleza.vantrue.cloud.TimePickerAct"
                        intent.setPackage(packageName)
                        timePickerLauncher.launch(intent)
                    }
                } catch (ex: Exception) {
                    ToastUtils.show(R.string.tips_gps_close)
                }
            }

            "2213" -> {
                presenter.setOption(itemContent)
            }

            "2214" -> {
                // Taps on itemType 0 rows with this cmd are ignored.
                if (itemContent.itemType != 0) {
                    presenter.setSwitch(itemContent)
                }
            }
        }

    }


    /**
     * Declared as a property, so it is registered during construction, before the activity starts.
     */
    private val timePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onTimePicked(it)
        }

    private fun onTimePicked(result: ActivityResult) {
        val time = result.data?.getStringExtra("select_val")

        // A cancelled pick or a missing value sends nothing.
        if (result.resultCode == RESULT_OK && time != null) {
            setLoadingRes(
                loadingRes = -1,
                successRes = R.string.set_successfully,
                failedRes = R.string.setting_failed
            )
            val sdf = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.ENGLISH)
            // Throws if the picker string does not match yyyyMMdd HH:mm:ss. The parsed Date is
            // then split into a yyyy-MM-dd date and an HH:mm:ss time, both formatted in
            // Locale.ENGLISH so the digits stay ASCII.
            val date = sdf.parse(time)!!
            val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
            val timeStr = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(date)
            presenter.setDateTime(dateStr, timeStr)
        }
    }
}
