package com.lornenex.app.lib.device.dao

import androidx.room.Dao

/** Room's access to the media sizes of FileManagerDatabase. */
@Dao
interface MediaInfoDao
