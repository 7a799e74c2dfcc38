package com.lornenex.pro.dvr.vantrue.widget.video

import android.view.View
import android.view.ViewStub
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.solleza.vantrue.R

/**
 * The file menu under the normal-size player: a dashcam file gets delete and download, a phone
 * file delete, sync (imported files only) and trim. Each stub is inflated once and then shown or
 * hidden; the buttons' clicks go to the given listener.
 */
class BottomMenuContainer {

    private var deviceMenu: View? = null

    private var localMenu: View? = null

    fun showDeviceFileMenu(fileInfo: DeviceFileInfo?, stub: ViewStub?, listener: View.OnClickListener) {
        fileInfo ?: return
        localMenu?.visibility = View.GONE
        val menu = deviceMenu ?: stub?.inflate()?.also { inflated ->
            deviceMenu = inflated
            inflated.findViewById<View>(R.id.btn_file_del)?.setOnClickListener(listener)
            inflated.findViewById<View>(R.id.btn_file_download)?.apply {
                tag = 2
                setOnClickListener(listener)
            }
        }
        menu?.visibility = View.VISIBLE
    }

    fun showLocalFileMenu(fileInfo: DeviceFileInfo?, stub: ViewStub?, listener: View.OnClickListener) {
        fileInfo ?: return
        deviceMenu?.visibility = View.GONE
        val menu = localMenu ?: stub?.inflate()?.also { inflated ->
            localMenu = inflated
            listOf(R.id.btn_file_del, R.id.btn_file_trim).forEach {
                inflated.findViewById<View>(it)?.setOnClickListener(listener)
            }
            inflated.findViewById<View>(R.id.btn_file_sync)?.apply {
                tag = 1
                setOnClickListener(listener)
            }
        }
        menu?.let {
            // Only files imported into the app's own folder can be synced to the gallery.
            val imported = fileInfo.localPath?.contains(it.context.packageName, true) == true
            it.findViewById<View>(R.id.btn_file_sync)?.visibility = if (imported) View.VISIBLE else View.INVISIBLE
            it.visibility = View.VISIBLE
        }
    }
}
