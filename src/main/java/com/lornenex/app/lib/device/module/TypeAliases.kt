/*
 * Shared helpers: a device-info alias, a press-and-scale touch effect, two-digit number
 * formatting, checks on reply codes, and sharing a local device file through the system chooser.
 */
package com.lornenex.app.lib.device.module

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.solleza.vantrue.R
import java.io.File
import java.util.Locale

/** The device record the managers hand out is the dashcam's info reply. */
typealias DeviceInfo = DashcamInfo

/**
 * 触摸缩放效果
 * @receiver View
 * @param scale Float
 * @param duration Long
 */

fun View.addClickScale(scale: Float = 1.1f, duration: Long = 150) {
    // Returning true consumes every touch, even on a disabled view, so the view's default click
    // detection never runs. A disabled view gets neither animation nor click.
    this.setOnTouchListener { _, event ->
        if (this.isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
                }

                MotionEvent.ACTION_UP -> {
                    this.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
                    // This click fires on every release, because only ACTION_UP is checked, not
                    // where the finger lifted.
                    this.performClick()
                }

                MotionEvent.ACTION_CANCEL -> {
                    this.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
                }
            }
        }
        return@setOnTouchListener true
    }
}

//小于10,在前面补0
fun Int.formatNum(): String {
    // Pads to at least two characters: 7 becomes "07", 12 stays "12", 123 stays "123", and -5
    // stays "-5". Locale.ENGLISH keeps ASCII digits whatever the device locale.
    return String.format(Locale.ENGLISH, "%02d", this)
}

/**
 * Null is treated as not matching. Only the exact strings "0" and "-22" count as success or
 * failure.
 */
fun String?.isSuccess():Boolean = (this ?: "") == "0"
fun String?.isFail():Boolean = (this ?: "") == "-22"

/** Without a launcher the chooser is started directly, for screens that need no result. */
fun DeviceFileInfo.share(activity: FragmentActivity, shareFileLauncher: ActivityResultLauncher<Intent>? = null) {
    val shareIntent = Intent(Intent.ACTION_SEND)

    // Media type 2 is shared as video and 5 as PDF. Every other value falls back to image.
    shareIntent.type = when (this.mediaType) {
        2 -> {
            "video/*"
        }
        5 -> {
            "application/pdf"
        }
        else -> {
            "image/*"
        }
    }
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val shareChooser = Intent.createChooser(shareIntent, activity.getString(R.string.alert_share))
    // Lists the activities that resolve the chooser intent, so each can be granted URI access
    // below.
    val resInfos =
        activity.packageManager.queryIntentActivities(shareChooser, PackageManager.MATCH_DEFAULT_ONLY)
    val file = File(this.getLocalPath())
    var contentUri: Uri
    // From Android N, passing file URIs to other apps throws, so a FileProvider content URI is
    // used instead. Its authority must match the manifest, or getUriForFile throws.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        contentUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", file)
    } else {
        contentUri = Uri.fromFile(file)
    }
    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)

    // Grants read and write access on the URI to each listed package, beyond the read flag already
    // on the intent.
    for (resInfo in resInfos) {
        val packageName = resInfo.activityInfo.packageName
        activity.grantUriPermission(
            packageName,
            contentUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }
    // With a launcher, the chooser's result reaches the caller's registered callback.
    if (shareFileLauncher != null) {
        shareFileLauncher.launch(shareChooser)
    } else {
        activity.startActivity(shareChooser)
    }
}
