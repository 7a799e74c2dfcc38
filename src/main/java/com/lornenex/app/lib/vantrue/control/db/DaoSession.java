/*
 * Holds one DAO per entity table over a shared database, each with its own identity scope. The
 * constructor clones the master's per-DAO configs so sessions do not share caches, then sets the
 * scope type on each clone. It builds the DAOs with this session and registers them against their
 * entity classes for the session's generic calls. clear empties all three caches, after which
 * reads build fresh entity objects.
 */
package com.lornenex.app.lib.vantrue.control.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

import com.lornenex.app.lib.vantrue.control.bean.TrackAngleInfo;
import com.lornenex.app.lib.vantrue.control.bean.VideoParseStateInfo;
import com.lornenex.app.lib.vantrue.control.bean.VideoTrackInfo;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig trackAngleInfoDaoConfig;
    private final DaoConfig videoParseStateInfoDaoConfig;
    private final DaoConfig videoTrackInfoDaoConfig;

    private final TrackAngleInfoDao trackAngleInfoDao;
    private final VideoParseStateInfoDao videoParseStateInfoDao;
    private final VideoTrackInfoDao videoTrackInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning matters here: initIdentityScope on the shared config would give every session
        // one common cache. If the master never registered this DAO class, get returns null and
        // this line throws.
        trackAngleInfoDaoConfig = daoConfigMap.get(TrackAngleInfoDao.class).clone();
        trackAngleInfoDaoConfig.initIdentityScope(type);

        videoParseStateInfoDaoConfig = daoConfigMap.get(VideoParseStateInfoDao.class).clone();
        videoParseStateInfoDaoConfig.initIdentityScope(type);

        videoTrackInfoDaoConfig = daoConfigMap.get(VideoTrackInfoDao.class).clone();
        videoTrackInfoDaoConfig.initIdentityScope(type);

        // The configs must be ready before this point, since each DAO takes its scope from the
        // config it is given.
        trackAngleInfoDao = new TrackAngleInfoDao(trackAngleInfoDaoConfig, this);
        videoParseStateInfoDao = new VideoParseStateInfoDao(videoParseStateInfoDaoConfig, this);
        videoTrackInfoDao = new VideoTrackInfoDao(videoTrackInfoDaoConfig, this);

        registerDao(TrackAngleInfo.class, trackAngleInfoDao);
        registerDao(VideoParseStateInfo.class, videoParseStateInfoDao);
        registerDao(VideoTrackInfo.class, videoTrackInfoDao);
    }
    
    public void clear() {
        trackAngleInfoDaoConfig.clearIdentityScope();
        videoParseStateInfoDaoConfig.clearIdentityScope();
        videoTrackInfoDaoConfig.clearIdentityScope();
    }

    public TrackAngleInfoDao getTrackAngleInfoDao() {
        return trackAngleInfoDao;
    }

    public VideoParseStateInfoDao getVideoParseStateInfoDao() {
        return videoParseStateInfoDao;
    }

    public VideoTrackInfoDao getVideoTrackInfoDao() {
        return videoTrackInfoDao;
    }

}
