/*
 * Backs the saved-device list, which mixes device rows with an add-device row chosen by each
 * item's viewType. Each device row captures the deletion listener that is current when the row is
 * created, so delListener must be set before rows are built. The add row gets the constructor's
 * callback and is remembered so that scheduleConnectReset can reset its animation. removeItem adds
 * an add row when a removal empties the list.
 */
package com.lornenex.pro.dvr.vantrue.ui.connect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.DEVICE_LIST_VIEW_TYPE_ADD
import com.lornenex.pro.dvr.vantrue.bean.DEVICE_LIST_VIEW_TYPE_CONTENT
import com.lornenex.pro.dvr.vantrue.bean.DeviceInfoView
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceAddConnectBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemDeviceInfoBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import com.lordenor.lib.recyclerview.adapter.animation.AnimationCallback

/**
 * 设备列表
 * */
class DeviceListAdapter(val callback: AnimationCallback) :
    BaseRecyclerAdapter<DeviceInfoView, BaseViewHolder<DeviceInfoView>>() {

    var delListener: ((DeviceInfoView) -> Unit)? = null


    /**
     * Holds only the most recently created add-row holder and is null until one exists.
     */
    private var connectHolder: DeviceConnectViewHolder? = null

    override fun onBindViewHolder(holder: BaseViewHolder<DeviceInfoView>, position: Int) {
        holder.bind(getData()[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<DeviceInfoView>{
      // DEVICE_LIST_VIEW_TYPE_CONTENT means a saved device. Every other value shows the add-device row.
      return  if(viewType == DEVICE_LIST_VIEW_TYPE_CONTENT){
          DeviceInfoViewHolder(ItemDeviceInfoBinding.inflate(LayoutInflater.from(parent.context),parent,false),delListener).apply {
              bindViewClickListener(this, viewType)
          }

      }else{
          val device= DeviceConnectViewHolder(ItemDeviceAddConnectBinding.inflate(LayoutInflater.from(parent.context),parent,false))
          connectHolder = device
          device.setCallback(callback)
          device.apply {
              bindViewClickListener(this,viewType)
          }
      }
    }

    override fun removeItem(data: DeviceInfoView) {
        super.removeItem(data)
        if(getData().isEmpty()){//至少需要一个添加设备按钮
            // An item with null fields and DEVICE_LIST_VIEW_TYPE_ADD produces the add-device row,
            // so a list emptied by removeItem still shows one add button.
            addItem(DeviceInfoView(null, null, null, DEVICE_LIST_VIEW_TYPE_ADD))
        }

    }

    fun scheduleConnectReset() {
        connectHolder?.scheduleReset()
    }

    override fun getItemViewType(position: Int): Int {
        return getData()[position].viewType
    }
}
