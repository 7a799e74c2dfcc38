package com.lornenex.app.lib.device.module

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The picture size of a media file, kept by path; players pick their decoder by it. */
@Entity
data class MediaInfo(@PrimaryKey val path: String, val width: Int)
