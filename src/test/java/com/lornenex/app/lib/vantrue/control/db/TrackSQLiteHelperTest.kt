/*
 * Builds, by hand, a database whose schema is one version below DaoMaster.SCHEMA_VERSION, with one
 * row each in the parse-state, track and angle tables. It then reopens the file through
 * TrackSQLiteHelper so the upgrade runs. A greenDAO session then checks that each row survived and
 * that the new IS_FRONT column reads false.
 */
package com.lornenex.app.lib.vantrue.control.db

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackSQLiteHelperTest {

    @Test
    fun upgradeKeepsParseStatesTrackPointsAndAngles() {
        val app = RuntimeEnvironment.getApplication()
        // A database of an older schema: the parse-state table has no IS_FRONT column yet.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old_track.db").apply { parentFile!!.mkdirs() }, null).use { old ->
            old.execSQL("CREATE TABLE VIDEO_PARSE_STATE_INFO (_id INTEGER PRIMARY KEY AUTOINCREMENT, V_NAME TEXT, V_PATH TEXT, V_PARSE_STATE INTEGER NOT NULL, SUPPORT_AR INTEGER NOT NULL, SPEED_UNIT INTEGER NOT NULL)")
            // The track and angle tables use their current DAO definitions (false means no IF NOT
            // EXISTS), so only the parse-state table has the old shape.
            VideoTrackInfoDao.createTable(org.greenrobot.greendao.database.StandardDatabase(old), false)
            TrackAngleInfoDao.createTable(org.greenrobot.greendao.database.StandardDatabase(old), false)
            old.execSQL("INSERT INTO VIDEO_PARSE_STATE_INFO VALUES (7, 'a.MP4', '/a.MP4', 0, 1, 0)")
            old.execSQL("INSERT INTO VIDEO_TRACK_INFO (LATITUDE, LONGITUDE, VIDEO_ID, SPEED, ANGLE, STATE, ALTITUDE, SPEED_UNIT) VALUES (51.5, -0.12, 7, 18.52, 90, 1, 12, 0)")
            old.execSQL("INSERT INTO TRACK_ANGLE_INFO VALUES ('a.MP4', 0, 45)")
            // Setting the version one below the current schema is what makes the helper upgrade
            // the file when it opens it below.
            old.version = DaoMaster.SCHEMA_VERSION - 1
        }

        val session = DaoMaster(TrackSQLiteHelper(app, "old_track.db", null).writableDb).newSession()

        val state = session.videoParseStateInfoDao.loadAll().single()
        assertEquals(7L, state.v_id)
        assertEquals("a.MP4", state.v_name)
        assertFalse(state.isFront)
        assertEquals(7L, session.videoTrackInfoDao.loadAll().single().video_id)
        assertEquals(45f, session.trackAngleInfoDao.loadAll().single().angle)
    }
}
