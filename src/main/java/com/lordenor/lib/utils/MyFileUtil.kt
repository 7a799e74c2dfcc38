package com.lordenor.lib.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileInputStream

/**
 * Moves files between the app's own folders and the shared media store (Android 10 and up, where a
 * public folder is reached through MediaStore instead of a path).
 */
object MyFileUtil {

    /**
     * Copies what uri points at into the app's cache as fileName and returns that file's path.
     */
    fun uriToFile(context: Context, uri: Uri, fileName: String): String {
        val file = File(context.cacheDir, fileName)
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }

    /**
     * Copies a photo or video into DCIM/groupName of the shared album; returns its media-store uri.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun syncToAlbum(context: Context, localPath: String, name: String, groupName: String): Uri {
        val mimeType = mimeTypeOf(name)
        val collection = if (mimeType.startsWith("image")) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        return copyToMediaStore(context, collection, localPath, name, mimeType, Environment.DIRECTORY_DCIM, groupName)
    }

    /**
     * Copies a document (mileage PDF or JPG) into Download/groupName; returns its media-store uri.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun syncToDocument(context: Context, localPath: String, name: String, groupName: String): Uri {
        return copyToMediaStore(
            context, MediaStore.Downloads.EXTERNAL_CONTENT_URI, localPath, name, mimeTypeOf(name),
            Environment.DIRECTORY_DOWNLOADS, groupName
        )
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun copyToMediaStore(
        context: Context, collection: Uri, localPath: String, name: String, mimeType: String,
        directory: String, groupName: String
    ): Uri {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, directory + File.separator + groupName)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(collection, values)!!
        resolver.openOutputStream(uri)!!.use { output ->
            FileInputStream(localPath).use { it.copyTo(output) }
        }
        return uri
    }

    private fun mimeTypeOf(name: String): String {
        val extension = name.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: when (extension) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "pdf" -> "application/pdf"
            else -> "video/mp4"
        }
    }
}
