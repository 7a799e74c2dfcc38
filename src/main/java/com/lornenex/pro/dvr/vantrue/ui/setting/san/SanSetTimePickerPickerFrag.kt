/*
 * Shows six vertical wheel lists for year, month, day, hour, minute and second, and turns the
 * selected entries into a date string and a time string. Each wheel pairs a
 * TimePickerLayoutManager with its own list adapter, and every manager reports selections back to
 * this fragment. Once the views exist, the presenter is asked for defaults and pushes
 * TimePickerData into onPickerDataChanged, which routes each item to a wheel by view id. Changing
 * the year or month asks the presenter for a new day list. On confirm, the selection goes to the
 * presenter, or it is returned as a fragment result when a title argument is present.
 */
package com.lornenex.pro.dvr.vantrue.ui.setting.san

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.formatNum
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.bean.TimePickerData
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingDateTimeBinding
import com.lornenex.pro.dvr.vantrue.ui.setting.adapter.san.DeviceSettingTimePickerListAdapter
import com.lornenex.pro.dvr.vantrue.widget.wheel.TimePickerItemDecoration
import com.lornenex.pro.dvr.vantrue.widget.wheel.TimePickerLayoutManager

import com.lornenex.pro.dvr.vantrue.widget.wheel.TimePickerScrollListener

import com.lornenex.pro.dvr.vantrue.mvp.setting.SanTimePickerPresenter

import com.lornenex.pro.dvr.vantrue.mvp.setting.SanTimePickerView
import com.lornenex.pro.dvr.vantrue.ui.dialog.LoadingDialog

/**
 * 通用时间日期设置
 */
class SanSetTimePickerPickerFrag :
    BaseSanDeviceSettingFrag<SanTimePickerView, SanTimePickerPresenter>(
    ),
    SanTimePickerView,
    TimePickerLayoutManager.OnItemSelectedListener {

    /**
     * TITLE_ARG and DEF_DATE_ARG are input argument keys. SELECT_VAL_ARG is only used as the key
     * of the result bundle built in submitSelection.
     */
    companion object {
        const val TITLE_ARG = "title"
        const val SELECT_VAL_ARG = "select_val"
        const val DEF_DATE_ARG = "def_date"

        /**
         * This factory sets no default date, so defDate stays null and the presenter's
         * loadDefaultDate receives null.
         */
        @JvmStatic
        fun newInstance(title: String): SanSetTimePickerPickerFrag {
            val bundle = Bundle().apply {
                putString(TITLE_ARG, title)
            }
            return SanSetTimePickerPickerFrag().apply {
                arguments = bundle
            }
        }

        /**
         * The date may be null. It is stored as given and later passed unchanged to the presenter.
         */
        @JvmStatic
        fun newInstanceWithDate(
            title: String,
            date: String?,
        ): SanSetTimePickerPickerFrag {
            val frag = SanSetTimePickerPickerFrag()
            frag.arguments = Bundle().apply {
                putString(DEF_DATE_ARG, date)
                putString(TITLE_ARG, title)
            }
            return frag
        }
    }

    /**
     * Besides setting the toolbar text, a non-null title switches submitSelection from calling the
     * presenter to posting a fragment result and going back.
     */
    private var title: String? = null
    private var defDate: String? = null

    lateinit var binding: FragDeviceSettingDateTimeBinding

    /**
     * The adapters are created in initView. The layout managers below are lateinit, so
     * onPickerDataChanged, onItemSelected and submitSelection must not run before initView, or
     * reading a manager throws.
     */
    private var yearAdapter: DeviceSettingTimePickerListAdapter? = null
    private var monthAdapter: DeviceSettingTimePickerListAdapter? = null
    private var dayAdapter: DeviceSettingTimePickerListAdapter? = null
    private var hourAdapter: DeviceSettingTimePickerListAdapter? = null
    private var minuteAdapter: DeviceSettingTimePickerListAdapter? = null
    private var secondAdapter: DeviceSettingTimePickerListAdapter? = null

    private lateinit var yearLayoutManager: TimePickerLayoutManager
    private lateinit var monthLayoutManager: TimePickerLayoutManager
    private lateinit var dayLayoutManager: TimePickerLayoutManager
    private lateinit var hourLayoutManager: TimePickerLayoutManager
    private lateinit var minuteLayoutManager: TimePickerLayoutManager
    private lateinit var secondLayoutManager: TimePickerLayoutManager

    override fun createPresenter(): SanTimePickerPresenter = SanTimePickerPresenter(requireContext())

    override fun getMenuTitle(): String? = null

    override fun isMenuEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are read in onCreate, so both values are ready before initView and onLazyInitView
        // use them.
        title = arguments?.getString(TITLE_ARG)
        defDate = arguments?.getString(DEF_DATE_ARG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragDeviceSettingDateTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        title?.let { binding.toolbar.toolbarTitle?.text = title }
        // 1 = vertical orientation
        yearLayoutManager = TimePickerLayoutManager(1)
        monthLayoutManager = TimePickerLayoutManager(1)
        dayLayoutManager = TimePickerLayoutManager(1)
        hourLayoutManager = TimePickerLayoutManager(1)
        minuteLayoutManager = TimePickerLayoutManager(1)
        secondLayoutManager = TimePickerLayoutManager(1)

        // Each wheel is wired up while its list is still empty. Entries only appear when the
        // presenter delivers data through onPickerDataChanged.
        yearAdapter = DeviceSettingTimePickerListAdapter().also {
            setupRecyclerView(binding.rvYearList, yearLayoutManager, it)
        }

        monthAdapter = DeviceSettingTimePickerListAdapter().also {
            setupRecyclerView(binding.rvMonthList, monthLayoutManager, it)
        }

        dayAdapter = DeviceSettingTimePickerListAdapter().also {
            setupRecyclerView(binding.rvDayList, dayLayoutManager, it)
        }

        hourAdapter = DeviceSettingTimePickerListAdapter().also {
            setupRecyclerView(binding.rvHourList, hourLayoutManager, it)
        }

        minuteAdapter = DeviceSettingTimePickerListAdapter().also {
            setupRecyclerView(binding.rvMinuteList, minuteLayoutManager, it)
        }

        secondAdapter = DeviceSettingTimePickerListAdapter().also {
            setupRecyclerView(binding.rvSecondsList, secondLayoutManager, it)
        }

        binding.btnOk.setOnClickListener {
            submitSelection()
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // This runs after initView has built the wheels, so the presenter's data callbacks find
        // adapters and managers in place.
        presenter.loadDefaultDate(defDate)
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        manager: TimePickerLayoutManager,
        adapter: DeviceSettingTimePickerListAdapter,
    ) {
        // Every manager registers this fragment as its selection listener, so onItemSelected
        // receives events from all six wheels and tells them apart by RecyclerView id.
        manager.setItemEffectEnabled(true)
        manager.setScrollListener(TimePickerScrollListener())
        manager.setOnItemSelectedListener(this)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
    }

    override fun showLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_FAILED)
    }

    override fun hideLoading() {
        loadingDialog?.setState(LoadingDialog.STATE_SUCCESS)
    }

    private fun submitSelection() {
        // Each part is the adapter entry at the wheel's selected position, parsed to Int, with 0
        // used when there is no adapter, and then passed through formatNum.
        val year = (yearAdapter?.getData()?.get(yearLayoutManager.getSelectedPosition())?.toInt() ?: 0).formatNum()
        val month = (monthAdapter?.getData()?.get(monthLayoutManager.getSelectedPosition())?.toInt() ?: 0).formatNum()
        val day = (dayAdapter?.getData()?.get(dayLayoutManager.getSelectedPosition())?.toInt() ?: 0).formatNum()

        val date = "$year-$month-$day"

        val hour = (hourAdapter?.getData()?.get(hourLayoutManager.getSelectedPosition())?.toInt() ?: 0).formatNum()
        val minutes = (minuteAdapter?.getData()?.get(minuteLayoutManager.getSelectedPosition())?.toInt() ?: 0).formatNum()
        val seconds = (secondAdapter?.getData()?.get(secondLayoutManager.getSelectedPosition())?.toInt() ?: 0).formatNum()

        val time = "$hour:$minutes:$seconds"

        // A null title means no result is posted here. The presenter receives the date and time as
        // two separate strings.
        if (title == null) {
            presenter.submitDateTime(date, time)
        } else {
            val resultBundle = Bundle().apply {
                // The hyphens are stripped from the date and a space joins it to the time. For
                // example, if the formatted parts are 2024, 03 and 05 and the time is 08:30:00,
                // the value is "20240305 08:30:00".
                putString(SELECT_VAL_ARG, "${date.replace("-", "")} $time")
            }
            setFragmentResult(Activity.RESULT_OK, resultBundle)
            // The result is set before the back navigation, so it is in place when this fragment
            // is closed.
            _mActivity.onBackPressedSupport()
        }
    }

    private fun bindPickerData(
        recyclerView: RecyclerView,
        layoutManager: TimePickerLayoutManager,
        adapter: DeviceSettingTimePickerListAdapter?,
        data: TimePickerData,
    ) {
        adapter?.setData(data.dataList)

        // A decoration count of zero marks the first bind of this list. The decoration is added
        // once, and the wheel jumps straight to its start position. Later binds skip both, which
        // keeps decorations from stacking up.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(TimePickerItemDecoration())
            layoutManager.scrollToInitialPosition(recyclerView, data.position)
        }

        // Every bind, including the first, also smooth-scrolls to the position the presenter asked
        // for.
        recyclerView.smoothScrollToPosition(data.position)
    }

    override fun onPickerDataChanged(viewData: TimePickerData) {
        // Data with an unknown viewId is ignored.
        when (viewData.viewId) {
            R.id.rv_year_list -> bindPickerData(
                binding.rvYearList,
                yearLayoutManager,
                yearAdapter,
                viewData,
            )
            R.id.rv_month_list -> bindPickerData(
                binding.rvMonthList,
                monthLayoutManager,
                monthAdapter,
                viewData,
            )
            R.id.rv_day_list -> {
                // The day wheel is rebound only when its item count changes. For example, 31
                // entries replaced by 31 entries are skipped and the current day scroll position
                // is kept, while 31 replaced by 30 rebinds.
                if (dayAdapter?.itemCount != viewData.dataList.size)
                {
                    bindPickerData(
                        binding.rvDayList,
                        dayLayoutManager,
                        dayAdapter,
                        viewData,
                    )
                }
            }
            R.id.rv_hour_list -> bindPickerData(
                binding.rvHourList,
                hourLayoutManager,
                hourAdapter,
                viewData,
            )
            R.id.rv_minute_list -> bindPickerData(
                binding.rvMinuteList,
                minuteLayoutManager,
                minuteAdapter,
                viewData,
            )
            R.id.rv_seconds_list -> bindPickerData(
                binding.rvSecondsList,
                secondLayoutManager,
                secondAdapter,
                viewData,
            )
            else -> {
            }
        }
    }

    override fun onItemSelected(
        recyclerView: RecyclerView?,
        item: View?,
        position: Int,
    ) {
        when (recyclerView?.id) {
            // A year or month selection reloads the day list. If the year list has no adapter or
            // data, 2022 is used, and a missing month value falls back to 1.
            R.id.rv_year_list -> {
                val year = yearAdapter?.getData()?.get(position)?.toInt() ?: 2022
                // Here the month comes from the month wheel's current selection. If the adapter or
                // that entry is missing, the method returns without reloading days.
                val month = monthAdapter?.getData()?.getOrNull(monthLayoutManager.getSelectedPosition())?.toInt() ?: return
                presenter.loadDays(year, month)
            }

            R.id.rv_month_list -> {
                val year = yearAdapter?.getData()?.get(yearLayoutManager.getSelectedPosition())?.toInt() ?: 2022
                // For a month change, the month comes from the event position and the year comes
                // from the year wheel's current selection.
                val month = monthAdapter?.getData()?.get(position)?.toInt() ?: 1
                presenter.loadDays(year, month)
            }

            else -> {
            }
        }
    }

    /**
     * Menu info is ignored, which matches isMenuEnabled returning false and getMenuTitle returning
     * null.
     */
    override fun onMenuInfoUpdated(menuInfo: SanMenuInfoBean) {}
}
