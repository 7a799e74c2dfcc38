/*
 * Lets the user pick an HDR on time and off time on six wheel columns: hour, minute and second for
 * each. The default string from DEF_DATE_EXTRA goes to the presenter's loadTimeData. The presenter
 * then calls updateTimeList once per column with a TimePickerData keyed by that column's view id.
 * On OK, the selected wheel positions are turned into a text range and returned with RESULT_SELECT
 * under SELECT_VAL_EXTRA. When DeviceCapability.isSecondSupported is false, the two second columns
 * are hidden and left out of the result.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.formatNum
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.bean.TimePickerData
import com.lornenex.pro.dvr.vantrue.databinding.ActHdrTimePickerBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.TimePickerListAdapter
import com.lornenex.pro.dvr.vantrue.widget.wheel.TimePickerItemDecoration
import com.lornenex.pro.dvr.vantrue.widget.wheel.TimePickerLayoutManager
import com.lornenex.pro.dvr.vantrue.mvp.setting.HdrTimerView
import com.lornenex.app.lib.device.control.DeviceCapability
import com.lornenex.pro.dvr.vantrue.mvp.setting.HdrTimerPresenter
import com.lornenex.pro.dvr.vantrue.widget.wheel.PickerViewTransformer

class SetHdrTimerAct : BaseViewBindingAct<HdrTimerView, HdrTimerPresenter, ActHdrTimePickerBinding>(),
    HdrTimerView, TimePickerLayoutManager.OnItemSelectedListener {
    /**
     * May be null when the caller passes no default; it is forwarded unchanged to the presenter.
     */
    private var defaultDate: String? = null


    /**
     * Each column has its own adapter and layout manager. setupRecycler, bindData and
     * formatSelectedTime must all use the same pair for a column, or the text read back will not
     * match the wheel shown.
     */
    private val onHourAdapter by lazy {
        TimePickerListAdapter()
    }

    private val onMinAdapter by lazy {
        TimePickerListAdapter()
    }

    private val onSecondAdapter by lazy {
        TimePickerListAdapter()
    }

    private val offHourAdapter by lazy {
        TimePickerListAdapter()
    }

    private val offMinAdapter by lazy {
        TimePickerListAdapter()
    }

    private val offSecondAdapter by lazy {
        TimePickerListAdapter()
    }

    /**
     * The managers track the centred item, and getSelectedPosition on them is the index into the
     * matching adapter's data.
     */
    private val onHourManager by lazy {
        TimePickerLayoutManager(LinearLayout.VERTICAL)
    }
    private val onMinManager by lazy {
        TimePickerLayoutManager(LinearLayout.VERTICAL)
    }
    private val onSecondManager by lazy {
        TimePickerLayoutManager(LinearLayout.VERTICAL)
    }
    private val offHourManager by lazy {
        TimePickerLayoutManager(LinearLayout.VERTICAL)
    }
    private val offMinManager by lazy {
        TimePickerLayoutManager(LinearLayout.VERTICAL)
    }
    private val offSecondManager by lazy {
        TimePickerLayoutManager(LinearLayout.VERTICAL)
    }


    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        defaultDate = intent.getStringExtra(DEF_DATE_EXTRA)
        // All six columns are wired up before loadTimeData runs, because bindData scrolls through
        // the layout manager attached here.
        binding.rvHdrOnHourList.setupRecycler(onHourManager, onHourAdapter)
        binding.rvHdrOnMinList.setupRecycler(onMinManager, onMinAdapter)
        binding.rvHdrOnSecondList.setupRecycler(onSecondManager, onSecondAdapter)
        binding.rvHdrOffHourList.setupRecycler(offHourManager, offHourAdapter)
        binding.rvHdrOffMinList.setupRecycler(offMinManager, offMinAdapter)
        binding.rvHdrOffSecondList.setupRecycler(offSecondManager, offSecondAdapter)
        // The result string is built from the wheels' current positions at tap time, not from the
        // values the presenter last sent.
        binding.btnOk.setOnClickListener {
            val data = Intent().apply {
                putExtra(SELECT_VAL_EXTRA, formatSelectedTime())
            }
            setResult(RESULT_SELECT, data)
            finish()
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Uses the presenter property rather than getPresenter().
        presenter.loadTimeData(defaultDate)
    }

    /**
     * Turns on the item effect and the picker transformer, and makes the activity the selection
     * listener for every column.
     */
    private fun RecyclerView.setupRecycler(
        layoutManager: TimePickerLayoutManager,
        adapter: TimePickerListAdapter
    ) {
        layoutManager.setItemEffectEnabled(true)
        layoutManager.setViewTransformer(PickerViewTransformer())
        layoutManager.setOnItemSelectedListener(this@SetHdrTimerAct)
        this.layoutManager = layoutManager
        this.adapter = adapter
    }


    override fun createPresenter(): HdrTimerPresenter {
        return HdrTimerPresenter(this)
    }

    override fun updateTimeList(viewData: TimePickerData) {
        // Checked on every call, so the second columns are hidden as soon as the first column's
        // data arrives.
        if (!DeviceCapability.isSecondSupported()) {
            binding.rvHdrOnSecondList.visibility = View.GONE
            binding.rvHdrOffSecondList.visibility = View.GONE
        }
        // Routes the data to the column whose view id it carries. Unknown ids are dropped
        // silently.
        when (viewData.viewId) {
            R.id.rv_hdr_on_hour_list -> {
                binding.rvHdrOnHourList.bindData(onHourManager, onHourAdapter, viewData)
            }

            R.id.rv_hdr_on_min_list -> {
                binding.rvHdrOnMinList.bindData(onMinManager, onMinAdapter, viewData)
            }

            R.id.rv_hdr_on_second_list -> {
                binding.rvHdrOnSecondList.bindData(
                    onSecondManager, onSecondAdapter,
                    viewData
                )
            }

            R.id.rv_hdr_off_hour_list -> {
                binding.rvHdrOffHourList.bindData(offHourManager, offHourAdapter, viewData)
            }

            R.id.rv_hdr_off_min_list -> {
                binding.rvHdrOffMinList.bindData(offMinManager, offMinAdapter, viewData)
            }

            R.id.rv_hdr_off_second_list -> {
                binding.rvHdrOffSecondList.bindData(offSecondManager, offSecondAdapter, viewData)
            }

            else -> {}
        }
    }

    override fun onItemSelected(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // Selection changes need no handling here.
    }


    /**
     * The item decoration count serves as a first-bind marker. On the first bind the decoration is
     * added and the wheel jumps straight to viewData.position. Later binds only replace the data
     * and smooth-scroll. For example, a second call with position 5 animates to 5 without adding a
     * second decoration.
     */
    private fun RecyclerView.bindData(
        layoutManager: TimePickerLayoutManager,
        adapter: TimePickerListAdapter?,
        viewData: TimePickerData
    ) {
        adapter?.setNewData(viewData.dataList)
        if (itemDecorationCount == 0) {
            addItemDecoration(TimePickerItemDecoration())
            layoutManager.scrollToInitialPosition(this, viewData.position)
        }
        smoothScrollToPosition(viewData.position)
    }


    /**
     * Each selected entry is converted with toInt and then formatNum. The fields are joined with
     * colons, and a dash separates the on part from the off part. For example, on 8, 30, 0 and off
     * 20, 0, 0 with seconds supported give the formatted forms of 8:30:0-20:0:0. Without seconds
     * the same picks give 8:30-20:0 in formatted form.
     */
    private fun formatSelectedTime(): String {
        val onHour = (onHourAdapter.getData()[onHourManager.getSelectedPosition()]).toInt().formatNum()
        val onMin = (onMinAdapter.getData()[onMinManager.getSelectedPosition()]).toInt().formatNum()
        val offHour = (offHourAdapter.getData()[offHourManager.getSelectedPosition()]).toInt().formatNum()
        val offMin = (offMinAdapter.getData()[offMinManager.getSelectedPosition()]).toInt().formatNum()
        return if (DeviceCapability.isSecondSupported()) {
            val onSecond = (onSecondAdapter.getData()[onSecondManager.getSelectedPosition()]).toInt().formatNum()
            val offSecond = (offSecondAdapter.getData()[offSecondManager.getSelectedPosition()]).toInt().formatNum()

            "$onHour:$onMin:$onSecond-$offHour:$offMin:$offSecond"
        } else {
            "$onHour:$onMin-$offHour:$offMin"
        }


    }

    /**
     * The extra keys are shared with callers that start this screen and read its result.
     */
    companion object {


        const val SELECT_VAL_EXTRA = "select_val"

        const val DEF_DATE_EXTRA = "def_date"

        /**
         * Result code set on OK. Leaving through the toolbar finishes without setting a result.
         */
        const val RESULT_SELECT = 2305
    }


    override fun createBinding(): ActHdrTimePickerBinding {
        return ActHdrTimePickerBinding.inflate(layoutInflater)
    }
}
