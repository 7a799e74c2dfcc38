/*
 * Reads the model to scan for from its arguments in onCreate, then asks ScanListPresenter to scan
 * on first show and on each refresh click. Each result replaces the adapter's data through
 * showScanResult, and a tapped network is pushed onto the fragment stack as a WiFiPasswordFrag.
 * newInstance is the way to build this fragment, since onCreate requires SERIES_KEY.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornenex.app.lib.device.module.DeviceSeriesInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragScanListBinding
import com.lornenex.pro.dvr.vantrue.mvp.connect.ScanListPresenter
import com.lornenex.pro.dvr.vantrue.mvp.connect.ScanListView
import com.lornenex.pro.dvr.vantrue.mvp.connect.model.ScanResultInfo
import com.lornenex.pro.dvr.vantrue.ui.connect.adapter.ScanWiFiListAdapter
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

/**
 * The chosen model's WiFi networks from the phone's scan; refresh scans again, a network opens
 * WiFiPasswordFrag.
 */
class ScanListFrag : BaseMVPFragment<ScanListView, ScanListPresenter>(), ScanListView,
    OnItemClickListener {

    private lateinit var scanListBinding: FragScanListBinding

    private lateinit var series: DeviceSeriesInfo

    private val adapter by lazy {
        ScanWiFiListAdapter(this).apply { setOnItemClickListener(this@ScanListFrag) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments, and !! throws when SERIES_KEY is
        // missing; series must be set before initView or onLazyInitView uses it.
        series = requireArguments().getParcelable(SERIES_KEY)!!
    }

    override fun createPresenter() = ScanListPresenter(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        scanListBinding = FragScanListBinding.inflate(inflater, container, false)
        return scanListBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        scanListBinding.recyclerScanList.layoutManager = LinearLayoutManager(requireContext())
        scanListBinding.recyclerScanList.adapter = adapter
        // Refresh runs the same scan for the same series; its result replaces the list rather than
        // adding to it.
        scanListBinding.btnRefresh.setOnClickListener { presenter.scanWifi(series) }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The first scan waits until the fragment is first shown.
        presenter.scanWifi(series)
    }

    override fun showScanResult(list: MutableList<ScanResultInfo>) {
        adapter.setData(list)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, pos: Int) {
        // The adapter's item at pos, not the listener's adapter argument, is passed on, since only
        // this adapter has the scan results.
        start(WiFiPasswordFrag.newInstance(this.adapter.getItem(pos)))
    }

    companion object {
        const val GUIDE_KEY = "is_guide"
        const val SERIES_KEY = "device_series"

        @JvmStatic
        fun newInstance(isGuide: Boolean, series: DeviceSeriesInfo): ScanListFrag {
            // Both keys go into a new Bundle, and the series is stored as a Parcelable for
            // onCreate to read back.
            val args = Bundle()
            args.putBoolean(GUIDE_KEY, isGuide)
            args.putParcelable(SERIES_KEY, series)
            val fragment = ScanListFrag()
            fragment.arguments = args
            return fragment
        }
    }
}
