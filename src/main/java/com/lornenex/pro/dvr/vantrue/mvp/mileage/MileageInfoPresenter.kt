package com.lornenex.pro.dvr.vantrue.mvp.mileage

import android.content.Context
import com.lordenor.lib.net.ObserverCallback
import com.lornenex.app.lib.device.DeviceManagerImpl
import com.lornenex.app.lib.device.config.DeviceConstants
import com.lornenex.app.lib.device.exception.EmptyListException
import com.lornenex.app.lib.device.module.DeviceFileInfo
import com.lornenex.app.lib.device.module.FileConfig
import com.lornenex.app.lib.device.module.FolderInfo
import com.lornenex.app.lib.device.mvp.BaseUrlPresenter
import com.lornenex.pro.dvr.vantrue.bean.MileageDataFileInfo
import com.lornenex.pro.dvr.vantrue.bean.MileageFileInfo
import com.lornenex.pro.dvr.vantrue.bean.MileagePointInfo
import com.lornenex.pro.dvr.vantrue.crash.TimeSelectException
import com.lornenex.pro.dvr.vantrue.db.DaoMaster
import com.lornenex.pro.dvr.vantrue.db.MileageFileInfoDao
import com.lornenex.pro.dvr.vantrue.mvp.splash.SplashPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.greendao.internal.DaoConfig
import org.simpleframework.xml.core.Persister
import java.io.File

/**
 * Reads the dashcam's mileage files (query 10015), keeps each downloaded copy and how far it was
 * read in MileageFileInfoDao, and works out the mileage between the start and end times the user
 * picks; exports the result as a JPG or PDF into the album's mileage folders (EXPORT/jpg,
 * EXPORT/pdf). The loading dialog (type 31) runs while it works; errors reach the view as 79.
 */
class MileageInfoPresenter(context: Context) : BaseUrlPresenter<MileageInfoView>(context) {

    private val report = MileageReport(mContext)

    private val fileDao by lazy {
        val db = DaoMaster.DevOpenHelper(mContext, SplashPresenter.DB_NAME).writableDb
        MileageFileInfoDao.createTable(db, true)
        MileageFileInfoDao(DaoConfig(db, MileageFileInfoDao::class.java))
    }

    private fun <T : Any> run(work: () -> T, onResult: (MileageInfoView, T) -> Unit) {
        ifViewAttached { view ->
            mBuilder.setLoadType(31).setLoadErrType(79)
            Observable.fromCallable(work).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverCallback<T>(mBuilder.build(view)) {
                    override fun onNext(t: T) {
                        onResult(view, t)
                    }
                })
        }
    }

    fun loadMileageInfo() {
        run({
            readMileageFiles()
            if (report.points.isEmpty()) throw EmptyListException("no mileage data")
            report.rows(report.firstTime(), report.lastTime())
        }) { view, rows -> view.showMileageInfo(rows) }
    }

    /**
     * value is the picked time; the other row keeps its time. An end before the start is refused
     * with TimeSelectException.
     */
    fun selectTime(isStart: Boolean, value: String, pointInfo: MileagePointInfo, anotherPointInfo: MileagePointInfo) {
        run({
            val start = if (isStart) value else anotherPointInfo.time
            val end = if (isStart) anotherPointInfo.time else value
            if (report.parseTime(end) < report.parseTime(start)) {
                throw TimeSelectException(if (isStart) 0 else 1)
            }
            report.rows(start, end)
        }) { view, rows -> rows.forEach { view.updateMileageInfo(it) } }
    }

    fun exportMileage(isJpg: Boolean, start: String, end: String) {
        run({
            val folder = if (isJpg) FolderInfo.FOLDER_CHILD_ID_MILEAGE_PHOTO else FolderInfo.FOLDER_CHILD_ID_MILEAGE_PDF
            val dir = File(mContext.getExternalFilesDir(null), FileConfig.PARENT_PATH_EXPORT + File.separator +
                    if (isJpg) FileConfig.CHILD_PATH_JPG else FileConfig.CHILD_PATH_PDF)
            val file = report.export(report.rows(start, end), isJpg, dir)
            DeviceFileInfo().apply {
                id = "${file.name}${FolderInfo.FOLDER_PARENT_ID_MILEAGE}$folder"
                name = file.name
                localPath = file.absolutePath
                length = file.length()
                mediaType = if (isJpg) 3 else 5
                viewType = 2
                parentFolderId = FolderInfo.FOLDER_PARENT_ID_MILEAGE
                currentFolderId = folder
                downloadState = 2
                isInternal = true
            }
        }) { view, info -> view.onExportFileCreated(info) }
    }

    /**
     * Downloads each listed file not read before into the app's files (mileage/) and reads the
     * records of all of them.
     */
    private fun readMileageFiles() {
        val api = mBuilder.getApi()
        val xml = api.request("${DeviceConstants.BASE_URL}?custom=1&cmd=10015").execute().body()?.string()
        val paths = Persister().read(MileageDataFileInfo::class.java, xml, false).file ?: emptyList()
        val deviceName = DeviceManagerImpl(mBuilder).getConnectInfo().ssid
        report.points.clear()
        report.analysisError = false
        for (path in paths) {
            val name = path.substringAfterLast('\\')
            val url = DeviceConstants.BASE_URL + path.substring(3).replace("\\", "/")
            val local = File(mContext.filesDir, "mileage" + File.separator + name)
            var info = fileDao.load(name)
            if (info == null || info.readState != 1 || !local.isFile) {
                local.parentFile?.mkdirs()
                val body = api.download(url).execute().body() ?: continue
                body.byteStream().use { input -> local.outputStream().use { input.copyTo(it) } }
                info = MileageFileInfo(name, local.length(), local.length(), path, url, local.absolutePath, 0L, 1, 0, deviceName)
            }
            val lines = local.readLines()
            report.readLines(lines, info.deviceName)
            info.position = local.length()
            info.lineNumber = lines.size
            fileDao.insertOrReplace(info)
        }
    }
}
