package com.lornenex.pro.dvr.vantrue

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.service.DeviceMessageService
import com.lornenex.app.lib.device.service.DownloadFileService
import com.lornenex.pro.dvr.vantrue.mvp.file.FileParentPresenter
import com.lornenex.pro.dvr.vantrue.mvp.file.FileParentView
import dashcam.DashcamStandIn
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Set-up the screen tests share: the stand-in dashcam the app is pointed at, and waiting on the main looper. */
object ScreenTests {

    /** Starts the stand-in dashcam and points the app's HTTP and socket at it (before the app's first request). */
    fun startDashcam(): DashcamStandIn = DashcamStandIn().apply {
        start(0, 0)
        System.setProperty("dashcam.host", "127.0.0.1:$httpPort")
        System.setProperty("dashcam.socket.port", "$socketPort")
    }

    fun stopDashcam(cam: DashcamStandIn?) {
        cam?.stop()
        System.clearProperty("dashcam.host")
        System.clearProperty("dashcam.socket.port")
    }

    /** Writes a video as the stand-in dashcam does: video bytes, the GPS track block, its footer (stubs/native/vantrue.c). */
    fun writeVideoWithTrack(file: File, points: List<Pair<Double, Double>>): File {
        val block = points.joinToString("") { "${it.first},${it.second},10.0,90.0,12.0,0,F1\n" }
        file.writeBytes(ByteArray(4096) + block.toByteArray() + "VTGPS%010d\n".format(block.length).toByteArray())
        return file
    }

    /** Runs the main looper (and the app's worker threads) until [done] holds, or fails with [what] after [ms]. */
    fun waitFor(what: String = "", ms: Long = 15_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(what, done())
    }

    /**
     * Android creates the content providers the manifest declares before the first activity;
     * Robolectric creates none: this creates each of them, as Android does (FolderConfigProvider
     * runs the device initialisation the album and the device layer read).
     */
    @Suppress("UNCHECKED_CAST")
    fun createProviders() {
        val app = RuntimeEnvironment.getApplication()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        for (info in app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()) {
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }

    /** The download dialog binds the download service: its binder is handed out for the service's component, and returned. */
    fun handOutDownloadService(): IBinder {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(DownloadFileService::class.java).create().get()
        val component = ComponentName(app, DownloadFileService::class.java)
        return service.onBind(Intent().setComponent(component)).also { shadowOf(app).setComponentNameAndServiceForBindService(component, it) }
    }

    /** The first list a screen shows. */
    fun firstList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstList(view.getChildAt(it)) }
        else -> null
    }

    /** Robolectric binds no service by itself: the socket service's binder is handed out for the intent the app binds with. */
    fun handOutSocketService() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("android.intent.action.SocketService").setPackage(app.packageName)
            .putExtra(DeviceMessageService.AUTO_HEARTBEAT_EXTRA, true)
        val service = Robolectric.buildService(DeviceMessageService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, DeviceMessageService::class.java), service.onBind(intent)
        )
    }

    /** The folder tree the album shows: the phone's (remote false), the dashcam's (remote true) or the mileage folder. */
    fun folders(app: Context, remote: Boolean, mileage: Boolean = false): FolderInfo {
        var shown: List<FolderInfo> = emptyList()
        val presenter = FileParentPresenter(app)
        presenter.attachView(object : FileParentView {
            override fun showFolderList(folderList: List<FolderInfo>) {
                shown = folderList
            }

            override fun onRefresh() {}
            override fun hideLoading(type: Int, showForce: Boolean) {}
            override fun hideLoading(type: Int, showForce: Boolean, exception: Throwable?) {}
            override fun showLoading(type: Int, cancelable: Boolean, connectType: Int, force: Boolean) {}
            override fun showError(errorCode: Int, specialErrorMsg: String?, e: Throwable?) {}
            override fun onNotifyReConnectMqtt() {}
        })
        presenter.loadFolders(remote, mileage, false, false)
        return shown.single()
    }
}
