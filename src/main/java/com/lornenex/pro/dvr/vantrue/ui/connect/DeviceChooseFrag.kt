/*
 * Shows device series in a two-column list and routes a tapped series either back to the presenter
 * or on to the scan screen. On its first lazy init, the fragment asks the presenter to load series
 * with a null argument. The presenter returns them through showDeviceSeries into the lazily built
 * adapter. Clicking an item with deviceType 0 passes that item back to loadDeviceSeries; any other
 * item starts ScanListFrag. The RecyclerView is wired up only after it is laid out, because the
 * divider spacing comes from its measured width.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.app.lib.device.module.DeviceSeriesInfo
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceChooseBinding
import com.lornenex.pro.dvr.vantrue.ui.connect.adapter.DeviceChooseListAdapter
import com.lornenex.pro.dvr.vantrue.widget.DividerDeviceSeriesItemDecoration
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lornenex.pro.dvr.vantrue.mvp.connect.DeviceChoosePresenter
import com.lornenex.pro.dvr.vantrue.mvp.connect.DeviceChooseView
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener

class DeviceChooseFrag: BaseMVPFragment<DeviceChooseView, DeviceChoosePresenter>(),
    DeviceChooseView, OnItemClickListener {

    companion object {
        const val TAG = "DeviceChooseFrag"
    }

    override fun createPresenter(): DeviceChoosePresenter {
        return DeviceChoosePresenter(requireContext())
    }

    /**
     * The adapter is built on first access. Data delivered by showDeviceSeries before the posted
     * setup runs lands in the same instance that is later attached.
     */
    private val adapter by lazy {
        DeviceChooseListAdapter(this@DeviceChooseFrag).apply {
            setOnItemClickListener(this@DeviceChooseFrag)
        }
    }

    /**
     * This is assigned in onCreateView. Reading it before then throws.
     */
    lateinit var mChooseFragBinding: FragDeviceChooseBinding

    // The lazy property's own getter already takes the JVM name getAdapter.
    @JvmName("getChooseAdapter")
    fun getAdapter() = adapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mChooseFragBinding = FragDeviceChooseBinding.inflate(inflater, container, false)
        return mChooseFragBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // post delays the setup until after layout, since the RecyclerView's width is 0 until it
        // has been measured.
        mChooseFragBinding.rvDeviceList.post {
            val spanCount = 2
            val spanWidth = mChooseFragBinding.rvDeviceList.width / spanCount
            // For example, a list 1080 px wide gives spanWidth 540 and itemWith 270, which is
            // passed to the divider as the item width.
            val itemWith = spanWidth / 2
            val dividerItemDecoration = DividerDeviceSeriesItemDecoration(
                orientation = DividerItemDecoration.VERTICAL,
                itemWidth = itemWith,
                space = resources.getDimensionPixelOffset(R.dimen.dp_20)
            )
            // This throws if the drawable cannot be resolved.
            ContextCompat.getDrawable(requireContext(), R.drawable.device_series_divider)!!.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
            }
            mChooseFragBinding.rvDeviceList.let {
                it.adapter = adapter
                it.addItemDecoration(dividerItemDecoration)
            }
        }
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, pos: Int) {
        // pos indexes this fragment's adapter, which is the one this listener was registered on.
        val deviceSeriesInfo = getAdapter().getItem(pos)

        // deviceType 0 reloads the list with the chosen series. Any other type starts ScanListFrag
        // with false and the chosen series.
        if (deviceSeriesInfo.deviceType == 0) {
            presenter.loadDeviceSeries(deviceSeriesInfo)
        }else{
            start(ScanListFrag.newInstance(false,deviceSeriesInfo))
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        presenter.loadDeviceSeries(null)
    }

    override fun showDeviceSeries(seriesList: MutableList<DeviceSeriesInfo>) {
        // This replaces the list's data with whatever the presenter delivered.
        adapter.setData(seriesList)
    }

}
