/*
 * Room database holding MediaInfo rows, reached as one shared instance through dbManager. The
 * first read builds the database under a lock, with main-thread queries allowed. Later reads
 * return the cached instance, and getMediaInfoDao gives access to the table.
 */
package com.lornenex.app.lib.device.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lornenex.app.lib.device.dao.MediaInfoDao
import com.lornenex.app.lib.device.module.MediaInfo
import com.lordenor.lib.utils.BaseUtils

/**
 * 文件
 *
 */
@Database(entities = [MediaInfo::class], version = 1)
abstract class FileManagerDatabase : RoomDatabase() {
	abstract fun getMediaInfoDao(): MediaInfoDao

	companion object {
		// 单例模式
		@Volatile
		var instance: FileManagerDatabase? = null

		private val database: FileManagerDatabase
			get() {
				if (instance == null) {
					synchronized(this) {
						// 加锁后再次检查，避免并发时重复创建
						if (instance == null) {
							val db = Room.databaseBuilder(
								BaseUtils.getApplication(),
								FileManagerDatabase::class.java,
								"org.vantrue.file.manager.db"
							)
								.allowMainThreadQueries() // 允许主线程查询
								.build()
							instance = db
						}
					}
				}
				// Not null here, because the locked block above sets instance whenever it was
				// still null.
				return instance!!
			}


		val dbManager: FileManagerDatabase
			get() = database
	}
}
