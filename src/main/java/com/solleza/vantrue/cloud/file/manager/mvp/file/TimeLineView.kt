/*
 * Callbacks the timeline presenter drives: dataset display, single-file updates tagged with a use
 * code, deletion results and download start, plus a query for the selected timeline file.
 */
package com.solleza.vantrue.cloud.file.manager.mvp.file

import com.solleza.vantrue.cloud.file.manager.bean.TimeLineDataPackage
import com.lordenor.lib.bean.DeviceFileInfo
import com.lordenor.lib.mvp.MvpView

interface TimeLineView : MvpView {
    fun onShowDataInfo(dataPackage: TimeLineDataPackage)

    /**
     * 通知文件被更新
     * **/
    fun onNotifyFileUpdated(fileInfo: DeviceFileInfo, useType: Int)

    /**
     * 删除文件回调
     * **/
    fun onDeleteFileResult(deletedList: List<DeviceFileInfo>)

    /**
     * 获取选中的时间线文件信息
     * **/
    fun getSelectedTimeFile(): DeviceFileInfo?

    /**
     * 进入下载状态
     * **/
    fun onFileStartDownload()
}
