/*
 * Shows six scrolling wheel columns for year, month, day, hour, minute and second, and returns the
 * picked moment to the calling screen. The title and default date come in from the launching
 * intent. Each RecyclerView is wired to its own adapter and layout manager before the presenter is
 * asked for data. The presenter answers through showTimeData once per column, matched by view id.
 * Moving the year or month wheel asks the presenter for a fresh day list, and pressing OK reads
 * every wheel's selected index and sends back one string under KEY_SELECT_VAL.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.formatNum
import com.lornenex.pro.dvr.vantrue.base.BaseViewBindingAct
import com.lornenex.pro.dvr.vantrue.bean.TimePickerData
import com.lornenex.pro.dvr.vantrue.databinding.ActTimePickerBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.TimePickerListAdapter
import com.lornenex.pro.dvr.vantrue.widget.wheel.TimePickerItemDecoration
import com.lornenex.pro.dvr.vantrue.widget.wheel.TimePickerLayoutManager
import com.lornenex.pro.dvr.vantrue.widget.wheel.TimePickerScrollListener
import com.lornenex.pro.dvr.vantrue.mvp.setting.TimePickerView
import com.lornenex.pro.dvr.vantrue.mvp.setting.TimePickerPresenter

/**
 * All six layout managers report selections back to this activity through OnItemSelectedListener,
 * so onItemSelected must tell the columns apart by the RecyclerView id.
 */
class TimePickerAct : BaseViewBindingAct<TimePickerView, TimePickerPresenter, ActTimePickerBinding>(),
    TimePickerView, TimePickerLayoutManager.OnItemSelectedListener {
    private var title: String? = null
    /**
     * Passed unchanged to the presenter and may be null when the caller sets no KEY_DEF_DATE
     * extra.
     */
    private var defDate: String? = null

    /**
     * Each column pairs one adapter with one layout manager below; a selected position from a
     * layout manager is only meaningful as an index into its own adapter's data.
     */
    private val yearAdapter by lazy { TimePickerListAdapter() }
    private val monthAdapter by lazy { TimePickerListAdapter() }
    private val dayAdapter by lazy { TimePickerListAdapter() }
    private val hourAdapter by lazy { TimePickerListAdapter() }
    private val minuteAdapter by lazy { TimePickerListAdapter() }
    private val secondsAdapter by lazy { TimePickerListAdapter() }

    private val yearLayoutManager by lazy { TimePickerLayoutManager(1) }
    private val monthLayoutManager by lazy { TimePickerLayoutManager(1) }
    private val dayLayoutManager by lazy { TimePickerLayoutManager(1) }
    private val hourLayoutManager by lazy { TimePickerLayoutManager(1) }
    private val minuteLayoutManager by lazy { TimePickerLayoutManager(1) }
    private val secondsLayoutManager by lazy { TimePickerLayoutManager(1) }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)
        title = intent.getStringExtra(KEY_TITLE)
        defDate = intent.getStringExtra(KEY_DEF_DATE)
        // The toolbar keeps its layout text when no title extra is given.
        title?.let { _title ->
            binding.toolbar.toolbarTitle?.text = _title
        }

        bindWheel(binding.rvYearList, yearLayoutManager, yearAdapter)
        bindWheel(binding.rvMonthList, monthLayoutManager, monthAdapter)
        bindWheel(binding.rvDayList, dayLayoutManager, dayAdapter)
        bindWheel(binding.rvHourList, hourLayoutManager, hourAdapter)
        bindWheel(binding.rvMinuteList, minuteLayoutManager, minuteAdapter)
        bindWheel(binding.rvSecondsList, secondsLayoutManager, secondsAdapter)

        binding.btnOk.setOnClickListener {
            confirmSelection()
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Runs after every bindWheel call, so each list already has its layout manager and adapter
        // when showTimeData fills and scrolls it.
        presenter.loadTimeData(defDate)
    }

    /**
     * The parameters carry year names but the method is used for all six columns.
     */
    private fun bindWheel(
        rvYearList: RecyclerView,
        yearLayoutManager: TimePickerLayoutManager,
        yearAdapter: TimePickerListAdapter
    ) {
        yearLayoutManager.setItemEffectEnabled(true)
        yearLayoutManager.setScrollListener(TimePickerScrollListener())
        yearLayoutManager.setOnItemSelectedListener(this)
        rvYearList.layoutManager = yearLayoutManager
        rvYearList.adapter = yearAdapter
    }

    override fun createPresenter(): TimePickerPresenter = TimePickerPresenter(this)

    override fun showTimeData(viewData: TimePickerData) {
        // Ids not listed here are ignored.
        when (viewData.viewId) {
            R.id.rv_year_list -> {
                bindColumn(
                    binding.rvYearList,
                    yearLayoutManager,
                    yearAdapter,
                    viewData
                )
            }

            R.id.rv_month_list -> {
                bindColumn(
                    binding.rvMonthList,
                    monthLayoutManager,
                    monthAdapter,
                    viewData
                )
            }

            R.id.rv_day_list -> {
                // Only rebind the day column when the number of days changed
                if (dayAdapter.itemCount == viewData.dataList.size) {
                    return
                }
                bindColumn(
                    binding.rvDayList,
                    dayLayoutManager,
                    dayAdapter,
                    viewData
                )
            }

            R.id.rv_hour_list -> {
                bindColumn(
                    binding.rvHourList,
                    hourLayoutManager,
                    hourAdapter,
                    viewData
                )
            }

            R.id.rv_minute_list -> {
                bindColumn(
                    binding.rvMinuteList,
                    minuteLayoutManager,
                    minuteAdapter,
                    viewData
                )
            }

            R.id.rv_seconds_list -> {
                bindColumn(
                    binding.rvSecondsList,
                    secondsLayoutManager,
                    secondsAdapter,
                    viewData
                )
            }

            else -> {}
        }
    }

    /**
     * Returns the selection as "yyyyMMdd HH:mm:ss" and closes the picker.
     */
    private fun confirmSelection() {
        // Every wheel must hold data and a selected position inside it before OK is pressed, or
        // this indexing throws.
        val yearVal = yearAdapter.getData()[yearLayoutManager.getSelectedPosition()]
        val monthVal = monthAdapter.getData()[monthLayoutManager.getSelectedPosition()]
        val dayVal = dayAdapter.getData()[dayLayoutManager.getSelectedPosition()]
        val hour = hourAdapter.getData()[hourLayoutManager.getSelectedPosition()]
        val minute = minuteAdapter.getData()[minuteLayoutManager.getSelectedPosition()]
        val second = secondsAdapter.getData()[secondsLayoutManager.getSelectedPosition()]

        val selectDate = yearVal.formatNum() + "-" + monthVal.formatNum() + "-" + dayVal.formatNum()
        val selectTime = hour.formatNum() + ":" + minute.formatNum() + ":" + second.formatNum()
        // Dashes are joined and then stripped, so year "2024", month "11" and day "25" give
        // "20241125", and with 13, 45 and 30 the result is "20241125 13:45:30".
        val selectVal = selectDate.replace("-", "") + " " + selectTime
        val intent = Intent()
        intent.putExtra(KEY_SELECT_VAL, selectVal)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun createBinding(): ActTimePickerBinding = ActTimePickerBinding.inflate(layoutInflater)

    private fun bindColumn(
        recyclerView: RecyclerView,
        layoutManager: TimePickerLayoutManager,
        adapter: TimePickerListAdapter,
        viewData: TimePickerData
    ) {
        // The data is replaced before any scrolling, so viewData.position indexes the new list.
        adapter.updateData(viewData.dataList)
        // A zero decoration count marks the first bind of this column, so the decoration is added
        // only once and the jump to the initial position only happens then.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(TimePickerItemDecoration())
            layoutManager.scrollToInitialPosition(recyclerView, viewData.position)
        }
        // Runs on every bind, including the first, so later refreshes such as a new day list glide
        // to the presenter's position.
        recyclerView.smoothScrollToPosition(viewData.position)
    }

    override fun onItemSelected(view: RecyclerView?, item: View?, position: Int) {
        when (view?.id) {
            // A year change refreshes the day list for the new year and the selected month.
            R.id.rv_year_list -> {
                val year = yearAdapter.getData()[position]
                // If the month column has no entry at its selected position yet, for example
                // before its data arrives, the day list is not refreshed.
                val monthVal = monthAdapter.getData().getOrNull(monthLayoutManager.getSelectedPosition()) ?: return
                presenter.updateDayList(year, monthVal)
            }

            // A month change refreshes the day list for the selected year and month
            R.id.rv_month_list -> {
                // Unlike the year branch, this one indexes the year data without a guard, so the
                // year column must already be filled.
                val year = yearAdapter.getData()[yearLayoutManager.getSelectedPosition()]
                val monthVal = monthAdapter.getData()[position]
                presenter.updateDayList(year, monthVal)
            }
        }
    }

    /**
     * Callers put KEY_TITLE and KEY_DEF_DATE into the launching intent and read KEY_SELECT_VAL
     * from the result intent when the result is RESULT_OK.
     */
    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SELECT_VAL = "select_val"
        const val KEY_DEF_DATE = "def_date"
    }
}
