/*
 * Waits for an earlier delete job, then pushes each file listed in the intent's downloaded extra
 * into the fragment's adapter on the main thread. Afterwards it removes that extra from the
 * intent.
 */
package com.lornenex.pro.dvr.vantrue.ui.album

import android.content.Intent
import androidx.core.content.IntentCompat
import com.lornenex.app.lib.device.module.DeviceFileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun FileContainerListFrag.deleteDownloadedCoroutine(
    deleteJobRef: Ref.ObjectRef<Job?>,
    deleteList: ArrayList<DeviceFileInfo>?,
    dataIntent: Intent,
    frag: FileContainerListFrag
) {
    // Joining first means the clear and the adapter updates start only once any running delete job
    // has finished; a null job skips the wait.
    deleteJobRef.element?.join()
    deleteList?.clear()
    val downloadedFileList = IntentCompat.getParcelableArrayListExtra(
        dataIntent,
        "extra_data_downloaded",
        DeviceFileInfo::class.java
    )
    // A missing extra gives null here, so no adapter update happens.
    downloadedFileList?.forEach { fileInfo ->
        withContext(Dispatchers.Main) {
            frag.updateAdapterCoroutine(frag, fileInfo)
        }
    }

    // Removing the extra stops a later pass over the same intent from applying these files again.
    dataIntent.removeExtra("extra_data_downloaded")
    downloadedFileList?.clear()
}
