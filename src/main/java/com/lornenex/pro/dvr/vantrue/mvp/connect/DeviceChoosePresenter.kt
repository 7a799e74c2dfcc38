package com.lornenex.pro.dvr.vantrue.mvp.connect

import android.content.Context
import com.lornenex.app.lib.device.module.DeviceIconInfo
import com.lornenex.app.lib.device.module.DeviceSeriesInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.bean.DeviceBaseInfo
import com.solleza.vantrue.R

/**
 * The series list (type 0 rows) from the device_series array, each entry "series:model,model";
 * the series tapped opens (its models follow it as type 1 rows), tapping it again closes it.
 */
class DeviceChoosePresenter(context: Context) : BaseUrlPresenter<DeviceChooseView>(context) {

    private var openSeries: DeviceSeriesInfo? = null

    /** The picture each model row shows (one for all models). */
    private val modelIcon = "android.resource://${mContext.packageName}/drawable/device_model_placeholder"

    fun loadDeviceSeries(series: DeviceSeriesInfo?) {
        openSeries = if (series == null || series == openSeries) null else series
        val list = mutableListOf<DeviceSeriesInfo>()
        mContext.resources.getStringArray(R.array.device_series).forEach { entry ->
            val name = entry.substringBefore(':')
            val selected = name == openSeries?.itemName
            list.add(DeviceSeriesInfo(itemName = name, isSelected = selected, deviceType = 0, deviceModel = name))
            if (selected) {
                entry.substringAfter(':').split(',').forEach { model ->
                    list.add(DeviceSeriesInfo(itemName = model, wifiInfo = DeviceBaseInfo(model, DeviceIconInfo(modelIcon, 130, 130)), deviceType = 1, deviceModel = model))
                }
            }
        }
        ifViewAttached { it.showDeviceSeries(list) }
    }
}
